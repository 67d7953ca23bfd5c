package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.jaygoo.widget.RangeSeekBar;
import com.sybevel.alvatix.FilterActivity;
import com.sybevel.alvatix.R;

/**
 * Binding for activity_filter: the media-type check boxes (their clicks go to the activity
 * variable), the period and file-size radio groups, the date buttons and texts, the size range bar
 * and the album-category spinner.
 */
public class ActivityFilterBinding extends ViewDataBinding {

    /**
     * Slots of views that have ids but no binding expressions. The two check boxes (slots 1 and 2)
     * are found through their binding tags instead, so they are absent here.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.periodRadioGroup, 3);
        VIEW_IDS.put(R.id.startDateText, 4);
        VIEW_IDS.put(R.id.startDateButton, 5);
        VIEW_IDS.put(R.id.endDateText, 6);
        VIEW_IDS.put(R.id.endDateButton, 7);
        VIEW_IDS.put(R.id.fileSizeRadioGroup, 8);
        VIEW_IDS.put(R.id.fileSizeSeekBar, 9);
        VIEW_IDS.put(R.id.maxFileSizeText, 10);
        VIEW_IDS.put(R.id.albumCategoryLayout, 11);
        VIEW_IDS.put(R.id.albumCategorySpinner, 12);
    }

    public final CheckBox checkBoxPhoto;
    public final CheckBox checkBoxVideo;
    public final RadioGroup periodRadioGroup;
    public final TextView startDateText;
    public final Button startDateButton;
    public final TextView endDateText;
    public final Button endDateButton;
    public final RadioGroup fileSizeRadioGroup;
    public final RangeSeekBar fileSizeSeekBar;
    public final TextView maxFileSizeText;
    public final ConstraintLayout albumCategoryLayout;
    public final MultiSpinnerSearch albumCategorySpinner;

    public FilterActivity mActivity;
    /**
     * Every bit set, so everything counts as dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public ActivityFilterBinding(View root) {
        // 13 slots: 0 is the root, 1 and 2 are the check boxes, and 3 to 12 are the ids listed in
        // VIEW_IDS.
        this(root, mapBindings(null, root, 13, null, VIEW_IDS));
    }

    private ActivityFilterBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.checkBoxPhoto = (CheckBox) bindings[1];
        this.checkBoxVideo = (CheckBox) bindings[2];
        this.periodRadioGroup = (RadioGroup) bindings[3];
        this.startDateText = (TextView) bindings[4];
        this.startDateButton = (Button) bindings[5];
        this.endDateText = (TextView) bindings[6];
        this.endDateButton = (Button) bindings[7];
        this.fileSizeRadioGroup = (RadioGroup) bindings[8];
        this.fileSizeSeekBar = (RangeSeekBar) bindings[9];
        this.maxFileSizeText = (TextView) bindings[10];
        this.albumCategoryLayout = (ConstraintLayout) bindings[11];
        this.albumCategorySpinner = (MultiSpinnerSearch) bindings[12];
        ((View) bindings[0]).setTag(null);
        this.checkBoxPhoto.setTag(null);
        this.checkBoxVideo.setTag(null);
        // Lets DataBindingUtil find this binding from its root view.
        setRootTag(root);
        // Schedules the first bind, so the listeners get set even before setActivity.
        invalidateAll();
    }

    public static ActivityFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, null);
    }

    public void setActivity(FilterActivity activity) {
        this.mActivity = activity;
        // The flags are guarded by this lock, because setters and the rebind may run on different
        // threads.
        synchronized (this) {
            // Bit 0x1 marks a changed activity and bit 0x2 a full invalidation. executeBindings
            // reacts to either one (mask 0x3).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // bind marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // android:onClick="@{activity::onCheckBoxPhotoClick}" and "@{activity::onCheckBoxVideoClick}"
        if ((dirtyFlags & 0x3L) != 0) {
            final FilterActivity activity = mActivity;
            // A null activity removes both listeners instead of keeping them bound to an old
            // activity.
            this.checkBoxPhoto.setOnClickListener(activity == null ? null : v -> activity.onCheckBoxPhotoClick(v));
            this.checkBoxVideo.setOnClickListener(activity == null ? null : v -> activity.onCheckBoxVideoClick(v));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, telling the caller this layout has no such variable.
        if (BR.activity == variableId) {
            setActivity((FilterActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }
}
