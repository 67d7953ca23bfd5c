package app.multispinner.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;

/**
 * Toggles one spinner row (the row click of the selection dialog), moved out of ItemClickListener's kind 0.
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
        adapter.getClass();
        boolean b = item.selected;
        MultiSpinnerSearch search = adapter.search;
        // search.K changes before the toggle. When search.J is positive and the increment
        // would pass it, the increment is undone and the row stays unselected. For
        // example, with J = 3 and K = 3, selecting another row raises K to 4, drops it
        // back to 3 and returns.
        if (b) {
            search.K--;
        } else {
            search.K++;
            if (search.K > search.J && search.J > 0) {
                search.K--;
                return;
            }
        }

        // The visible checkbox and the item flag are flipped together so they stay in
        // agreement.
        CompoundButton cb = ((ViewHolder) view.getTag()).checkBox;
        cb.setChecked(!cb.isChecked());

        b = item.selected;
        item.selected = !b;
        adapter.notifyDataSetChanged();
        return;
    }
}
