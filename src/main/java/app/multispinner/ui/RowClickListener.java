package app.multispinner.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;

/**
 * Toggles one spinner row (the row click of the selection dialog).
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;

    public RowClickListener(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        MultiSpinnerAdapter adapter = (MultiSpinnerAdapter) target;
        SpinnerItem item = (SpinnerItem) payload;
        // The old state decides whether the shared count goes up or down.
        boolean wasSelected = item.selected;
        MultiSpinnerSearch search = adapter.search;
        // search.selected changes before the toggle. When search.limit is positive and the increment
        // would pass it, the increment is undone and the row stays unselected. For
        // example, with limit = 3 and selected = 3, selecting another row raises selected to 4, drops it
        // back to 3 and returns.
        if (wasSelected) {
            search.selected--;
        } else {
            search.selected++;
            // A limit of 0 or less means no limit.
            if (search.selected > search.limit && search.limit > 0) {
                search.selected--;
                return;
            }
        }

        // The visible checkbox and the item flag are flipped together so they stay in
        // agreement.
        CompoundButton cb = ((ViewHolder) view.getTag()).checkBox;
        // The row view's tag must hold its ViewHolder, or this cast fails.
        cb.setChecked(!cb.isChecked());

        wasSelected = item.selected;
        item.selected = !wasSelected;
        adapter.notifyDataSetChanged();
        return;
    }
}
