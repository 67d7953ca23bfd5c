package listeners;

import android.view.View;

import adapters.BaseViewHolder;
import app.databinding.ArrowItemBinding;
import checks.Preconditions;

/**
 * View holder whose item view is the binding root.
 */
public final class ItemViewHolder extends BaseViewHolder {
    public final ArrowItemBinding binding;

    public ItemViewHolder(ArrowItemBinding arrowItemBinding) {
        super(arrowItemBinding.root);
        View root = arrowItemBinding.root;
        Preconditions.checkNotNullExpressionValue("getRoot(...)", root);
        this.binding = arrowItemBinding;
    }
}
