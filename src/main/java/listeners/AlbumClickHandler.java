/*
 * View holder for one album-category row in the expandable list, keeping the row's data binding
 * and the MainActivity. AlbumCategoryAdapter sets this holder as the binding's albumClickHandler
 * each time it binds a category.
 */
package listeners;

import android.view.View;

import com.sybevel.alvatix.MainActivity;

import app.databinding.AlbumItemBindingBase;
import kotlin.jvm.internal.Intrinsics;
import pokercc.android.expandablerecyclerview.ExpandableAdapter;

public final class AlbumClickHandler extends ExpandableAdapter.ViewHolder {
    public final AlbumItemBindingBase binding;
    public final MainActivity activity;

    public AlbumClickHandler(AlbumItemBindingBase albumItemBindingBase, MainActivity mainActivity) {
        super(albumItemBindingBase.getRoot());
        Intrinsics.checkNotNullParameter(mainActivity, "context");
        View root = albumItemBindingBase.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = albumItemBindingBase;
        this.activity = mainActivity;
    }
}
