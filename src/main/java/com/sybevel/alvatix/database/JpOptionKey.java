/*
 * Fixed set of option key names. SORT_BY_DATE and SORT_BY_SIZE are spelled the same as the
 * preference keys that JpFileRepository reads as string literals.
 */
package com.sybevel.alvatix.database;

public enum JpOptionKey {
    SKIP_INTRO,
    SCALE_FACTOR,

    SIZE_BIGFILE,
    SIZE_DUPLICATE,
    SIZE_SIMILAR_MOMENTS,
    SIZE_SIMILAR_APPEARANCE,

    DATE_UNIT_TYPE,

    POPUP_ON_REMOVAL,

    /**
     * Renaming these constants leaves JpFileRepository's literal keys unchanged.
     */
    SORT_BY_DATE,
    SORT_BY_SIZE,

    PRODUCT_MONTHLY_PRICE,
    PRODUCT_YEARLY_PRICE,
    PRODUCT_LIFETIME_PRICE,

    SUBSCRIPTION_TYPE,
    FREEUSER_BASE_TIME,
    FREEUSER_CREDIT,

    VALUE_SIMILARITY,

    DONE_WRITE_REVIEW,
    COUNT_CLEAR_TRASHBIN,

    VALUE_PHOTO_COMPRESSION_RATE,
    VALUE_VIDEO_COMPRESSION_RATE,
    VALUE_COMPRESSION_RESOLUTION_RATE,
    VALUE_REMOVE_ORIGINAL_FILE_FOR_COMPRESSION,

    REWARD_BASE_TIME,

    IS_PAID_USER
}
