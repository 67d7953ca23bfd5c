/*
 * Pairs the on and off choices with the string resource ids that label them.
 */
package com.sybevel.alvatix.ui.common;

import com.sybevel.alvatix.R;

public enum PopupOnRemovalType {

    ON(R.string.OnKey),
    OFF(R.string.OffKey);

    public final int labelResId;

    PopupOnRemovalType(final int labelResId) {
        this.labelResId = labelResId;
    }
}
