/*
 * Applies an item picked from one of a SortOptionActivity's sort menus: index 0 handles the date
 * menu and every other index handles the size menu. For each pick it marks the item as selected,
 * closes the menu, shows the chosen option's label, and saves the option's enum constant name in
 * the app's preferences under SORT_BY_DATE or SORT_BY_SIZE. The menu position doubles as the enum
 * ordinal, so the menu items must be listed in the same order as the SortByDateType or
 * SortBySizeType constants.
 */
package listeners;

import android.content.Context;
import android.widget.TextView;

import com.sybevel.alvatix.SortOptionActivity;
import com.sybevel.alvatix.ui.common.SortByDateType;
import com.sybevel.alvatix.ui.common.SortBySizeType;
import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

import kotlin.jvm.internal.Intrinsics;
import prefs.SharedPrefs;

public final class SortOptionSelectListener implements OnMenuItemClickListener<PowerMenuItem> {

        public final int index;

        public final SortOptionActivity activity;

        public SortOptionSelectListener(SortOptionActivity activity, int menuIndex) {
            this.index = menuIndex;
            this.activity = activity;
        }

        @Override
        public final void onItemClick(int position, PowerMenuItem item) {
            switch (this.index) {
                case 0:
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    AbstractPowerMenu dateMenu = this.activity.powerMenuSortByDate;
                    if (dateMenu != null) {
                        dateMenu.setSelectedPosition(position);
                        // The menu field is read again before dismiss; a null here throws the same
                        // exception as a null before setSelectedPosition.
                        AbstractPowerMenu dismissedDateMenu = this.activity.powerMenuSortByDate;
                        if (dismissedDateMenu != null) {
                            dismissedDateMenu.dismiss();
                            // position indexes values() directly, so a menu with more items than
                            // constants throws ArrayIndexOutOfBoundsException; for example,
                            // position 3 against three constants.
                            SortByDateType type = SortByDateType.values()[position];
                            TextView dateValueText = this.activity.textViewSortByDateValue;
                            if (dateValueText != null) {
                                dateValueText.setText(this.activity.getString(type.labelResId));
                                // Saves name() rather than the ordinal, so the stored value stays
                                // the same if constants are reordered but changes if one is
                                // renamed; apply() returns without waiting for the write to
                                // finish.
                                this.activity.getSharedPreferences(SharedPrefs.fileName(this.activity), Context.MODE_PRIVATE).edit().putString("SORT_BY_DATE", type.name()).apply();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("textViewSortByDateValue");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("powerMenuSortByDate");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("powerMenuSortByDate");
                    throw null;
                // Mirrors case 0 for the size menu, its label view and the SORT_BY_SIZE key.
                default:
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    AbstractPowerMenu sizeMenu = this.activity.powerMenuSortBySize;
                    if (sizeMenu != null) {
                        sizeMenu.setSelectedPosition(position);
                        AbstractPowerMenu dismissedSizeMenu = this.activity.powerMenuSortBySize;
                        if (dismissedSizeMenu != null) {
                            dismissedSizeMenu.dismiss();
                            SortBySizeType sizeType = SortBySizeType.values()[position];
                            TextView sizeValueText = this.activity.textViewSortBySizeValue;
                            if (sizeValueText != null) {
                                sizeValueText.setText(this.activity.getString(sizeType.labelResId));
                                this.activity.getSharedPreferences(SharedPrefs.fileName(this.activity), Context.MODE_PRIVATE).edit().putString("SORT_BY_SIZE", sizeType.name()).apply();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("textViewSortBySizeValue");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("powerMenuSortBySize");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("powerMenuSortBySize");
                    throw null;
            }
        }
    }
