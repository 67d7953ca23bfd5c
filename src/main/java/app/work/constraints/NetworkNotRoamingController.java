/*
 * Matches work whose required network type is NOT_ROAMING and reports when the current network
 * fails that need. c() treats a lost connection as unmet on every API level, and from API 24 also
 * a roaming network. a() returns 7, which ConstraintEmitter carries in ConstraintsNotMet.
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
 * Controls work that requires a non-roaming network connection.
 */

public final class NetworkNotRoamingController extends a_2 {

    public final int schedulerLimit;

    static {
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
        this.schedulerLimit = 7;
    }

    @Override
    public final int a() {
        return schedulerLimit;
    }

    @Override
    public final boolean b(WorkSpec workSpec) {
        return workSpec.j.a == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean c(Object networkState) {
        NetworkState state = (NetworkState) networkState;
        int i = Build.VERSION.SDK_INT;
        boolean isConnected = state.isConnected;
        // Below API 24 only connectivity is checked.
        if (i < 24) {
            Logger.get().getClass();
            return !state.isConnected;
        }
        // For example, on API 26 a connected network that is roaming returns true, meaning unmet.
        return !isConnected || !state.isNotRoaming;
    }
}
