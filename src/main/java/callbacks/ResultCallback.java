package callbacks;

/**
 * Receives a {@link Supplier} of a result.
 */
public interface ResultCallback {
    /**
     * Hands the result to this callback.
     *
     * @param supplier supplier of the result.
     */
    void onResult(Supplier supplier);
}
