package com.sybevel.alvatix.ui.fastscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The photo grid's RecyclerView with a fast-scroll section indexer (the app's copy of L4Digital
 * FastScroll's FastScrollRecyclerView): the indexer names the section of an adapter position.
 */
public class FastScrollRecyclerView extends RecyclerView {

    /** Names the section (date or size label) an adapter position belongs to. */
    public interface SectionIndexer {
        CharSequence getSectionText(int position);
    }

    private SectionIndexer sectionIndexer;

    public FastScrollRecyclerView(Context context) {
        super(context);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSectionIndexer(SectionIndexer sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
    }

    /** The section text of the first visible item, or null without an indexer or items. */
    public CharSequence getSectionText() {
        LayoutManager lm = getLayoutManager();
        // A list that is empty or not yet laid out has no children, so there is no section to
        // name.
        if (sectionIndexer == null || lm == null || lm.getChildCount() == 0) {
            return null;
        }
        // In a grid the first child is the top-left visible cell, and its adapter position picks
        // the section.
        int position = getChildAdapterPosition(lm.getChildAt(0));
        // A child that has no adapter position, such as one being removed, yields no text rather
        // than a wrong section.
        return position == NO_POSITION ? null : sectionIndexer.getSectionText(position);
    }
}
