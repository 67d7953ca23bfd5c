/*
 * Wraps MainActivity's suspending loadDrawerAlbums as a Function2, so Java code can start it as a
 * coroutine body with a scope and a Continuation.
 */
package com.sybevel.alvatix;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Drawer opened: reloads the drawer's album list from the database (MainDrawerListener).
 */
public final class LoadDrawerAlbumsTask implements Function2<Object, Continuation, Object> {
    public final MainActivity activity;
    public final Context context;

    public LoadDrawerAlbumsTask(MainActivity activity, Context context, Continuation<?> completion) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        // The scope is ignored; the continuation lets the suspend function resume later, and the
        // result may be the suspension marker.
        return activity.loadDrawerAlbums(context, continuation);
    }
}
