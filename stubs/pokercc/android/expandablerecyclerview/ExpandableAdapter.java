package pokercc.android.expandablerecyclerview;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stands in for pokercc's ExpandableAdapter (io.github.pokercc:ExpandableRecyclerView, not served): a
 * RecyclerView adapter of groups, each with its children shown while the group is expanded; a tap on a group
 * row expands or collapses it. Only the members the drawer's album list uses.
 */
public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int GROUP_TYPE = 1;
    private static final int CHILD_TYPE = 2;
    private final SparseBooleanArray expandState = new SparseBooleanArray();

    /** A view holder of a group row or a child row. */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract VH onCreateGroupViewHolder(ViewGroup viewGroup, int viewType);

    public abstract VH onCreateChildViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindGroupViewHolder(VH holder, int groupPosition, boolean expand, List<Object> payloads);

    public abstract void onBindChildViewHolder(VH holder, int groupPosition, int childPosition, List<Object> payloads);

    public abstract void onGroupViewHolderExpandChange(VH holder, int groupPosition, long animDuration, boolean expand);

    public boolean isExpand(int groupPosition) {
        return expandState.get(groupPosition);
    }

    /**
     * The anim flag is ignored in this stub, which just marks the group expanded and redraws every
     * row with notifyDataSetChanged, while pokercc's adapter animates the expansion when anim is
     * true.
     */
    public void expandGroup(int groupPosition, boolean anim) {
        expandState.put(groupPosition, true);
        notifyDataSetChanged();
    }

    /**
     * As with expandGroup, anim is ignored here and the whole list is refreshed, where pokercc's
     * adapter animates the collapse.
     */
    public void collapseGroup(int groupPosition, boolean anim) {
        expandState.put(groupPosition, false);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int group = 0, groups = getGroupCount(); group < groups; group++) {
            count += 1 + (isExpand(group) ? getChildCount(group) : 0);
        }
        return count;
    }

    /** {group, child} of an adapter position; child -1 for the group row. */
    private int[] locate(int position) {
        for (int group = 0, groups = getGroupCount(); group < groups; group++) {
            if (position == 0) {
                return new int[]{group, -1};
            }
            position--;
            int children = isExpand(group) ? getChildCount(group) : 0;
            if (position < children) {
                return new int[]{group, position};
            }
            position -= children;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP_TYPE : CHILD_TYPE;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == GROUP_TYPE ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, java.util.Collections.emptyList());
    }

    @Override
    public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        int[] at = locate(position);
        int group = at[0];
        if (at[1] >= 0) {
            onBindChildViewHolder(holder, group, at[1], payloads);
            return;
        }
        onBindGroupViewHolder(holder, group, isExpand(group), payloads);
        holder.itemView.setOnClickListener(v -> {
            boolean expand = !isExpand(group);
            onGroupViewHolderExpandChange(holder, group, 0L, expand);
            if (expand) {
                expandGroup(group, true);
            } else {
                collapseGroup(group, true);
            }
        });
    }
}
