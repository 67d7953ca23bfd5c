/*
 * Declares the binding type for fragment_duplicated; inflate goes through the data-binding mapper,
 * which returns a concrete subclass. The included content_recyclerview binding is handed to
 * AbstractDuplicatedContentBinding and also kept here as content, so both names refer to one
 * object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sybevel.alvatix.R;

import app.databinding.AbstractDuplicatedContentBinding;
import app.databinding.MainFragmentBinding;

/**
 * The binding type DuplicatedFragment holds for fragment_duplicated; the mapper builds its subclass
 * FragmentDuplicatedBindingImpl. content is the included content_recyclerview (= includedContent).
 */
public abstract class FragmentDuplicatedBinding extends AbstractDuplicatedContentBinding {

    public final MainFragmentBinding content;

    public FragmentDuplicatedBinding(Object _bindingComponent, View _root, MainFragmentBinding includedContent) {
        super(_bindingComponent, _root, includedContent);
        this.content = includedContent;
    }

    /**
     * Returns an unattached binding; the caller adds its root view where it needs it.
     */
    public static FragmentDuplicatedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDuplicatedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDuplicatedBinding>inflateInternal(inflater, R.layout.fragment_duplicated, root, attachToRoot, null);
    }
}
