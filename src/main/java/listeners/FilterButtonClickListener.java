/*
 * One click listener serves the filter screen's buttons, with the behaviour chosen by an int mode.
 * Mode 0 acts like back. Any other mode returns to MainActivity, carrying the current filter
 * setting under "filterSetting" and the selected navigation id under "resId", and then finishes
 * the filter activity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;

import com.sybevel.alvatix.FilterActivity;
import com.sybevel.alvatix.FilterSetting;
import com.sybevel.alvatix.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class FilterButtonClickListener implements View.OnClickListener {

    public FilterButtonClickListener(FilterActivity filterActivity, int buttonMode) {
        this.mode = buttonMode;
        this.activity = filterActivity;
    }

    @Override
    public final void onClick(View view) {
        FilterActivity filterActivity = this.activity;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(filterActivity, "this$0");
                filterActivity.onBackPressed();
                return;
            }
            // Every nonzero mode takes this path, e.g. modes 1 and 5 behave the same.
            default: {
                Intrinsics.checkNotNullParameter(filterActivity, "this$0");
                Intent intent = new Intent(filterActivity, MainActivity.class);
                // An existing MainActivity instance is brought forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                Pair[] extraPairs = new Pair[1];
                FilterSetting setting = filterActivity.filterSetting;
                extraPairs[0] = new Pair("filterSetting", setting);
                // The filter setting goes in through a Bundle, while the navigation id is added as
                // a separate int extra.
                intent.putExtras(BundleKt.bundleOf(extraPairs));
                intent.putExtra("resId", filterActivity.selectedNavId);
                filterActivity.startActivity(intent);
                // Finishing removes the filter screen from the back stack, so pressing back in
                // MainActivity does not return to it.
                filterActivity.finish();
                return;
            }
        }
    }

    public final FilterActivity activity;
    public final int mode;
}
