// Stands in for com.androidbuts.multispinnerfilter.MultiSpinnerListener (pratikbutani MultiSelectSpinner, on
// JitPack only, not served here): told the rows, with their selected flags, when the selection dialog closes.
package com.androidbuts.multispinnerfilter;

import java.util.List;

import app.multispinner.ui.SpinnerItem;

public interface MultiSpinnerListener {
    void onItemsSelected(List<SpinnerItem> items);
}
