/*
 * Adapter for the searchable multi-select spinner list. It shows one SpinnerItem per row from
 * items and reuses row views through a ViewHolder kept in the view tag. Each row gets a
 * RowClickListener for toggling. Colors and highlighting come from MultiSpinnerSearch fields read
 * at bind time. getFilter hands the adapter to a ListFilter.
 */
package app.multispinner.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.sybevel.alvatix.R;

import java.util.List;

import androidx.core.content.ContextCompat;

public final class MultiSpinnerAdapter extends BaseAdapter implements Filterable {
    public final MultiSpinnerSearch search;
    public final LayoutInflater inflater;
    /**
     * getCount and getView read this list. Unlike originalItems, which keeps the list passed to
     * the constructor, it is not final.
     */
    public List items;
    public final List originalItems;

    public MultiSpinnerAdapter(MultiSpinnerSearch search, Context context, List items) {
        this.search = search;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.originalItems = items;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns the position itself, boxed, rather than the SpinnerItem at that position.
     */
    public Object getItem(int rowPosition) {
        return rowPosition;
    }

    public long getItemId(int rowPosition) {
        return (long) rowPosition;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = this.inflater.inflate(R.layout.item_listview_multiple, viewGroup, false);
            holder.labelView = view.findViewById(R.id.alertTextView);
            holder.checkBox = view.findViewById(R.id.alertCheckbox);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Rows are white by default; when search.colorSeparation is set they alternate even and odd colors by
        // position.
        int backgroundColorRes = R.color.white;
        if (search.colorSeparation) {
            // Example: position 3 gives 3 % 2 = 1, so list_odd.
            backgroundColorRes = position % 2 == 0 ? R.color.list_even : R.color.list_odd;
            view.setBackgroundColor(ContextCompat.getColor(this.search.getContext(), backgroundColorRes));
        }
        SpinnerItem item = (SpinnerItem) this.items.get(position);
        holder.labelView.setText(item.label);
        holder.checkBox.setChecked(item.selected);
        // The listener is replaced on every bind because a recycled view may now show a different
        // item.
        view.setOnClickListener(new RowClickListener(this, item));
        // Selected rows take search.textColor. With highlightSelected they turn bold on
        // highlightColor; otherwise they get plain white, which overrides any even or odd color.
        if (item.selected) {
            holder.labelView.setTextColor(search.textColor);
            if (search.highlightSelected) {
                holder.labelView.setTypeface(null, Typeface.BOLD);
                view.setBackgroundColor(search.highlightColor);
            } else {
                view.setBackgroundColor(Color.WHITE);
            }
        } else {
            // Unselected rows reset the typeface, since a recycled view may still be bold from a
            // highlighted row.
            holder.labelView.setTypeface(null, Typeface.NORMAL);
            view.setBackgroundColor(ContextCompat.getColor(this.search.getContext(), backgroundColorRes));
        }
        holder.checkBox.setTag(holder);
        return view;
    }

    public final Filter getFilter() {
        return new filtering.ListFilter(this);
    }
}
