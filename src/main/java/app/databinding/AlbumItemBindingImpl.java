/*
 * Binds one album row and turns a click on it into navigation. mapBindings gathers the views into
 * a five-slot array, and the constructor fills the fields. It also builds one ClickHandler and
 * calls invalidateAll to schedule the first pass. When bit 0x4 is set, executeBindings puts the
 * handler on the root. When bit 0x1 or 0x4 is set and a category exists, it copies the category's
 * name, size and picture into the views. onItemClick reads mAlbumCategory and albumClickHandler at
 * click time and picks a destination from the category id. mDirtyFlags is read and written under
 * synchronized(this).
 */
package app.databinding;

import android.os.Bundle;
import android.os.Environment;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sybevel.alvatix.MainActivity;
import com.sybevel.alvatix.R;
import com.sybevel.alvatix.database.JpAlbumCategory;

import java.io.File;

import app.media.FileFormatter;
import app.ui.ClickHandler;
import app.ui.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import listeners.AlbumClickHandler;

@SuppressWarnings("unchecked")
public final class AlbumItemBindingImpl extends AlbumItemBindingBase implements OnItemClickListener {

    // map initialization
    public static final SparseIntArray IDS = new SparseIntArray();

    static{
        // Slots 1 to 4 are found by these ids. Slot 0 is cast to ConstraintLayout and kept in
        // rootLayout.
        IDS.put(R.id.item_main_imageDraweeView, 1);
        IDS.put(R.id.title, 2);
        IDS.put(R.id.textViewFileSize, 3);
        IDS.put(R.id.divider2, 4);
    }


    /**
     * Starts at -1 so a pass counts as pending; the constructor's invalidateAll replaces it with
     * 0x4.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final ClickHandler callback0;

    public AlbumItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, null, IDS));

    }

    private AlbumItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (View) bindings[4]
                , (SimpleDraweeView) bindings[1], (TextView) bindings[3]
                , (TextView) bindings[2]
        );

        // The root is held in this class rather than the base, because only this class attaches
        // the row click to it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // root tag and listener setup
        root.setTag(R.id.dataBinding, this);

        // This is the only callback, and onItemClick does not look at the position it receives.
        this.callback0 = new ClickHandler(this, 1, 0);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return !(mDirtyFlags == 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }

        // Bit 0x4 comes only from invalidateAll. The root listener is therefore attached on the
        // first pass and after a full invalidate, not when the category changes.
        if ((localDirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.callback0);

        }
        JpAlbumCategory category = this.mAlbumCategory;
        // The mask 0x5 joins bit 0x1 from setAlbumCategory and bit 0x4 from invalidateAll.
        // Example: setAlbumCategory leaves the flags at 0x1. Then 0x1 & 0x5 is 1, so the texts and
        // picture are rebound, while 0x1 & 0x4 is 0 and the listener is left alone. With no
        // category yet, the views keep what they already showed.
        if ((localDirtyFlags & 0x5L) != 0 && category != null) {
            // Name, size (none for the -1 of the compressed and loading rows), latest picture or the row's icon.
            this.title.setText(category.albumName);
            this.textViewFileSize.setText(category.albumSize == -1L ? "" : FileFormatter.formatSize(category.albumSize));
            if (category.latestFilepath.isEmpty()) {
                this.itemMainImageDraweeView.setImageResource(category.iconDrawable);
            } else {
                this.itemMainImageDraweeView.setImageURI("file://" + category.latestFilepath);
            }
        }
    }

    @Override
    public final void onItemClick(View view,int position) {
        JpAlbumCategory jpAlbumCategoryModel = this.mAlbumCategory;
        AlbumClickHandler listener = this.albumClickHandler;
        // With no click handler set the click does nothing, so the category check below is also
        // skipped.
        if (listener != null) {
            {

                // Throws a NullPointerException naming jpAlbumCategory if a click arrives before
                // any category was set.
                Intrinsics.checkNotNull(jpAlbumCategoryModel, "jpAlbumCategory");
                long categoryId = jpAlbumCategoryModel.id;
                final MainActivity activity = listener.activity;
                // Non-negative ids are real albums, negative ids are special categories
                if (categoryId > -1L){
                    activity.navigateToAlbum(jpAlbumCategoryModel.albumPath);
                }else if (categoryId == -1){
                    activity.navigateToAlbum("");
                }else if(categoryId == -2){
                    activity.navigateTo(R.id.nav_duplicated, null);
                    activity.getAnalytics().logEvent("SEARCH_DUP", new Bundle());
                }
                else if(categoryId == -3){
                    activity.navigateTo(R.id.nav_similar, null);
                    activity.getAnalytics().logEvent("SEARCH_SIM", new Bundle());
                }else if(categoryId == -4){
                    activity.navigateTo(R.id.nav_moment, null);
                    activity.getAnalytics().logEvent("SEARCH_MOMENT", new Bundle());
                }else if(categoryId == -5){
                    activity.navigateTo(R.id.nav_bigfile, null);
                    activity.getAnalytics().logEvent("SEARCH_FILESIZE", new Bundle());
                }else if(categoryId == -6){
                    // The folder is the compressed subfolder of the shared public Pictures
                    // directory; it is created when missing, before navigating to it.
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/compressed";
                    File compressedFolder = new File(path);
                    if (!compressedFolder.exists()) {
                        compressedFolder.mkdir();
                    }
                    activity.navigateToAlbum(path);
                }
            }
        }
    }

    @Override
    public final void setAlbumCategory(JpAlbumCategory albumCategory) {
        // Stored before the flag is raised, so the scheduled pass reads the new category.
        this.mAlbumCategory = albumCategory;
        synchronized (this) {
            // Bit 0x1 rebinds the row's name, size and picture; clicks read mAlbumCategory directly.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that albumCategory changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(databinding.BR.albumCategory);
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (databinding.BR.albumCategory == variableId) {
            setAlbumCategory((JpAlbumCategory) variable);
        } else if (databinding.BR.albumClickHandler == variableId) {
            // Stored directly, with no dirty bit or rebind, because the handler is only read when
            // a click arrives.
            this.albumClickHandler = (AlbumClickHandler) variable;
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
