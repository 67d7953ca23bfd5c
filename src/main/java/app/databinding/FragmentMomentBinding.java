/*
 * Base binding of fragment_moment, whose one view field is the included main fragment content;
 * both inflate overloads go through ViewDataBinding with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sybevel.alvatix.R;

public abstract class FragmentMomentBinding extends ViewDataBinding {

    public final MainFragmentBinding includedContent;

    public FragmentMomentBinding(Object _bindingComponent, View _root, MainFragmentBinding includedContent) {
        // One local field slot, matching the single included binding.
        super(_bindingComponent, _root, 1);
        this.includedContent = includedContent;
    }

    public static final int NO_ID = 0;

    public static FragmentMomentBinding inflate(LayoutInflater inflater) {
        // With a null parent the root comes back detached.
        return inflate(inflater, null, false);
    }

    public static FragmentMomentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentMomentBinding>inflateInternal(inflater, R.layout.fragment_moment, root, attachToRoot, null);
    }

}
