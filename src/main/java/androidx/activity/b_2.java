/*
 * Copies a BackEvent's four values into final fields when it is built, through the shared a_2
 * helper, and prints them in toString.
 */
package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    // touch x position
    public final float a;
    // touch y position
    public final float b;
    // gesture progress
    public final float c;
    // edge the swipe started from
    public final int d;

    /**
     * A null event throws before any field is set.
     */
    public b_2(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        a_2 backEventHelper = a_2.a;
        this.a = backEventHelper.d(backEvent);
        this.b = backEventHelper.e(backEvent);
        this.c = backEventHelper.b(backEvent);
        this.d = backEventHelper.c(backEvent);
    }

    /**
     * For example, touchX 1, touchY 2, progress 0.5 and edge 0 print as
     * "BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BackEventCompat{touchX=");
        builder.append(this.a);
        builder.append(", touchY=");
        builder.append(this.b);
        builder.append(", progress=");
        builder.append(this.c);
        builder.append(", swipeEdge=");
        builder.append(this.d);
        builder.append('}');
        return builder.toString();
    }
}
