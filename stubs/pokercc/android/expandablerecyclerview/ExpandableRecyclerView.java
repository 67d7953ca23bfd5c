package pokercc.android.expandablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for pokercc's ExpandableRecyclerView (io.github.pokercc:ExpandableRecyclerView, not
 * served): the drawer's album list in activity_main. Only the view itself is named (by
 * ActivityMainBinding), so it is a plain RecyclerView that layouts can inflate.
 */
public class ExpandableRecyclerView extends RecyclerView {

    public ExpandableRecyclerView(Context context) {
        super(context);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
