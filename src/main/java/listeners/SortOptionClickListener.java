/*
 * Routes clicks on the sort-option screen to a SortOptionActivity by an index fixed at
 * construction: index 0 acts as the back button, index 1 opens the sort-by-date menu, and every
 * other index opens the sort-by-size menu. Each menu pops up below the clicked view, so a listener
 * must sit on the view its menu belongs under. If the activity has not yet created a menu, the
 * click throws an uninitialized-property exception. A pick from an opened menu is handled by
 * SortOptionSelectListener.
 */
package listeners;

import android.view.View;

import com.sybevel.alvatix.SortOptionActivity;
import com.skydoves.powermenu.AbstractPowerMenu;

import kotlin.jvm.internal.Intrinsics;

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
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    // Delegates to the activity's back handling, so tapping this view behaves
                    // exactly like the system back key.
                    this.activity.onBackPressed();
                    return;
                case 1:
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    AbstractPowerMenu dateMenu = this.activity.powerMenuSortByDate;
                    if (dateMenu != null) {
                        // showAsDropDown anchors the popup to v, the view that was tapped.
                        dateMenu.showAsDropDown(v);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("powerMenuSortByDate");
                        throw null;
                    }
                default:
                    // Any index other than 0 and 1 lands here, so 2 and 5 both open the size menu.
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    AbstractPowerMenu sizeMenu = this.activity.powerMenuSortBySize;
                    if (sizeMenu != null) {
                        sizeMenu.showAsDropDown(v);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("powerMenuSortBySize");
                        throw null;
                    }
            }
        }
    }
