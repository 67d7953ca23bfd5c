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

        public SortOptionClickListener(SortOptionActivity activity, int actionIndex) {
            this.index = actionIndex;
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            switch (this.index) {
                case 0:
                    Preconditions.checkParameterNotNull("this$0", this.activity);
                    // Index 0 acts as the back button of the screen.
                    this.activity.onBackPressed();
                    return;
                case 1:
                    Preconditions.checkParameterNotNull("this$0", this.activity);
                    AbstractPowerMenu dateMenu = this.activity.powerMenuSortByDate;
                    if (dateMenu != null) {
                        // The menu is shown anchored to the view that was clicked.
                        dateMenu.showAsDropDown(v);
                        return;
                    } else {
                        Preconditions.throwUninitializedProperty("powerMenuSortByDate");
                        throw null;
                    }
                // Any index other than 0 or 1 opens the size menu.
                default:
                    Preconditions.checkParameterNotNull("this$0", this.activity);
                    AbstractPowerMenu sizeMenu = this.activity.powerMenuSortBySize;
                    if (sizeMenu != null) {
                        sizeMenu.showAsDropDown(v);
                        return;
                    } else {
                        Preconditions.throwUninitializedProperty("powerMenuSortBySize");
                        throw null;
                    }
            }
        }
    }
