/*
 * Abstract binding for an album row holding its picture, title, size text and divider. Besides the
 * four views fixed at construction, it keeps two mutable values. albumClickHandler is used when
 * the row is clicked, and mAlbumCategory is the row's data, set through setAlbumCategory in
 * AlbumItemBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sybevel.alvatix.database.JpAlbumCategory;

import listeners.AlbumClickHandler;

@SuppressWarnings("unchecked")
public abstract class AlbumItemBindingBase extends ViewDataBinding {


    public final View divider;

    public final SimpleDraweeView itemMainImageDraweeView;

    public final TextView textViewFileSize;

    public final TextView title;

    /**
     * Not final and not tracked by dirty flags: whatever is stored here when a click arrives is
     * what gets used.
     */
    public AlbumClickHandler albumClickHandler;
    public JpAlbumCategory mAlbumCategory;

    public abstract void setAlbumCategory(JpAlbumCategory albumCategory);

    public static final int DEFAULT_TAG = 0;
    public AlbumItemBindingBase(Object component, View root, View divider,
                                SimpleDraweeView itemMainImageDraweeView,
                                TextView textViewFileSize, TextView title) {
        super(component, root, 0);
        this.divider = divider;


        this.itemMainImageDraweeView = itemMainImageDraweeView;


        this.textViewFileSize = textViewFileSize;


        this.title = title;


    }

}
