/*
 * View holder for a group header row. It keeps the binding so the adapter can set the title and
 * rotate the arrow on bind and when the group expands or collapses.
 */
package listeners;

import android.view.View;

import app.databinding.ArrowItemBinding;
import kotlin.jvm.internal.Intrinsics;
import pokercc.android.expandablerecyclerview.ExpandableAdapter;

public final class ItemViewHolder extends ExpandableAdapter.ViewHolder {
    public final ArrowItemBinding binding;

    public ItemViewHolder(ArrowItemBinding arrowItemBinding) {
        super(arrowItemBinding.getRoot());
        View root = arrowItemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = arrowItemBinding;
    }
}
