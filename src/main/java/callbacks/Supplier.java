package callbacks;

/**
 * Supplies a value, as handed to {@link ResultCallback}.
 */
public interface Supplier {
    /**
     * Called to retrieve the value.
     *
     * @return {@link Object}
     */
    Object get();
}
