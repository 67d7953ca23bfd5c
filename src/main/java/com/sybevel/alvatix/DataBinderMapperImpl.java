/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for data
 * binding, and answers the reverse lookups the binding framework asks for. layoutIds first
 * converts an R.layout id into a local case number from 1 to 22. getDataBinder then reads the root
 * view's tag string to choose between layout variants, such as the plain and the layout-v26
 * version. Most cases call a binding constructor that takes only the view. Four cases instead
 * gather child views by index with ViewBindings.mapBindings and wire the binding here. getLayoutId
 * maps a tag string back to its R.layout id, and convertBrIdToString maps a BR id to its property
 * name.
 */
package com.sybevel.alvatix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionItemBindingImpl;
import databinding.ActivityFilterBinding;
import databinding.ActivityFilterBindingV26;
import app.databinding.ActivityMainBinding;
import app.databinding.AlbumItemBindingImpl;
import app.databinding.ArrowItemBindingImpl;
import app.databinding.ContentMainBindingImpl;
import databinding.FragmentBigfileBinding;
import databinding.FragmentBinBinding;
import app.databinding.MainFragmentBindingImpl;
import app.databinding.MainToolbarBindingImpl;
import app.databinding.PhotoItemBindingImpl;
import app.databinding.PhotoItemBindingImplAlt;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.PremiumAfterTrialBindingImpl;
import app.databinding.PremiumBindingImpl;
import app.databinding.PremiumWrapperBindingImpl;
import app.databinding.SettingsBinding;
import app.databinding.FragmentSimilarBindingImpl;
import app.databinding.SortDialogBinding;
import app.databinding.StorageInfoBinding;
import app.databinding.FragmentDuplicatedBindingImpl;
import app.databinding.VideoBindingImpl;
import app.databinding.FragmentMomentBindingImpl;
import app.databinding.WebLoadingBindingImpl;

import com.denzcoskun.imageslider.ImageSlider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.sybevel.alvatix.ui.fastscroll.FastScrollRecyclerView;

import databinding.ViewBindings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are the local case numbers used by getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this mapper".
     * The initial capacity of 22 equals the number of entries below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(22);

    static {
        // Each number put here must equal a case label in getDataBinder. A new layout needs an
        // entry here, a matching case there, and its tag string(s) in InnerLayoutIdLookup, or it
        // silently yields null or an invalid-tag exception.
        layoutIds.put(R.layout.activity_filter, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.activity_setting, 3);
        layoutIds.put(R.layout.activity_sortoption, 4);
        layoutIds.put(R.layout.activity_storage_info, 5);
        layoutIds.put(R.layout.activity_subscribe_v1, 6);
        layoutIds.put(R.layout.activity_subscribe_v2, 7);
        layoutIds.put(R.layout.activity_video_player, 8);
        layoutIds.put(R.layout.activity_web, 9);
        layoutIds.put(R.layout.app_bar_main, 10);
        layoutIds.put(R.layout.content_main, 11);
        layoutIds.put(R.layout.content_recyclerview, 12);
        layoutIds.put(R.layout.fragment_bigfile, 13);
        layoutIds.put(R.layout.fragment_bin, 14);
        layoutIds.put(R.layout.fragment_duplicated, 15);
        layoutIds.put(R.layout.fragment_home, 16);
        layoutIds.put(R.layout.fragment_moment, 17);
        layoutIds.put(R.layout.fragment_similar, 18);
        layoutIds.put(R.layout.item_home_photo, 19);
        layoutIds.put(R.layout.item_home_photo_section, 20);
        layoutIds.put(R.layout.markets_child_item, 21);
        layoutIds.put(R.layout.markets_parent_item, 22);
    }

    /**
     * Returns a one-element list holding the base adapters mapper, so that mapper is consulted
     * alongside this one for layouts and BR ids it owns.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * Resolves layoutId through layoutIds, then the root tag through the switch. The result is
     * null when the layout is unknown here. It throws RuntimeException when the root has no tag,
     * and IllegalArgumentException when the tag matches none of the variant strings for that
     * layout. Every case either returns or throws, so no case falls through to the next.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_bin gives 14, and a root tagged "layout/fragment_bin_0" then
        // yields a FragmentBinBinding.
        int localizedLayoutId = layoutIds.get(layoutId);
        // The check only skips the 0 that layoutIds returns for an unknown id, because every
        // stored value is at least 1.
        if(localizedLayoutId > 0) {
            // The tag carries the resource folder and layout name of the inflated variant, which
            // is how one layout id can lead to different binding classes.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    // The two tag strings differ, so the order of these checks does not change the
                    // result. A root tagged "layout-v26/activity_filter_0" gets the V26 binding,
                    // and "layout/activity_filter_0" gets the plain one.
                    if ("layout-v26/activity_filter_0".equals(tag)) {
                        return new ActivityFilterBindingV26(view);
                    }
                    if ("layout/activity_filter_0".equals(tag)) {
                        return new ActivityFilterBinding(view);
                    }
                    // Reached for any tag other than the two variants above, for example one from
                    // a resource folder not listed here.
                    throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_sortoption_0".equals(tag)) {
                        return new SortDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sortoption is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_storage_info_0".equals(tag)) {
                        return new StorageInfoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_storage_info is invalid. Received: " + tag);
                }
                case 6: {
                    // Unlike most cases, this layout's binding is assembled here from individual
                    // child views rather than through a one-argument constructor.
                    if ("layout/activity_subscribe_v1_0".equals(tag)) {
                        // Views are taken by their binding index in the layout
                        Object viewIds = PremiumWrapperBindingImpl.IDS;
                        // The array size 27 must exceed the highest index read below, which is 26.
                        // Reading an index at or past the size throws
                        // ArrayIndexOutOfBoundsException.
                        Object[] bindings = ViewBindings.mapBindings(view, 27, null, PremiumWrapperBindingImpl.IDS);
                        // Each cast must match the view class found at that index. If the layout
                        // changes a view's type, this line throws ClassCastException at bind time.
                        ConstraintLayout boundView2 = (ConstraintLayout) bindings[2];
                        ImageSlider boundView6 = (ImageSlider) bindings[6];
                        ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                        ConstraintLayout boundView7 = (ConstraintLayout) bindings[7];
                        ConstraintLayout boundView15 = (ConstraintLayout) bindings[15];
                        ConstraintLayout boundView25 = (ConstraintLayout) bindings[25];
                        ConstraintLayout boundView19 = (ConstraintLayout) bindings[19];
                        ConstraintLayout boundView13 = (ConstraintLayout) bindings[13];
                        ConstraintLayout boundView9 = (ConstraintLayout) bindings[9];
                        ConstraintLayout boundView8 = (ConstraintLayout) bindings[8];
                        ConstraintLayout boundView14 = (ConstraintLayout) bindings[14];
                        ConstraintLayout boundView3 = (ConstraintLayout) bindings[3];
                        ConstraintLayout boundView21 = (ConstraintLayout) bindings[21];
                        View boundView4 = (View) bindings[4];
                        SpinKitView boundView26 = (SpinKitView) bindings[26];
                        TextView boundView24 = (TextView) bindings[24];
                        TextView boundView16 = (TextView) bindings[16];
                        TextView boundView17 = (TextView) bindings[17];
                        TextView boundView18 = (TextView) bindings[18];
                        TextView boundView10 = (TextView) bindings[10];
                        TextView boundView11 = (TextView) bindings[11];
                        TextView boundView5 = (TextView) bindings[5];
                        TextView boundView23 = (TextView) bindings[23];
                        TextView boundView12 = (TextView) bindings[12];
                        TextView boundView20 = (TextView) bindings[20];
                        TextView boundView22 = (TextView) bindings[22];
                        View boundView1 = (View) bindings[1];
                        // Arguments are positional: they must follow the constructor's parameter
                        // order exactly, because swapping two views of the same class would
                        // compile but bind the wrong view.
                        PremiumWrapperBindingImpl binding = new PremiumWrapperBindingImpl(null, view, boundView2, boundView6,
                                boundView0, boundView15, boundView25, boundView19, boundView13, boundView9, boundView4,
                                boundView24, boundView17, boundView11, boundView23, boundView12, boundView22, boundView1);
                        // -1L sets all 64 bits, so every tracked property is marked dirty before
                        // the first rebind.
                        binding.mDirtyFlags = -1L;
                        // Removes the layout tag string from the root, which the getDataBinder
                        // lookup above has already used.
                        binding.getRoot().setTag(null);
                        // Stores the binding on the view under R.id.dataBinding, where it can be
                        // looked up from the view later.
                        view.setTag(R.id.dataBinding, binding);
                        // Schedules a full rebind, so the views reflect the binding's current
                        // values rather than stay as inflated.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_subscribe_v1 is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_subscribe_v2_0".equals(tag)) {
                        Object viewIds = PremiumBindingImpl.IDS;
                        // 21 slots, and the highest index read below is 20. If the layout gains an
                        // indexed view, this size and the reads must grow together.
                        Object[] bindings = ViewBindings.mapBindings(view, 21, null, PremiumBindingImpl.IDS);
                        ConstraintLayout boundView2 = (ConstraintLayout) bindings[2];
                        ImageSlider boundView4 = (ImageSlider) bindings[4];
                        ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                        ConstraintLayout boundView11 = (ConstraintLayout) bindings[11];
                        ConstraintLayout boundView19 = (ConstraintLayout) bindings[19];
                        ConstraintLayout boundView5 = (ConstraintLayout) bindings[5];
                        ConstraintLayout boundView8 = (ConstraintLayout) bindings[8];
                        ConstraintLayout boundView1 = (ConstraintLayout) bindings[1];
                        ConstraintLayout boundView14 = (ConstraintLayout) bindings[14];
                        SpinKitView boundView20 = (SpinKitView) bindings[20];
                        TextView boundView17 = (TextView) bindings[17];
                        TextView boundView12 = (TextView) bindings[12];
                        TextView boundView13 = (TextView) bindings[13];
                        TextView boundView6 = (TextView) bindings[6];
                        TextView boundView7 = (TextView) bindings[7];
                        TextView boundView9 = (TextView) bindings[9];
                        TextView boundView10 = (TextView) bindings[10];
                        TextView boundView3 = (TextView) bindings[3];
                        TextView boundView16 = (TextView) bindings[16];
                        TextView boundView18 = (TextView) bindings[18];
                        TextView boundView15 = (TextView) bindings[15];
                        // Two constructor slots receive null instead of a view. The arguments are
                        // positional, as in the subscribe_v1 case.
                        PremiumBindingImpl binding = new PremiumBindingImpl(null, view, boundView2, boundView4, boundView0,
                                boundView11, boundView19, boundView5, boundView8, boundView17, boundView13, null,
                                boundView7, null, boundView10, boundView16, boundView15);
                        binding.mDirtyFlags = -1L;
                        binding.getRoot().setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    // The layout-v26 variant of the same layout id uses a different binding class
                    // with its own IDS table and 24 slots.
                    if ("layout-v26/activity_subscribe_v2_0".equals(tag)) {
                        Object viewIds = PremiumAfterTrialBindingImpl.IDS;
                        // The size 24 must exceed the highest index read below, which is 23.
                        Object[] bindings = ViewBindings.mapBindings(view, 24, null, PremiumAfterTrialBindingImpl.IDS);
                        ConstraintLayout boundView2 = (ConstraintLayout) bindings[2];
                        ImageSlider boundView4 = (ImageSlider) bindings[4];
                        ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                        ConstraintLayout boundView13 = (ConstraintLayout) bindings[13];
                        ConstraintLayout boundView22 = (ConstraintLayout) bindings[22];
                        ConstraintLayout boundView5 = (ConstraintLayout) bindings[5];
                        ConstraintLayout boundView9 = (ConstraintLayout) bindings[9];
                        ConstraintLayout boundView1 = (ConstraintLayout) bindings[1];
                        ConstraintLayout boundView17 = (ConstraintLayout) bindings[17];
                        SpinKitView boundView23 = (SpinKitView) bindings[23];
                        TextView boundView20 = (TextView) bindings[20];
                        TextView boundView14 = (TextView) bindings[14];
                        TextView boundView16 = (TextView) bindings[16];
                        TextView boundView15 = (TextView) bindings[15];
                        TextView boundView6 = (TextView) bindings[6];
                        TextView boundView8 = (TextView) bindings[8];
                        TextView boundView7 = (TextView) bindings[7];
                        TextView boundView10 = (TextView) bindings[10];
                        TextView boundView12 = (TextView) bindings[12];
                        TextView boundView11 = (TextView) bindings[11];
                        TextView boundView3 = (TextView) bindings[3];
                        TextView boundView19 = (TextView) bindings[19];
                        TextView boundView21 = (TextView) bindings[21];
                        TextView boundView18 = (TextView) bindings[18];
                        // Argument order follows this class's own constructor and differs from
                        // PremiumBindingImpl's, even where the index names match.
                        PremiumAfterTrialBindingImpl binding = new PremiumAfterTrialBindingImpl(null, view, boundView2,
                                boundView4, boundView0, boundView13, boundView22, boundView5, boundView9, boundView20,
                                boundView15, boundView8, boundView7, boundView12, boundView11, boundView19, boundView18);
                        // Same four finishing steps as the other assembled bindings: mark all
                        // dirty, clear the root tag, attach the binding to the view, then
                        // invalidate.
                        binding.mDirtyFlags = -1L;
                        binding.getRoot().setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_subscribe_v2 is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_video_player_0".equals(tag)) {
                        return new VideoBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new WebLoadingBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/app_bar_main_0".equals(tag)) {
                        return new MainToolbarBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/content_main_0".equals(tag)) {
                        return new ContentMainBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/content_recyclerview_0".equals(tag)) {
                        Object viewIds = MainFragmentBindingImpl.sViewsWithIds;
                        // Reads index tables from sViewsWithIds rather than IDS. 15 slots cover
                        // the highest index read, 14.
                        Object[] bindings = ViewBindings.mapBindings(view, 15, null, MainFragmentBindingImpl.sViewsWithIds);
                        // Two AdView instances come from indices 13 and 14. Only index 14 is
                        // passed to the constructor.
                        AdView boundView14 = (AdView) bindings[14];
                        AdView boundView13 = (AdView) bindings[13];
                        Button boundView11 = (Button) bindings[11];
                        Button boundView12 = (Button) bindings[12];
                        SimpleDraweeView boundView10 = (SimpleDraweeView) bindings[10];
                        ConstraintLayout boundView4 = (ConstraintLayout) bindings[4];
                        ConstraintLayout boundView2 = (ConstraintLayout) bindings[2];
                        ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                        ConstraintLayout boundView7 = (ConstraintLayout) bindings[7];
                        FastScrollRecyclerView boundView1 = (FastScrollRecyclerView) bindings[1];
                        TextView boundView5 = (TextView) bindings[5];
                        TextView boundView6 = (TextView) bindings[6];
                        TextView boundView3 = (TextView) bindings[3];
                        TextView boundView9 = (TextView) bindings[9];
                        TextView boundView8 = (TextView) bindings[8];
                        // Positional arguments again: 14 views are passed after the null component
                        // and root, in the constructor's order.
                        MainFragmentBindingImpl binding = new MainFragmentBindingImpl(null, view, boundView14, boundView11,
                                boundView12, boundView10, boundView4, boundView2, boundView0, boundView7, boundView1,
                                boundView5, boundView3, boundView8);
                        // This binding names its flag field dirtyFlags rather than mDirtyFlags,
                        // and -1L marks every flag dirty.
                        binding.dirtyFlags = -1L;
                        binding.getRoot().setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for content_recyclerview is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/fragment_bigfile_0".equals(tag)) {
                        return new FragmentBigfileBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bigfile is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/fragment_bin_0".equals(tag)) {
                        return new FragmentBinBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bin is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/fragment_duplicated_0".equals(tag)) {
                        return new FragmentDuplicatedBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_duplicated is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/fragment_moment_0".equals(tag)) {
                        return new FragmentMomentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_moment is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/fragment_similar_0".equals(tag)) {
                        return new FragmentSimilarBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_similar is invalid. Received: " + tag);
                }
                case 19: {
                    // item_home_photo has two variants with distinct binding classes. The
                    // layout-v26 tag selects PhotoItemBindingImplAlt.
                    if ("layout-v26/item_home_photo_0".equals(tag)) {
                        return new PhotoItemBindingImplAlt(view);
                    }
                    if ("layout/item_home_photo_0".equals(tag)) {
                        return new PhotoItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_photo is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/item_home_photo_section_0".equals(tag)) {
                        return new ActionItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_photo_section is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/markets_child_item_0".equals(tag)) {
                        return new AlbumItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for markets_child_item is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/markets_parent_item_0".equals(tag)) {
                        Object viewIds = ArrowItemBindingImpl.sViewsWithIds;
                        // Three slots: index 0 is cast to ConstraintLayout, 1 to TextView and 2 to
                        // ImageView.
                        Object[] bindings = ViewBindings.mapBindings(view, 3, null, ArrowItemBindingImpl.sViewsWithIds);
                        ImageView boundView2 = (ImageView) bindings[2];
                        ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                        TextView boundView1 = (TextView) bindings[1];
                        // Constructor order is image, container, text, which differs from the
                        // index order 2, 0, 1.
                        ArrowItemBindingImpl binding = new ArrowItemBindingImpl(null, view, boundView2, boundView0, boundView1);
                        binding.dirtyFlags = -1L;
                        // Clears the tag through the rootLayout field instead of getRoot().
                        binding.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for markets_parent_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, because every case above returns
        // or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id not among the five keys below.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Maps BR property ids to their names. It is loaded on first use of convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 5 matches the five entries put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            sKeys.put(databinding.BR._all, "_all");
            sKeys.put(databinding.BR.activity, "activity");
            sKeys.put(databinding.BR.albumCategory, "albumCategory");
            sKeys.put(databinding.BR.albumClickHandler, "albumClickHandler");
            sKeys.put(databinding.BR.clickListener, "clickListener");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * 25 tag strings map to 22 layout ids: activity_filter, activity_subscribe_v2 and
         * item_home_photo each have a plain and a layout-v26 tag.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

        static {
            // Every tag string tested in getDataBinder must appear here with the same R.layout id,
            // or getLayoutId returns 0 for that variant.
            sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
            sKeys.put("layout-v26/activity_filter_0", R.layout.activity_filter);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_sortoption_0", R.layout.activity_sortoption);
            sKeys.put("layout/activity_storage_info_0", R.layout.activity_storage_info);
            sKeys.put("layout/activity_subscribe_v1_0", R.layout.activity_subscribe_v1);
            sKeys.put("layout/activity_subscribe_v2_0", R.layout.activity_subscribe_v2);
            sKeys.put("layout-v26/activity_subscribe_v2_0", R.layout.activity_subscribe_v2);
            sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
            sKeys.put("layout/activity_web_0", R.layout.activity_web);
            sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
            sKeys.put("layout/content_main_0", R.layout.content_main);
            sKeys.put("layout/content_recyclerview_0", R.layout.content_recyclerview);
            sKeys.put("layout/fragment_bigfile_0", R.layout.fragment_bigfile);
            sKeys.put("layout/fragment_bin_0", R.layout.fragment_bin);
            sKeys.put("layout/fragment_duplicated_0", R.layout.fragment_duplicated);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_moment_0", R.layout.fragment_moment);
            sKeys.put("layout/fragment_similar_0", R.layout.fragment_similar);
            sKeys.put("layout/item_home_photo_0", R.layout.item_home_photo);
            sKeys.put("layout-v26/item_home_photo_0", R.layout.item_home_photo);
            sKeys.put("layout/item_home_photo_section_0", R.layout.item_home_photo_section);
            sKeys.put("layout/markets_child_item_0", R.layout.markets_child_item);
            sKeys.put("layout/markets_parent_item_0", R.layout.markets_parent_item);
        }
    }
}
