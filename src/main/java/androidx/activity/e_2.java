/*
 * Supplies a Bundle on request from one of three sources chosen by a: 0 a ComponentActivity, 1 a
 * b0_2, and any other value a t0_2, with b cast to match.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.t0_2;

import savedstate.BundleProvider;

public final class e_2 implements BundleProvider {
    public final int a;
    public final Object b;

    public e_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Bundle getBundle() {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                return ComponentActivity.f((ComponentActivity) target);
            case 1:
                return b0_2.i((b0_2) target);
            // Any value of a other than 0 or 1 lands here, so b must then be a t0_2.
            default:
                return ((t0_2) target).U();
        }
    }
}
