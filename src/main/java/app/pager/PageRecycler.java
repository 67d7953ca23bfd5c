/*
 * Pool of page holders for one HolderPagerAdapter; items only grows and is scanned for detached
 * holders to reuse.
 */
package app.pager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PageRecycler {
    public final HolderPagerAdapter adapter;
    public final ArrayList items;

    public PageRecycler(HolderPagerAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        items = new ArrayList();
    }
}
