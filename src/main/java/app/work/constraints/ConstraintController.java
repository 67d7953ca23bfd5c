/*
 * A constraint controller whose overridden methods each switch on constraintType. a() returns the
 * schedulerLimit fixed at construction, b() tests the WorkSpec's j field in the way that type
 * needs, and c() decides from a tracked value whether the constraint is currently unmet.
 * ConstraintEmitter sends ConstraintsNotMet carrying a() whenever c() returns true, and
 * ConstraintsMet otherwise.
 */
package app.work.constraints;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.controllers.a_2;
import androidx.work.impl.model.WorkSpec;

import s2.NetworkState;

import u2.BroadcastReceiverConstraintTracker;
import u2.ConstraintTracker;

/**
 * A constraint controller whose checks depend on the constraint type given at construction.
 */
public final class ConstraintController extends a_2 {
    public final int constraintType;
    public final int schedulerLimit;

    /**
     * A broadcast-receiver tracker always gets type 1 and limit 5.
     */
    public ConstraintController(BroadcastReceiverConstraintTracker tracker) {
        super(tracker);

        int intValue = 1;
        this.constraintType = intValue;
        this.schedulerLimit = 5;
    }

    public ConstraintController(ConstraintTracker tracker, int constraintType) {
        super(tracker);
        this.constraintType = constraintType;
        // Types 2 and 3 get 7, type 4 gets 9, and any other type, including 0, gets 6.
        switch (constraintType) {
            case 2:
            case 3:
                this.schedulerLimit = 7;
                break;
            case 4:
                this.schedulerLimit = 9;
                break;
            default:
                this.schedulerLimit = 6;
        }
    }

    @Override
    public final int a() {
        return schedulerLimit;
    }

    @Override
    public final boolean b(WorkSpec spec) {
        int intValue = constraintType;
        switch (intValue) {
            case 0:
                return spec.j.b;
            case 1:
                return spec.j.d;
            case 2:
                // Type 2 applies only when the required network type is exactly CONNECTED.
                return spec.j.a == NetworkType.CONNECTED;
            case 3:
                NetworkType networkType = spec.j.a;
                // Type 3 matches UNMETERED, and from API 30 also TEMPORARILY_UNMETERED.
                if (networkType == NetworkType.UNMETERED ||
                        (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED)
                ) {
                    return true;
                }

                return false;
            default:
                return spec.j.e;
        }
    }

    @Override
    public final boolean c(Object value) {
        // Types 0 and 1 and every type other than 2 or 3 read the value as a Boolean and report
        // unmet when it is false; a non-Boolean value throws ClassCastException and null throws
        // NullPointerException.
        switch (constraintType) {
            case 0:
                int i = 0;
                boolean booleanValue = (boolean) value;
                switch (i) {
                    default:
                        return !booleanValue;
                }
            case 1:
                i = 0;
                booleanValue = (boolean) value;
                switch (i) {
                    default:
                        return !booleanValue;
                }
            default:
                i = 0;
                booleanValue = (boolean) value;
                switch (i) {
                    default:
                        return !booleanValue;
                }
            case 2:
                return isValueConstrained((NetworkState)value);
            case 3:
                return isValueConstrained((NetworkState)value);
        }
    }

    public final boolean isValueConstrained(NetworkState state) {
        int intValue = this.constraintType;
        switch (intValue) {
            case 2:
                int i = Build.VERSION.SDK_INT;
                boolean z = state.isConnected;
                // Type 2 needs a connection, plus validation from API 26. For example, on API 28 a
                // connected but unvalidated network returns true, meaning unmet.
                return (i >= 26 ? z && state.isValidated: z) == false;
            default:
                // Reached for type 3: unmet unless the network is connected and unmetered, so a
                // connected metered network returns true.
                return !(state.isConnected && !state.isMetered);
        }
    }
}
