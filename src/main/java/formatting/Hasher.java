package formatting;

import java.util.Arrays;

import checks.Preconditions;

/**
 * Kotlin's String.format(format, *args) as the decompiled code calls it: the first count
 * arguments, then the expression name for the null check.
 */
public final class Hasher {
    private Hasher() {
    }

    public static String format(Object[] args, int count, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Preconditions.checkNotNullExpressionValue(expression, result);
        return result;
    }
}
