/*
 * Drives pinch zoom for a file grid. Each scale step multiplies the grid class's static
 * scaleFactor by the gesture's factor and clamps the result between the fragment's minimum and
 * maximum. Because the field is static, every fragment of that class shares the zoom. Only when
 * getSpanCount returns a different value after the update does the listener save the factor in a
 * coroutine, set the new span on the layout manager and rebind the adapter, so small pinches cost
 * nothing.
 */
package com.sybevel.alvatix.ui.common;

import android.view.ScaleGestureDetector;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.lifecycle.LifecycleOwnerKt;

import app.lanvovik.BaseFileListAdapter;
import app.lanvovik.BasePagedFileGridAdapter;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FileGridScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    // 0 scales a BaseFileGridFragment, any other value a BasePagedFileGridFragment
    public final int scaleMode;
    public final Fragment fragment;

    public FileGridScaleListener(Fragment fragment, int mode) {
        this.scaleMode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        switch(scaleMode) {

            case 0:

                // The cast assumes mode 0 was paired with a BaseFileGridFragment; a mismatch
                // throws ClassCastException.
                BaseFileGridFragment fileGrid = (BaseFileGridFragment) fragment;
                int spanCount = fileGrid.getSpanCount();
                // Example: a scaleFactor of 2.0 times a gesture factor of 1.5 gives 3.0, which the
                // clamp below cuts to 2.5 if maxScale is 2.5.
                float scaledFactor = BaseFileGridFragment.scaleFactor * detector.getScaleFactor();
                BaseFileGridFragment.scaleFactor = scaledFactor;
                BaseFileGridFragment.scaleFactor = Math.max(fileGrid.minScale, Math.min(scaledFactor, fileGrid.maxScale));
                if (spanCount != fileGrid.getSpanCount()) {
                    LifecycleCoroutineScope gridScope = LifecycleOwnerKt.getLifecycleScope(fileGrid.self);
                    if (gridScope != null) {
                        // saveScaleFactor is launched in the lifecycle scope of fileGrid.self, so
                        // it is cancelled when that lifecycle is destroyed.
                        BuildersKt.launch(gridScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fileGrid.saveScaleFactor(continuation));
                    }
                    GridLayoutManager manager = fileGrid.gridLayoutManager;
                    if (manager != null) {
                        manager.setSpanCount(fileGrid.getSpanCount());
                    }
                    BaseFileListAdapter adapter = fileGrid.fileListAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                // Returning true marks the event handled, so the detector measures the next factor
                // from this step instead of accumulating.
                return true;

            default:

                // Same steps for the paged grid, using its minGridScale and maxGridScale bounds,
                // its own lifecycle scope and its paged adapter.
                BasePagedFileGridFragment pagedGrid = (BasePagedFileGridFragment) fragment;
                int prevSpanCount = pagedGrid.getSpanCount();
                float newScaleFactor = BasePagedFileGridFragment.scaleFactor * detector.getScaleFactor();
                BasePagedFileGridFragment.scaleFactor = newScaleFactor;
                BasePagedFileGridFragment.scaleFactor = Math.max(pagedGrid.minGridScale, Math.min(newScaleFactor, pagedGrid.maxGridScale));
                if (prevSpanCount != pagedGrid.getSpanCount()) {
                    LifecycleCoroutineScope pagedScope = LifecycleOwnerKt.getLifecycleScope(pagedGrid);
                    BuildersKt.launch(pagedScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> pagedGrid.saveScaleFactor(continuation));
                    GridLayoutManager manager = pagedGrid.gridLayoutManager;
                    if (manager != null) {
                        manager.setSpanCount(pagedGrid.getSpanCount());
                    }
                    BasePagedFileGridAdapter pagedAdapter = pagedGrid.adapter;
                    if (pagedAdapter != null) {
                        pagedAdapter.notifyDataSetChanged();
                    }
                }
                return true;
        }

    }

}
