package app.alvatix.viewmodel;

import androidx.fragment.app.Fragment;

import pages.PageEntry;

/**
 * <pre>
 * {@code
 *      FragmentPosition fragmentPosition =
 *      new FragmentPosition(Fragment fragment, int position);
 * }
 * </pre>
 */
public final class FragmentPosition implements PageEntry {
    /**
     * Pairs a fragment with its page index. Neither value changes after construction.
     */
    public final Fragment fragment;
    public final int index;

    public FragmentPosition(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
