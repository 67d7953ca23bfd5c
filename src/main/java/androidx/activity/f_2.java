/*
 * Runs one of two setup calls when a context becomes available, chosen by a: 0 calls
 * ComponentActivity.g, and any other value casts the activity to b0_2 and calls b0_2.h. The
 * context argument is not used.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.b0_2;

import contextaware.ContextAvailableListener;

public final class f_2 implements ContextAvailableListener {
    public final int a;
    public final ComponentActivity b;

    /**
     * The parameter order (activity, then kind) is the reverse of the field order.
     */
    public f_2(ComponentActivity b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int kind = this.a;
        ComponentActivity activity = this.b;
        switch (kind) {
            case 0:
                ComponentActivity.g(activity);
                return;
            default:
                b0_2.h((b0_2) activity);
                return;
        }
    }
}
