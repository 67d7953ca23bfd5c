package databinding;

import android.view.View;

/**
 * Binding for the layout-v26 variant of activity_filter (tag layout-v26/activity_filter_0): the
 * same views and variable as the default variant.
 */
public class ActivityFilterBindingV26 extends ActivityFilterBinding {

    public ActivityFilterBindingV26(View root) {
        // Same views and variable as the parent. Only the layout resource differs.
        super(root);
    }
}
