package app.binders;

import app.lanvovik.ItemBinder;

/**
 * The kind of set a non-paged grid shows, read by SectionViewHolder for its header title: 0 duplicates, any
 * other value similar photos or moments.
 */
public final class SetKindBinder implements ItemBinder {
    /**
     * The field is final, so a binder's set kind never changes after construction.
     */
    public final int kind;

    public SetKindBinder(int kind) {
        this.kind = kind;
    }
}
