/*
 * Holds the single removeAll navigation argument as an immutable value with value-based equality,
 * hashing and string form.
 */
package app.bin;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class BinFragmentArgs implements NavArgs {
    public final boolean removeAll;

    public BinFragmentArgs(boolean removeAll) {
        this.removeAll = removeAll;
    }

    /**
     * A missing removeAll key yields false, so an empty Bundle gives removeAll=false. The class
     * loader is set before the value is read.
     */
    public static final BinFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNull(bundle, "bundle");
        bundle.setClassLoader(BinFragmentArgs.class.getClassLoader());
        return new BinFragmentArgs(bundle.containsKey("removeAll") ? bundle.getBoolean("removeAll") : false);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BinFragmentArgs) && this.removeAll == ((BinFragmentArgs) obj).removeAll;
    }

    /**
     * Returns 1 for true and 0 for false, so equal instances always hash alike.
     */
    public final int hashCode() {
        boolean value = this.removeAll;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public final String toString() {
        return "BinFragmentArgs(removeAll=" + this.removeAll + ")";
    }
}
