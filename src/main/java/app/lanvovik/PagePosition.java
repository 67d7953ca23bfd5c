package app.lanvovik;

/**
 * Holds an offset and an item count.
 */
public final class PagePosition {
    public final long offset;
    public final int count;

    public PagePosition(long offset, int count) {
        this.offset = offset;
        this.count = count;
    }
}
