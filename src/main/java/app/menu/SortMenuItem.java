/*
 * Holds one menu entry's title and a mutable selected flag that the adapters set and clear.
 */
package app.menu;

public final class SortMenuItem {
    public boolean selected;
    public final CharSequence title;

    public SortMenuItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }
}
