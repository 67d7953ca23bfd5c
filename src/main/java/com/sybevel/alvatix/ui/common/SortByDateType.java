/*
 * Lists the two date orders, most recent first and oldest first, each with its label resource id.
 */
package com.sybevel.alvatix.ui.common;

import com.sybevel.alvatix.R;

public enum SortByDateType {

    RECENT(R.string.RecentFirstKey),
    OLDEST(R.string.OldestFirstKey);

    public final int labelResId;

    SortByDateType(final int labelResId) {
        this.labelResId = labelResId;
    }
}
