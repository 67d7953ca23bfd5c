package constants;

/**
 * A constant that the shrinker left read but unused at its call sites.
 */
public final class Constants {
    public static final int VALUE = 0;

    private Constants() {
    }
}
