/*
 * Flips one position's flag in a SelectionTracker's SparseBooleanArray on click and reports the
 * change through the tracker's AdapterNotifier. The clicked row gets a change notice with
 * SELECTION_PAYLOAD. In incremental mode, the rows under it are then announced as inserted or
 * removed at the index the tracker reports; otherwise the tracker refreshes everything. Target and
 * position are fixed at construction, so one handler serves one row.
 */
package app.ui;

import android.util.SparseBooleanArray;
import android.view.View;

import fg.SelectionTracker;

import w1.AdapterNotifier;

/**
 * The non-zero mode of ClickHandler: pokercc ExpandableRecyclerView's ExpandableAdapter group-header
 * toggle (expand/collapse). A copy of the library's internals; no screen reaches it.
 */
public final class ExpandableGroupClickHandler implements View.OnClickListener {

    /**
     * Cast to SelectionTracker on every click; any other type throws ClassCastException there.
     */
    public final Object target;
    public final int position;

    public ExpandableGroupClickHandler(Object target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
				// Toggles the selection state of the clicked position
				SelectionTracker tracker = (SelectionTracker) this.target;
				int i = this.position;
				SparseBooleanArray selectedPositions = tracker.selectedPositions;
				AdapterNotifier notifier = tracker.notifier;
				if (tracker.isSelected(i)) {
					boolean incremental = tracker.incrementalUpdates;
					int count = tracker.getItemCount();
					// Rejects positions outside 0 until getItemCount() before any state changes:
					// with 5 items, a position of 5 or -1 throws IllegalArgumentException.
					if (!(i >= 0 && count > i)) {
						throw new IllegalArgumentException((i + " must in 0 until " + count).toString());

					}
					if (tracker.isSelected(i)) {
						// The index is read before the flag is cleared, while the position still
						// counts as selected; a null index means no removal notice is sent.
						Number index = tracker.getSelectionIndex(i);
						selectedPositions.put(i, false);
						tracker.toAdapterPosition(i);
						notifier.notifyChanged(tracker.toAdapterPosition(i), SelectionTracker.SELECTION_PAYLOAD, 1);
						// Incremental mode sends one remove notice covering getRangeSize(i) rows
						// at that index; otherwise notifyAllChanged stands in for the finer
						// notices.
						if (incremental) {
							if (index != null) {
								notifier.notifyRemoved(index.intValue(), tracker.getRangeSize(i));
							}
						} else {
							tracker.notifyAllChanged();
						}
					}
				} else {
					boolean incremental = tracker.incrementalUpdates;
					int count = tracker.getItemCount();
					if (!(i >= 0 && count > i)) {
						throw new IllegalArgumentException((i + " must in 0 until " + count).toString());

					}

					if (!tracker.isSelected(i)) {
						selectedPositions.put(i, true);
						tracker.toAdapterPosition(i);
						notifier.notifyChanged(tracker.toAdapterPosition(i), SelectionTracker.SELECTION_PAYLOAD, 1);
						if (incremental) {
							// Here the index is read after the flag is set, so it is asked with
							// the position already selected; null again skips the notice.
							Number index = tracker.getSelectionIndex(i);
							if (index != null) {
								notifier.notifyInserted(index.intValue(), tracker.getRangeSize(i));
							}
						} else {
							tracker.notifyAllChanged();
						}
					}
				}
				return;
    }
}
