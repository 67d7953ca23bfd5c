/*
 * One spinner row: id, shown label, checked state and attached data.
 */
package app.multispinner.ui;

public final class SpinnerItem {
    public long itemId;
    public String label;
    public boolean selected;
    public Object data;
}
