package com.sybevel.alvatix;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Drawer opened: refreshes the drawer's recycle-bin size (MainDrawerListener).
 */
public final class MainActivity$onCreate$17$onDrawerOpened$1 implements Function2<Object, Continuation, Object> {
    public final MainActivity activity;

    public MainActivity$onCreate$17$onDrawerOpened$1(MainActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        return activity.refreshTrashSize(continuation);
    }
}
