/*
 * Feeds an expandable list whose groups are album-group names and whose children are album
 * categories. getGroupCount builds the grouping lazily, on its first call while the map is empty.
 * It appends six synthetic entries to the given categories, or to a single loading placeholder
 * when there are none. It then buckets everything by albumGroup, recording each new group name in
 * categoryKeys in first-seen order. getChildCount and the bind methods look groups up by position
 * through categoryKeys, so they depend on getGroupCount having run first.
 */
package listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.sybevel.alvatix.MainActivity;
import com.sybevel.alvatix.R;
import com.sybevel.alvatix.database.JpAlbumCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.databinding.AlbumItemBindingBase;
import app.databinding.ArrowItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import pokercc.android.expandablerecyclerview.ExpandableAdapter;

public final class AlbumCategoryAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {

    @Override
    public final int getChildCount(int groupIndex) {
        // A position past categoryKeys throws, and a group with no list fails the null check.
        Object groupChildren = this.categoryMap.get(this.categoryKeys.get(groupIndex));
        Intrinsics.checkNotNull(groupChildren);
        return ((List) groupChildren).size();
    }

    @Override
    public final int getGroupCount() {
        List<JpAlbumCategory> combined;
        // The build happens only while the map is empty, so the categories and count fields read
        // below are captured at that moment and later changes to them are not reflected.
        if (this.categoryMap.isEmpty()) {
            this.categoryMap = new HashMap();
            List categories = this.categories;
            // firstCategory stays null for an empty list; otherwise it supplies the latest file
            // path and modified time for the all-photos entry.
            JpAlbumCategory firstCategory = null;
            long totalSize = 0;
            if (!categories.isEmpty()) {
                firstCategory = (JpAlbumCategory) categories.get(0);
            }
            // The all-photos size is the sum of every albumSize, e.g. sizes 3, 5 and 2 give 10;
            // with no categories it stays 0.
            if (firstCategory != null) {
                Iterator it = categories.iterator();
                while (it.hasNext()) {
                    totalSize += ((JpAlbumCategory) it.next()).albumSize;
                }
            }
            MainActivity mainActivity = this.activity;
            String allPhotosGroup = mainActivity.getString(R.string.AllPhotosKey);
            Intrinsics.checkNotNullExpressionValue(allPhotosGroup, "getString(...)");
            String allName = mainActivity.getString(R.string.AllKey);
            Intrinsics.checkNotNullExpressionValue(allName, "getString(...)");
            String latestPath = firstCategory != null ? firstCategory.latestFilepath : null;
            if (latestPath == null) {
                latestPath = "";
            }
            // The six synthetic entries get fixed ids -1 to -6; entries 1 to 4 all use the
            // MainAutoSearchTitleKey group string, so they end up as children of one group.
            JpAlbumCategory[] syntheticEntries = new JpAlbumCategory[6];
            syntheticEntries[0] = new JpAlbumCategory(-1L, allPhotosGroup, allName, "", latestPath, totalSize, 0, firstCategory != null ? firstCategory.modifiedTimeMilli : 0L, R.drawable.ic_all_photos);
            String dupGroup = mainActivity.getString(R.string.MainAutoSearchTitleKey);
            Intrinsics.checkNotNullExpressionValue(dupGroup, "getString(...)");
            String dupName = mainActivity.getString(R.string.AutoDupTitleKey);
            Intrinsics.checkNotNullExpressionValue(dupName, "getString(...)");
            Long dupCount = this.autoDupCount;
            // A null count shows as 0 here, and the same rule applies to the similar, moments and
            // big-size counts.
            long dupTotal = dupCount != null ? dupCount.longValue() : 0L;
            syntheticEntries[1] = new JpAlbumCategory(-2L, dupGroup, dupName, "", "", dupTotal, 0, 0L, R.drawable.ic_auto_dups);
            String similarGroup = mainActivity.getString(R.string.MainAutoSearchTitleKey);
            Intrinsics.checkNotNullExpressionValue(similarGroup, "getString(...)");
            String similarName = mainActivity.getString(R.string.AutoSimTitleKey);
            Intrinsics.checkNotNullExpressionValue(similarName, "getString(...)");
            Long similarCount = this.autoSimilarCount;
            syntheticEntries[2] = new JpAlbumCategory(-3L, similarGroup, similarName, "", "", similarCount != null ? similarCount.longValue() : 0L, 0, 0L, R.drawable.ic_similar_photos);
            String momentsGroup = mainActivity.getString(R.string.MainAutoSearchTitleKey);
            Intrinsics.checkNotNullExpressionValue(momentsGroup, "getString(...)");
            String momentsName = mainActivity.getString(R.string.AutoMomentsTitleKey);
            Intrinsics.checkNotNullExpressionValue(momentsName, "getString(...)");
            Long momentsCount = this.autoMomentsCount;
            syntheticEntries[3] = new JpAlbumCategory(-4L, momentsGroup, momentsName, "", "", momentsCount != null ? momentsCount.longValue() : 0L, 0, 0L, R.drawable.ic_moments);
            String bigSizeGroup = mainActivity.getString(R.string.MainAutoSearchTitleKey);
            Intrinsics.checkNotNullExpressionValue(bigSizeGroup, "getString(...)");
            String bigSizeName = mainActivity.getString(R.string.SizeBigTitleKey);
            Intrinsics.checkNotNullExpressionValue(bigSizeName, "getString(...)");
            Long bigCount = this.bigSizeCount;
            syntheticEntries[4] = new JpAlbumCategory(-5L, bigSizeGroup, bigSizeName, "", "", bigCount != null ? bigCount.longValue() : 0L, 0, 0L, R.drawable.ic_big_sized);
            String manageGroup = mainActivity.getString(R.string.ManageKey);
            Intrinsics.checkNotNullExpressionValue(manageGroup, "getString(...)");
            String compressedName = mainActivity.getString(R.string.ManageCompressedTitleKey);
            Intrinsics.checkNotNullExpressionValue(compressedName, "getString(...)");
            // The compressed entry uses -1 as its size, like the loading placeholder, instead of a
            // count.
            syntheticEntries[5] = new JpAlbumCategory(-6L, manageGroup, compressedName, "", "", -1L, 0, 0L, R.drawable.ic_trash);
            List syntheticEntryList = CollectionsKt.listOf(syntheticEntries);
            // With no categories, a single placeholder with id 0 and a loading label comes before
            // the synthetic entries, so the album group is still listed first.
            if (categories.isEmpty()) {
                String albumGroup = mainActivity.getString(R.string.AlbumTitleKey);
                Intrinsics.checkNotNullExpressionValue(albumGroup, "getString(...)");
                String loadingName = mainActivity.getResources().getString(R.string.LoadingKey);
                Intrinsics.checkNotNullExpressionValue(loadingName, "getString(...)");
                combined = CollectionsKt.plus((Collection) CollectionsKt.listOf(new JpAlbumCategory(0L, albumGroup, loadingName, "", "", -1L, 0, 0L, R.drawable.ic_photos)), (Iterable) syntheticEntryList);
            } else {
                combined = CollectionsKt.plus((Iterable) categories, (Iterable) syntheticEntryList);
            }
            // Bucketing keeps list order inside each group; e.g. groups A, B, A in that order
            // yield keys [A, B], with A holding two children. The HashMap alone would not keep
            // this order.
            for (JpAlbumCategory jpAlbumCategory : combined) {
                List list = (List) this.categoryMap.get(jpAlbumCategory.albumGroup);
                if (list == null) {
                    list = new ArrayList();
                    this.categoryMap.put(jpAlbumCategory.albumGroup, list);
                    this.categoryKeys.add(jpAlbumCategory.albumGroup);
                }
                list.add(jpAlbumCategory);
            }
        }
        // The group count is the number of distinct albumGroup values, e.g. the loading
        // placeholder plus the synthetic entries give 3 groups.
        return this.categoryMap.size();
    }

    public AlbumCategoryAdapter(MainActivity activity, List categories) {
        this.activity = activity;
        this.categories = categories;
        this.categoryKeys = new ArrayList();
        this.categoryMap = new HashMap();
    }

    @Override
    public final ExpandableAdapter.ViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        // Group rows use ItemViewHolder and child rows use AlbumClickHandler, matching the casts
        // in the bind methods.
        ArrowItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.markets_parent_item, viewGroup, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public final ExpandableAdapter.ViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        AlbumItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.markets_child_item, viewGroup, false);
        return new AlbumClickHandler(binding, this.activity);
    }

    @Override
    public final void onBindGroupViewHolder(ExpandableAdapter.ViewHolder holder, int groupPosition, boolean expand, List<Object> payloads) {
        ArrowItemBinding binding = ((ItemViewHolder) holder).binding;
        binding.titleText.setText((String) this.categoryKeys.get(groupPosition));
        // The arrow is turned 180 degrees when expanded and 0 when collapsed;
        // onGroupViewHolderExpandChange applies the same rule when the state toggles.
        binding.arrowImage.setRotation(expand ? 180f : 0f);
    }

    @Override
    public final void onBindChildViewHolder(ExpandableAdapter.ViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
        AlbumClickHandler albumHolder = (AlbumClickHandler) holder;
        List children = (List) this.categoryMap.get(this.categoryKeys.get(groupPosition));
        // The holder is set as its binding's click handler before the category is bound, and
        // executePendingBindings updates the views at once rather than on the next frame.
        albumHolder.binding.albumClickHandler = albumHolder;
        albumHolder.binding.setAlbumCategory((JpAlbumCategory) children.get(childPosition));
        albumHolder.binding.executePendingBindings();
    }

    @Override
    public final void onGroupViewHolderExpandChange(ExpandableAdapter.ViewHolder holder, int groupPosition, long animDuration, boolean expand) {
        ((ItemViewHolder) holder).binding.arrowImage.setRotation(expand ? 180f : 0f);
    }

    public MainActivity activity;
    /**
     * Source list given to the constructor; it is read only while the grouping is being built.
     */
    public List categories;
    /**
     * Group names in first-seen order; a group's list position maps to its key here.
     */
    public ArrayList categoryKeys;
    /**
     * Sizes for the synthetic entries, read only when the grouping is built; null is shown as 0.
     */
    public Long autoDupCount;
    public Long autoSimilarCount;
    public Long autoMomentsCount;
    public Long bigSizeCount;
    /**
     * Maps each group name to its list of categories; an empty map means the grouping has not been
     * built yet.
     */
    public HashMap categoryMap;
}
