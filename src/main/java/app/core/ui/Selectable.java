/*
 * Contract for tracking a selection of string keys and binding that selection onto item view
 * holders.
 */
package app.core.ui;

import java.util.Set;

import adapter.ItemViewHolder;

public interface Selectable {
    Set getSelection();

    void select(String key);

    int getSelectionCount();

    void clearSelection();

    boolean isSelectionEnabled();

    void bind(ItemViewHolder viewHolder, Set selection);
}
