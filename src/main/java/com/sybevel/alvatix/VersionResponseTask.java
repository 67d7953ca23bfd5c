package com.sybevel.alvatix;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The version check's answer, handled on the main screen's lifecycle scope (HttpCallback, action 0).
 */
public final class VersionResponseTask implements Function2<Object, Continuation, Object> {
    public final MainActivity activity;
    public final String body;

    public VersionResponseTask(MainActivity activity, String body, Continuation<?> completion) {
        this.activity = activity;
        this.body = body;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        activity.onVersionResponse(body);
        return kotlin.Unit.INSTANCE;
    }
}
