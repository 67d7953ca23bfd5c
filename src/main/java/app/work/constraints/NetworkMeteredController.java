/*
 * Matches work whose required network type is METERED and reports when the current network fails
 * that need. c() treats a lost connection as unmet on every API level, and from API 26 also an
 * unmetered network. a() returns 7, which ConstraintEmitter carries in ConstraintsNotMet.
 */
package app.work.constraints;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.controllers.a_2;
import androidx.work.impl.model.WorkSpec;

import n2.Logger;

import s2.NetworkState;

import u2.ConstraintTracker;

/**
 * Controls work that requires a metered network connection.
 */
public final class NetworkMeteredController extends a_2 {
     public final int schedulerLimit = 7;

    static {
        Logger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final int a() {
        return schedulerLimit;
    }

    @Override
    public final boolean b(WorkSpec workSpec) {
        return workSpec.j.a == NetworkType.METERED;
    }

    @Override
    public final boolean c(Object networkState) {
        NetworkState state = (NetworkState) networkState;
        int i = Build.VERSION.SDK_INT;
        boolean isConnected = state.isConnected;
        // Below API 26 only connectivity is checked.
        if (i < 26) {
            Logger.get().getClass();
            return !state.isConnected;
        }
        // For example, on API 29 a connected but unmetered network returns true, meaning unmet.
        return !isConnected || !state.isMetered;
    }
}
