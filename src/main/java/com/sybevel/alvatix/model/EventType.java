/*
 * Declares named event constants that carry no data or behavior. Blank lines split them into runs
 * of screens, clear buttons, filters, settings, and removal, rating and intro outcomes.
 */
package com.sybevel.alvatix.model;

public enum EventType {
    ALL_PHOTOS,
    SEARCH_DUP,
    SEARCH_SIM,
    SEARCH_MOMENT,
    SEARCH_FILESIZE,
    MY_ALBUM,
    RECYCLE_BIN,

    DUP_CLEAR_BUTTON,
    SIM_CLEAR_BUTTON,

    FILTER_ALL_PERIOD,
    FILTER_SELECT_PERIOD,
    FILTER_ALL_FILESIZE,
    FILTER_SELECT_FILESIZE,

    SETTINGS_REVIEW,
    SETTINGS_SHARE,
    SETTINGS_SORT_ORDER,
    SETTINGS_SORT_UNIT,
    SETTINGS_POPUP,
    PHONE_INFO,
    SUBSCRIPTION_BANNER,

    MOMENT_CLEAR_BUTTON,
    FAILED_REMOVAL,
    SUCCEEDED_REMOVAL,
    RATE_APP_WITH_INAPPVIEW,
    RATE_APP_WITH_LINK,
    INTRO_FREE,
    INTRO_PURCHASE_SKIP,

};
