package listeners;

import android.view.View;

import com.sybevel.alvatix.SortOptionActivity;
import com.skydoves.powermenu.AbstractPowerMenu;

import intrinsics.Preconditions;

/**
 * Click handler for the sort screen. Index 0 goes back, 1 opens the date menu and any other value
 * opens the size menu.
 */
public final class SortOptionClickListener implements View.OnClickListener {

        public final int index;

        public final SortOptionActivity activity;

        public SortOptionClickListener(SortOptionActivity activity, int i) {
            this.index = i;
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            switch (this.index) {
                case 0:
                    int i = SortOptionActivity.placeholderValue;
                    Preconditions.checkParameterNotNull("this$0", this.activity);
                    // Index 0 acts as the back button of the screen.
                    this.activity.onBackPressed();
                    return;
                case 1:
                    int i2 = SortOptionActivity.placeholderValue;
                    Preconditions.checkParameterNotNull("this$0", this.activity);
                    AbstractPowerMenu abstractPowerMenu = this.activity.powerMenuSortByDate;
                    if (abstractPowerMenu != null) {
                        // The menu is shown anchored to the view that was clicked.
                        abstractPowerMenu.showAsDropDown(v);
                        return;
                    } else {
                        Preconditions.throwUninitializedProperty("powerMenuSortByDate");
                        throw null;
                    }
                // Any index other than 0 or 1 opens the size menu.
                default:
                    int i3 = SortOptionActivity.placeholderValue;
                    Preconditions.checkParameterNotNull("this$0", this.activity);
                    AbstractPowerMenu abstractPowerMenu2 = this.activity.powerMenuSortBySize;
                    if (abstractPowerMenu2 != null) {
                        abstractPowerMenu2.showAsDropDown(v);
                        return;
                    } else {
                        Preconditions.throwUninitializedProperty("powerMenuSortBySize");
                        throw null;
                    }
            }
        }
    }
