package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.sybevel.alvatix.MainActivity;
import com.sybevel.alvatix.R;

import app.ui.ClickHandler;
import app.ui.OnItemClickListener;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

/**
 * Binding for the main activity layout; it holds the included app bar binding and routes root
 * clicks to the activity.
 */
public final class ActivityMainBinding extends AbstractActivityMainBinding implements OnItemClickListener {

    public final ConstraintLayout rootLayout;
    public final ClickHandler mCallback;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll() sets the full-invalidation
     * value of 4.
     */
    public long mDirtyFlags = -1;

    public ActivityMainBinding(View rootView) {
        // Collects 14 views from the hierarchy; INCLUDES places the included app bar at slot 3 and
        // VIEW_IDS maps the remaining ids to slots 4 through 13.
        this(rootView, mapBindings(null, rootView, 14, INCLUDES, VIEW_IDS));
    }

    private ActivityMainBinding(View rootView, Object[] bindings) {
        super(null, rootView
                  , (MainToolbarBinding) bindings[3], (Button) bindings[11]
                  , (DrawerLayout) bindings[1], (ImageView) bindings[9], (ConstraintLayout) bindings[5]
                  , (ExpandableRecyclerView) bindings[7], (NavigationView) bindings[4], (ConstraintLayout) bindings[12]
                  , (TextView) bindings[10]
        );
        // The cast must match the include registered for slot 3, or construction fails with a
        // ClassCastException.
        MainToolbarBinding mainToolbarBinding = (MainToolbarBinding) bindings[3];
        Button buttonEmptyTrashcan = (Button) bindings[11];
        DrawerLayout navigationDrawer = (DrawerLayout) bindings[1];
        ImageView imageviewTrashcan = (ImageView) bindings[9];
        ConstraintLayout layoutBanner = (ConstraintLayout) bindings[5];
        ExpandableRecyclerView mainRecyclerView = (ExpandableRecyclerView) bindings[7];
        ConstraintLayout mainTrashView = (ConstraintLayout) bindings[8];
        NavigationView navView = (NavigationView) bindings[4];
        TextView progressTextView = (TextView) bindings[13];
        ConstraintLayout spinKit = (ConstraintLayout) bindings[12];
        TextView textViewPremiumAccess = (TextView) bindings[6];
        TextView textViewTrashcanSize = (TextView) bindings[10];

        // The argument order must match the superclass constructor; several looked-up views, such
        // as slot 13 and slot 6, are not passed on.
        // Links the included binding back to this one through setContainedBinding, so the child is tied to
        // its parent; the null check covers a layout variant without the include.
        ViewDataBinding contentBinding = appBarMain;
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        drawerLayout.setTag(null);
        ConstraintLayout activityMainLayout = (ConstraintLayout) bindings[0];
        activityMainLayout.setTag(null);
        // Slot 2 has no VIEW_IDS entry and no include entry, so it is filled by the default tag
        // lookup in mapBindings.
        rootLayout = (ConstraintLayout) bindings[2];
        rootLayout.setTag(null);
        // Tags the root view with this binding so a later lookup on the same view finds this
        // instance.
        rootView.setTag(R.id.dataBinding, this);
        // A single shared listener reused on every rebind instead of creating one per pass.
        mCallback = new ClickHandler(this, 1, 0);
        // Runs last, after all fields are set, because it marks the binding dirty and schedules a
        // pass that reads them.
        invalidateAll();
    }

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // The size 14 must equal the view count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        String[] includedLayoutNames = new String[]{"app_bar_main"};
        int[] includedSlots = new int[]{3};
        int[] includedLayoutIds = new int[]{R.layout.app_bar_main};
        // Registers the app_bar_main include under parent slot 1, placing it in binding slot 3.
        INCLUDES.setIncludes(1, includedLayoutNames, includedSlots, includedLayoutIds);
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.nav_view, 4);
        VIEW_IDS.put(R.id.layoutBanner, 5);
        VIEW_IDS.put(R.id.textViewPremiumAccess, 6);
        VIEW_IDS.put(R.id.main_recycler_view, 7);
        VIEW_IDS.put(R.id.main_trash_view, 8);
        VIEW_IDS.put(R.id.imageview_trashcan, 9);
        VIEW_IDS.put(R.id.textview_trashcan_size, 10);
        VIEW_IDS.put(R.id.button_empty_trashcan, 11);
        VIEW_IDS.put(R.id.spin_kit, 12);
        VIEW_IDS.put(R.id.progressTextView, 13);
    }

    @Override
    protected final void executeBindings() {
        // Reads and clears the flags under the lock, so an invalidateAll() racing with this pass is kept for
        // the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is attached only after a full invalidation
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
        // Always forwards to the child, even when this binding has nothing dirty.
        executeBindingsOn(appBarMain);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or the included one has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 4 is the only bit executeBindings() checks; setting it makes the next pass attach the click
                // listener.
                mDirtyFlags = 4;
        }
        // Invalidates the child before scheduling, so one pass refreshes both.
        appBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(View rootView, int position) {
        // Reads the field into a local once, so a concurrent clear between the check and the call
        // cannot cause a null dereference.
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            mainActivity.onBinClick(rootView);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (databinding.BR.activity == variableId) {
            setActivity((MainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields in this layout
        return false;
    }
}
