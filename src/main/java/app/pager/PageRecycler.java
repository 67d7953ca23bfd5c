package app.pager;

import java.util.ArrayList;

import util.Preconditions;

/**
 * Holder pool for one adapter; instantiateItem appends holders to items.
 */
public final class PageRecycler {
    public final HolderPagerAdapter adapter;
    public final ArrayList items;

    public PageRecycler(HolderPagerAdapter adapter) {
        Preconditions.checkNotNullParameter("adapter", adapter);
        this.adapter = adapter;
        items = new ArrayList();
    }
}
