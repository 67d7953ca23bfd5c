/*
 * Renders each menu entry into a row with a title and icon. Text size, gravity, an optional
 * typeface and selected or unselected colours are read from public fields that a caller sets
 * beforehand. With singleSelection on, selectPosition leaves only the chosen item marked selected
 * and refreshes the list. getView calls selectPosition for any row whose item is still selected. A
 * colour field equal to -2 falls back to a default: white backgrounds, the theme accent for
 * selected text and black for unselected text.
 */
package app.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.sybevel.alvatix.R;

import java.util.ArrayList;

/**
 * Adapter class for menu list entries that use a {@link SortMenuItem}-based layout.
 *
 * @see MenuItemAdapter
 *
 */
public final class MenuItemViewAdapter extends MenuItemAdapter {

    /**
     * When null, getView leaves the TextView's own typeface in place.
     */
    public Typeface typeface = null;
    public int textSize;
    public int gravity;
    public int selectedTextColor;
    public int selectedBackgroundColor;
    public int unselectedTextColor;
    public int unselectedBackgroundColor;

    /**
     * Off by default, so selectPosition changes nothing until a caller enables it.
     */
    public boolean singleSelection = false;

    public MenuItemViewAdapter(ListView listView) {
        super(listView);
    }

    @Override
    public final void selectPosition(int position) {
        if (this.singleSelection) {
            int index = 0;
            // Example: with three items and position 1, items 0 and 2 end unselected and item 1
            // selected. A position outside 0 to size-1 leaves every item unselected.
            while (true) {
                ArrayList arrayList = this.items;
                if (index >= arrayList.size()) {
                    break;
                }
                SortMenuItem powerMenuItem = (SortMenuItem) arrayList.get(index);
                powerMenuItem.selected = false;
                if (index == position) {
                    powerMenuItem.selected = true;
                }
                index++;
            }
            // Refreshes the list so every row is rebound with its new selected flag.
            notifyDataSetChanged();
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Context context;
        Context groupContext = viewGroup.getContext();
        // A recycled view is reused as it is, and only a freshly inflated layout is checked for
        // its icon and title.
        if (view == null) {
            View inflatedView = LayoutInflater.from(groupContext).inflate(R.layout.item_power_menu_library_skydoves, viewGroup, false);
            // missingId starts as the title id and switches to the icon id when the icon is
            // absent, so the error names the icon first if both are missing.
            int missingId = R.id.item_power_menu_title;
            if (((AppCompatImageView) inflatedView.findViewById(R.id.item_power_menu_icon)) == null) {
                missingId = R.id.item_power_menu_icon;
            } else {
                // The layout root must be a LinearLayout, and it becomes the row only when both
                // the icon and the title are present.
                LinearLayout linearLayout = (LinearLayout) inflatedView;
                if (((AppCompatTextView) inflatedView.findViewById(R.id.item_power_menu_title)) != null) {
                    view = linearLayout;
                }
            }
            // A missing icon or title view in the inflated layout is fatal.
            if (view == null) {
                String resourceName = inflatedView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            }
        }

        SortMenuItem powerMenuItem = (SortMenuItem) getItem(position);
        View findViewById = view.findViewById(R.id.item_power_menu_layout);
        TextView textView = (TextView) view.findViewById(R.id.item_power_menu_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_power_menu_icon);

        textView.setText(powerMenuItem.title);
        textView.setTextSize(this.textSize);
        textView.setGravity(this.gravity);
        Typeface typeface = this.typeface;
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        // The icon is hidden (8 is View.GONE) for every row, so entries show text only.
        imageView.setVisibility(8);
        if (powerMenuItem.selected) {
            // Binding a selected row re-applies single selection, which also calls
            // notifyDataSetChanged when singleSelection is on.
            selectPosition(position);
            int selectedBackgroundColor = this.selectedBackgroundColor;
            if (selectedBackgroundColor == -2) {
                findViewById.setBackgroundColor(-1);
            } else {
                findViewById.setBackgroundColor(selectedBackgroundColor);
            }
            int selectedTextColor = this.selectedTextColor;
            if (selectedTextColor == -2) {
                context = groupContext;
                // Looks up colorAccent through obtainStyledAttributes and uses 0 if no colour is
                // found. The TypedArray is recycled right after reading.
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new TypedValue().data, new int[]{R.attr.colorAccent});
                int color = obtainStyledAttributes.getColor(0, 0);
                obtainStyledAttributes.recycle();

                textView.setTextColor(color);
            } else {
                context = groupContext;

                textView.setTextColor(selectedTextColor);
            }
        } else {
            context = groupContext;

            int unselectedBackgroundColor = this.unselectedBackgroundColor;
            if (unselectedBackgroundColor == -2) {
                findViewById.setBackgroundColor(-1);
            } else {
                findViewById.setBackgroundColor(unselectedBackgroundColor);
            }
            int unselectedTextColor = this.unselectedTextColor;
            if (unselectedTextColor == -2) {
                // -16777216 is opaque black, the default text colour for unselected rows.
                textView.setTextColor(-16777216);
            } else {
                textView.setTextColor(unselectedTextColor);
            }
        }
        // The base call attaches the position click listener once the row is fully bound.
        super.getView(position, view, viewGroup);
        return view;
    }
}
