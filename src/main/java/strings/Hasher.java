package strings;

/**
 * String concatenation as Kotlin compiles it (kotlin.jvm.internal.Intrinsics.stringPlus).
 */
public final class Hasher {
    private Hasher() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
