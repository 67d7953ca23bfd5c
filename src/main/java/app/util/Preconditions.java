package app.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null check (kotlin.jvm.internal.Intrinsics) as the decompiled code calls it.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
