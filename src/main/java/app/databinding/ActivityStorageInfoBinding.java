/*
 * Declares the storage-info screen's views as final fields set once in the constructor and
 * inflates the layout through ViewDataBinding. The field names differ from the layout ids noted
 * beside them, so code uses the names while the XML and any lookup by id use the ids. Both inflate
 * overloads end in inflateInternal with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sybevel.alvatix.R;

/**
 * Base binding for activity_storage_info, with the names StorageInfoActivity reads; the id each
 * view has in the layout is given beside it. The guideline* views split the usage bar.
 */
public abstract class ActivityStorageInfoBinding extends ViewDataBinding {

    public final ConstraintLayout buttonBack;            // imageButtonClose
    public final ConstraintLayout layoutGraph;           // layoutStoragePercentage
    public final TextView textViewAvailable;             // textViewEmptyFileSize
    public final TextView textViewEtcSize;               // textViewEtcFileSize
    public final TextView textViewFreeSize;              // textViewFreeSpace
    public final TextView textViewDeviceName;            // textViewPhoneName
    public final TextView textViewPhotoSize;             // textViewPhotoFileSize
    public final TextView textViewVideoSize;             // textViewVideoFileSize
    public final View viewPercentColorEmpty;
    public final View viewPercentColorEtc;
    public final View viewPercentColorPhoto;
    public final View viewPercentColorVideo;
    public final View guidelineFree;                     // viewPercentEmpty
    public final View guidelineEtc;                      // viewPercentEtc
    public final View guidelinePhoto;                    // viewPercentPhoto
    public final View guidelineVideo;                    // viewPercentVideo

    public ActivityStorageInfoBinding(Object _bindingComponent, View _root, ConstraintLayout buttonBack, ConstraintLayout layoutGraph, TextView textViewAvailable, TextView textViewEtcSize, TextView textViewFreeSize, TextView textViewDeviceName, TextView textViewPhotoSize, TextView textViewVideoSize, View viewPercentColorEmpty, View viewPercentColorEtc, View viewPercentColorPhoto, View viewPercentColorVideo, View guidelineFree, View guidelineEtc, View guidelinePhoto, View guidelineVideo) {
        // Zero local field slots, unlike the main and moment bindings, which each reserve one.
        super(_bindingComponent, _root, 0);
        this.buttonBack = buttonBack;
        this.layoutGraph = layoutGraph;
        this.textViewAvailable = textViewAvailable;
        this.textViewEtcSize = textViewEtcSize;
        this.textViewFreeSize = textViewFreeSize;
        this.textViewDeviceName = textViewDeviceName;
        this.textViewPhotoSize = textViewPhotoSize;
        this.textViewVideoSize = textViewVideoSize;
        this.viewPercentColorEmpty = viewPercentColorEmpty;
        this.viewPercentColorEtc = viewPercentColorEtc;
        this.viewPercentColorPhoto = viewPercentColorPhoto;
        this.viewPercentColorVideo = viewPercentColorVideo;
        this.guidelineFree = guidelineFree;
        this.guidelineEtc = guidelineEtc;
        this.guidelinePhoto = guidelinePhoto;
        this.guidelineVideo = guidelineVideo;
    }

    public static ActivityStorageInfoBinding inflate(LayoutInflater inflater) {
        // With no parent the inflater drops the root's layout_ parameters and returns the view
        // detached, so the caller must add it, for example by passing getRoot() to setContentView.
        return inflate(inflater, null, false);
    }

    public static ActivityStorageInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's mapper chooses the concrete subclass by the layout id, and the generic
        // call casts it to this type, so a layout mapped to another binding fails here with
        // ClassCastException.
        return ViewDataBinding.<ActivityStorageInfoBinding>inflateInternal(inflater, R.layout.activity_storage_info, root, attachToRoot, null);
    }
}
