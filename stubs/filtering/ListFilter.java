// Stands in for the search filter of com.androidbuts.multispinnerfilter.MultiSpinnerSearch's adapter (an anonymous
// android.widget.Filter in pratikbutani MultiSelectSpinner, on JitPack only): keeps the rows whose label holds the
// typed text, ignoring case; an empty text brings back every row.
package filtering;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.multispinner.ui.MultiSpinnerAdapter;
import app.multispinner.ui.SpinnerItem;

public final class ListFilter extends Filter {
    private final MultiSpinnerAdapter adapter;

    public ListFilter(MultiSpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<SpinnerItem> matches = new ArrayList<>();
        String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
        for (Object row : adapter.originalItems) {
            SpinnerItem item = (SpinnerItem) row;
            if (text.isEmpty() || item.label.toLowerCase(Locale.getDefault()).contains(text)) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
