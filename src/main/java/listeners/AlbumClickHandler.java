package listeners;

import android.view.View;

import com.sybevel.alvatix.MainActivity;

import adapters.BaseViewHolder;
import app.databinding.AlbumItemBindingBase;
import checks.Preconditions;

/**
 * View holder for one album row; the binding root is the item view.
 */
public final class AlbumClickHandler extends BaseViewHolder {
    public final AlbumItemBindingBase binding;
    public final MainActivity activity;

    public AlbumClickHandler(AlbumItemBindingBase albumItemBindingBase, MainActivity mainActivity) {
        super(albumItemBindingBase.root);
        // Rejects a null activity.
        Preconditions.checkNotNullParameter("context", mainActivity);
        View root = albumItemBindingBase.root;
        Preconditions.checkNotNullExpressionValue("getRoot(...)", root);
        this.binding = albumItemBindingBase;
        this.activity = mainActivity;
    }
}
