package com.sybevel.alvatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sybevel.alvatix.R;

import app.databinding.AbstractPhotoListContentBinding;
import app.databinding.MainFragmentBinding;

/**
 * The binding type HomeFragment holds for fragment_home; the mapper builds its subclass
 * FragmentHomeBindingImpl. content is the included content_recyclerview (= includedContent).
 */
public abstract class FragmentHomeBinding extends AbstractPhotoListContentBinding {

    public final MainFragmentBinding content;

    public FragmentHomeBinding(Object _bindingComponent, View _root, MainFragmentBinding includedContent) {
        super(_bindingComponent, _root, includedContent);
        // content and includedContent are the same binding. The superclass keeps it too, and this
        // field exposes it under the include's id.
        this.content = includedContent;
    }

    /**
     * With no parent and attachToRoot false, the caller attaches the root view itself.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, null);
    }
}
