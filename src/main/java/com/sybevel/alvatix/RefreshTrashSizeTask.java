/*
 * Wraps MainActivity's suspending refreshTrashSize as a Function2 coroutine body. The scope
 * argument is unused, and the continuation handed to invoke drives the resume.
 */
package com.sybevel.alvatix;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Drawer opened: refreshes the drawer's recycle-bin size (MainDrawerListener).
 */
public final class RefreshTrashSizeTask implements Function2<Object, Continuation, Object> {
    public final MainActivity activity;

    public RefreshTrashSizeTask(MainActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        return activity.refreshTrashSize(continuation);
    }
}
