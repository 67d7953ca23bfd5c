/*
 * Collects menu settings and entries, then build() creates a PowerMenu from this builder and
 * configures it. build() turns on single selection and wires the item click listener when one is
 * set. It copies selected position, text size, gravity and typeface into powerMenu.E, cast to
 * MenuItemViewAdapter, only when they differ from their defaults. Finally it sets that adapter on
 * powerMenu.C and copies the collected items in. Items must be added with addItem before build(),
 * because addAll copies the current entries and later additions to this list do not reach the
 * menu.
 */
package app.menu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;

import androidx.lifecycle.a0_2;

import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;

import java.util.ArrayList;

/**
 * All initial configurations(such as width, items etc ...) of PowerMenu.
 *
 * @see PowerMenu
 *
 */
public final class PowerMenuBuilder {

    public final Context context;
    public final boolean autoDismiss = true;
    public a0_2 lifecycleOwner = null;
    public MenuAnimation animation = MenuAnimation.DROP_DOWN;
    public final int width = -1;
    public float elevation = 5.0f;
    public float cornerRadius = 5.0f;
    public final int textColor = -16777216;
    public final int itemPadding = 35;
    public final int itemHeight = 7;
    public final int dividerHeight = -2;

    public final float alpha = 0.6f;
    /**
     * -1 means no preselected entry, and build() calls selectPosition only for other values.
     */
    public int selectedPosition = -1;
    public final boolean showBackground = true;
    public final boolean showDivider = true;
    public final Boolean showFlag = Boolean.FALSE;
    public MenuItemClickListener onItemClickListener = null;
    public int textSizeSp = 12;
    /**
     * 8388611 is Gravity.START, the value treated as the default text gravity.
     */
    public int textGravity = 8388611;
    public Typeface typeface = null;
    public final ArrayList items;

    public PowerMenuBuilder(Context context) {
        this.context = context;
        this.items = new ArrayList();
        Object systemService = context.getSystemService("layout_inflater");
        LayoutInflater layoutInflater = (LayoutInflater) systemService;
    }

    public final void addItem(SortMenuItem powerMenuItem) {
        this.items.add(powerMenuItem);
    }

    public final PowerMenu build() {
        PowerMenu powerMenu = new PowerMenu(this.context, this);
        ((MenuItemViewAdapter) powerMenu.E).singleSelection = true;
        MenuItemClickListener onItemClickListener = this.onItemClickListener;
        // The listener is stored and the click hookup is installed only when a listener was
        // supplied. With none set, rows get no position click listener from getView.
        if (onItemClickListener != null) {
            powerMenu.D = onItemClickListener;
            powerMenu.C.setOnItemClickListener(powerMenu.K);
        }

        int selectedPosition = this.selectedPosition;
        if (selectedPosition != -1) {
            powerMenu.E.selectPosition(selectedPosition);
        }
        int textSizeSp = this.textSizeSp;
        // Defaults are compared by value: a text size of 12 or a gravity of 8388611 is not copied
        // into the adapter.
        if (textSizeSp != 12) {
            ((MenuItemViewAdapter) powerMenu.E).textSize = textSizeSp;
        }
        int textGravity = this.textGravity;
        if (textGravity != 8388611) {
            ((MenuItemViewAdapter) powerMenu.E).gravity = textGravity;
        }
        Typeface typeface = this.typeface;
        if (typeface != null) {
            ((MenuItemViewAdapter) powerMenu.E).typeface = typeface;
        }
        int itemPadding = this.itemPadding;
        if (itemPadding != 35) {
            MenuItemViewAdapter menuItemViewAdapter = (MenuItemViewAdapter) powerMenu.E;
        }
        int itemHeight = this.itemHeight;
        if (itemHeight != 7) {
            MenuItemViewAdapter menuItemViewAdapter2 = (MenuItemViewAdapter) powerMenu.E;
        }
        int dividerHeight = this.dividerHeight;
        if (dividerHeight != -2) {
            MenuItemViewAdapter menuItemViewAdapter3 = (MenuItemViewAdapter) powerMenu.E;
        }
        // The adapter is attached before the items are added. notifyDataSetChanged after addAll
        // then makes the list draw the new entries.
        powerMenu.C.setAdapter(powerMenu.E);

        ArrayList items = this.items;
        MenuItemAdapter menuItemAdapter = powerMenu.E;
        menuItemAdapter.items.addAll(items);
        menuItemAdapter.notifyDataSetChanged();

        return powerMenu;
    }
}
