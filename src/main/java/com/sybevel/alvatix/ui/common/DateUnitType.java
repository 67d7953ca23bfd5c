/*
 * Lists the day, week and month units, each holding the string resource id for its label.
 */
package com.sybevel.alvatix.ui.common;

import com.sybevel.alvatix.R;

public enum DateUnitType {

    DAY(R.string.DateUnitDayKey),
    WEEK(R.string.DateUnitWeekKey),
    MONTH(R.string.DateUnitMonthKey);

    public final int labelResId;

    DateUnitType(final int labelResId) {
        this.labelResId = labelResId;
    }
}
