/*
 * Dialog button listener that marks every row in the adapter's current items as selected (kind 0)
 * or unselected (any other kind). It then refreshes the list so the checkboxes redraw, and cancels
 * the dialog.
 */
package app.multispinner.ui;

import android.content.DialogInterface;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;

public final class SelectionToggleListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MultiSpinnerSearch search;

    public SelectionToggleListener(MultiSpinnerSearch search, int kind) {
        this.kind = kind;
        this.search = search;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MultiSpinnerSearch search = this.search;
        switch (kind) {
            case 0:
                for (int i = 0; i < search.listAdapter.items.size(); i++) {
                    SpinnerItem item = (SpinnerItem) search.listAdapter.items.get(i);
                    item.selected = true;
                }
                // Without notifyDataSetChanged, the visible checkboxes would keep their old state
                // until the rows are rebound.
                search.listAdapter.notifyDataSetChanged();
                dialog.cancel();
                return;
            default:
                // Only the items list is walked here; originalItems changes only where it shares
                // these item objects.
                for (int i = 0; i < search.listAdapter.items.size(); i++) {
                    SpinnerItem item = (SpinnerItem) search.listAdapter.items.get(i);
                    item.selected = false;
                }
                search.listAdapter.notifyDataSetChanged();
                dialog.cancel();
                return;
        }
    }
}
