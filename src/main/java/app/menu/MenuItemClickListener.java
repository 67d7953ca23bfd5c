package app.menu;

/**
 * Listener for menu entry clicks.
 *
 * @see PowerMenu
 */
public interface MenuItemClickListener {

    /**
     * Receives the clicked row's position and the entry at that position.
     */
    void onItemClick(int position, Object item);
}
