package app.lanvovik;

/**
 * One size section of the grids sorted by size: files of at least lowerBound bytes, headed by the string labelRes.
 */
public final class SizeBucket {
    public final long lowerBound;
    /**
     * A string resource id, not text; it is turned into text through a Context.
     */
    public final int labelRes;

    public SizeBucket(long lowerBound, int labelRes) {
        this.lowerBound = lowerBound;
        this.labelRes = labelRes;
    }
}
