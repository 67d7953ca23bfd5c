/*
 * Pages a ViewPager with reusable holders. instantiateItem takes a detached holder from the
 * recycler under key 0, or builds a DragLayout-backed ImageHolder. It then attaches the view,
 * loads the item's image and reapplies any saved view state for that position. destroyItem removes
 * the view and marks the holder detached so it can be reused. saveState snapshots attached views
 * into savedStates by position, and restoreState replaces savedStates from a Bundle. getCount and
 * instantiateItem cast this adapter and its holders to ImagePagerAdapter and ImageHolder.
 */
package app.pager;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import widget.DragLayout;

import loader.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import viewer.ImageHolder;
import viewer.ImagePagerAdapter;
import viewer.ViewDragHandler;

public abstract class HolderPagerAdapter extends PagerAdapter {
    public static final String TAG = HolderPagerAdapter.class.getSimpleName();

    /**
     * Maps a key to its PageRecycler; only key 0 is ever used here.
     */
    public final SparseArray holders = new SparseArray();
    /**
     * Per-position Bundles of view hierarchy state, read by instantiateItem, added to by saveState
     * and replaced whole by restoreState.
     */
    public SparseArray savedStates = new SparseArray();

    @Override
    public final void destroyItem(ViewGroup parent, int position, Object obj) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(obj, "item");
        if (obj instanceof PageHolder) {
            PageHolder holder = (PageHolder) obj;
            parent.removeView(holder.view);
            holder.attached = false;
        }
    }

    @Override
    public final int getCount() {
        return ((ImagePagerAdapter) this).items.size();
    }

    @Override
    public final int getItemPosition(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "item");
        // POSITION_NONE (-2) marks every page stale, so after notifyDataSetChanged all pages are
        // destroyed and instantiated again.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup parent, int position) {
        PageHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        SparseArray sparseArray = holders;
        int i = 0;
        // The single recycler is created lazily on the first call and kept under key 0.
        PageRecycler recycler = (PageRecycler) sparseArray.get(0);
        if (recycler == null) {
            recycler = new PageRecycler(this);
            sparseArray.put(0, recycler);
        }
        // Reuse the first detached holder, or create a new one when all are in use
        while (true) {
            ArrayList items = recycler.items;
            // No detached holder was found. Build a new page with the adapter's enabled flag and a
            // drag handler, registering it with both the adapter and the recycler so later calls
            // can reuse it. For example, with holder A attached and B detached, i stops at 1 and B
            // is reused instead.
            if (i >= items.size()) {
                ImagePagerAdapter adapter = (ImagePagerAdapter) recycler.adapter;
                DragLayout dragLayout = new DragLayout(adapter.context);
                dragLayout.setEnabled(adapter.enabled);
                dragLayout.setOnViewDragListener(new ViewDragHandler(dragLayout));
                holder = new ImageHolder(adapter, dragLayout);
                adapter.holders.add(holder);
                items.add(holder);
                break;
            }
            holder = (PageHolder) items.get(i);
            if (!holder.attached) {
                break;
            }
            i++;
        }
        // Marking the holder attached before returning keeps a later instantiateItem call from
        // picking it again while its view is in the parent.
        holder.attached = true;
        holder.position = position;
        View view = holder.view;
        parent.addView(view);
        ImageHolder imageHolder = (ImageHolder) holder;
        imageHolder.position = position;
        ImagePagerAdapter owner = imageHolder.adapter;
        ImageLoader imageLoader = owner.imageLoader;
        // position must be a valid index into items, or get throws.
        Object item = owner.items.get(position);
        imageLoader.load(imageHolder.dragLayout, item);
        // Saved state counts only when it is a Bundle containing PageHolder.TAG; otherwise the
        // freshly loaded view is left as is.
        Parcelable parcelable = (Parcelable) savedStates.get(position);
        SparseArray restoredState;
        if (parcelable != null && parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            if (bundle.containsKey(PageHolder.TAG)) {
                restoredState = bundle.getSparseParcelableArray(PageHolder.TAG);
            } else {
                restoredState = null;
            }
        } else {
            restoredState = null;
        }
        if (restoredState != null) {
            view.restoreHierarchyState(restoredState);
        }
        return holder;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // A holder owns a page view only when it holds that exact View instance.
        return obj instanceof PageHolder && ((PageHolder) obj).view == view;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            // The class loader must be set before reading the parcelable array so its entries can
            // be unmarshalled.
            bundle.setClassLoader(classLoader);
            SparseArray sparseArray = bundle.getSparseParcelableArray(TAG);
            // A missing array becomes an empty map, so all earlier per-position state is dropped.
            if (sparseArray == null) {
                sparseArray = new SparseArray();
            }
            savedStates = sparseArray;
        }
    }

    @Override
    public final Parcelable saveState() {
        ArrayList arrayList = new ArrayList();
        SparseArray sparseArray = holders;
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            // Fails fast if the holders map changes size while it is being walked.
            if (size != sparseArray.size()) {
                throw new ConcurrentModificationException();
            }
            sparseArray.keyAt(i);
            PageRecycler recycler = (PageRecycler) sparseArray.valueAt(i);
            for (int j = 0; j < recycler.items.size(); j++) {
                PageHolder holder = (PageHolder) recycler.items.get(j);
                // Only attached holders have views in the pager to snapshot; detached ones keep
                // whatever entry their old position already had.
                if (holder.attached) {
                    arrayList.add(holder);
                }
            }
        }
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            PageHolder holder = (PageHolder) iterator.next();
            SparseArray sparseArray2 = savedStates;
            int i2 = holder.position;
            SparseArray<Parcelable> sparseArray3 = new SparseArray<>();
            holder.view.saveHierarchyState(sparseArray3);
            Bundle bundle = new Bundle();
            bundle.putSparseParcelableArray(PageHolder.TAG, sparseArray3);
            // Only this position's entry is overwritten, so positions saved earlier but no longer
            // attached keep their older state.
            sparseArray2.put(i2, bundle);
        }
        Bundle bundle = new Bundle();
        // The whole map goes under the adapter's TAG, the key restoreState reads back.
        bundle.putSparseParcelableArray(TAG, savedStates);
        return bundle;
    }
}
