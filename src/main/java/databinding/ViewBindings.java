package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Hands ViewDataBinding.mapBindings (protected) on to the app's DataBinderMapperImpl, which builds
 * four bindings from their views itself.
 */
public abstract class ViewBindings extends ViewDataBinding {

    /**
     * Never constructed; the class exists only for the static bridge below.
     */
    private ViewBindings() {
        super((Object) null, null, 0);
    }

    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Returns an array of numBindings slots, each holding the view or included binding found
        // for that index.
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }
}
