/*
 * Ties navigation drawer movement to MainActivity's UI. The spinKit view is hidden as soon as the
 * drawer moves or opens, and ad visibility is recomputed whenever the drawer opens or closes.
 * Opening also launches two coroutines in the activity's lifecycle scope: one refreshes the trash
 * size and the other loads the albums shown in the drawer.
 */
package com.sybevel.alvatix;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener;

import androidx.lifecycle.LifecycleOwnerKt;

public final class MainDrawerListener extends SimpleDrawerListener {
    public final MainActivity activity;

    public MainDrawerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDrawerSlide(View view, float slideOffset) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        // spinKit may be null, so each use is guarded. onDrawerSlide fires repeatedly during a
        // drag, and hiding a view that is already gone changes nothing.
        View spinKit = this.activity.spinKit;
        if (spinKit != null) {
            spinKit.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        this.activity.updateAdVisibility();
    }

    @Override
    public final void onDrawerOpened(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        MainActivity mainActivity = this.activity;
        // Neither task waits for the other, so their results may arrive in either order.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshTrashSizeTask(mainActivity, null));
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDrawerAlbumsTask(mainActivity, mainActivity, null));
        mainActivity.updateAdVisibility();
        View spinKit = mainActivity.spinKit;
        if (spinKit != null) {
            spinKit.setVisibility(View.GONE);
        }
    }
}
