/*
 * Lists the two size orders, biggest first and smallest first, each with its label resource id.
 */
package com.sybevel.alvatix.ui.common;

import com.sybevel.alvatix.R;

public enum SortBySizeType {

    BIGGEST(R.string.BiggestFirstKey),
    SMALLEST(R.string.SmallestFirstKey);
    public final int labelResId;

    SortBySizeType(final int labelResId) {
        this.labelResId = labelResId;
    }
}
