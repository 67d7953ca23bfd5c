/*
 * Immutable pair of a name string and a value string, whose equality and hash cover both.
 */
package com.sybevel.alvatix.database;

import kotlin.jvm.internal.Intrinsics;

public final class JpOption {
    public final String name;

    public final String value;

    public JpOption(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");

        this.name = name;
        this.value = value;
    }

    /**
     * The no-argument form sets both strings to empty, so any two default instances are equal and
     * hash alike.
     */
    public JpOption() { this("", ""); }

    public final int hashCode() {
        // The constructor checks guarantee both strings are non-null, so no null handling is
        // needed here.
        int hash = this.name.hashCode();
        hash = hash * 31 + this.value.hashCode();
        return hash;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JpOption)) return false;

        if (!Intrinsics.areEqual(this.name, ((JpOption)other).name)) return false;
        if (!Intrinsics.areEqual(this.value, ((JpOption)other).value)) return false;

        return true;
    }

    public final String toString() {
        return "JpOption(name="
                + this.name
                + ", value="
                + this.value
                + ")";
    }
}
