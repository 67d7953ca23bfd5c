package selection;

/**
 * Ends a grid's selection: the bin's clean-up button clears the selected files through it.
 */
public interface ActionController {
    /**
     * Called when the selection has to be emptied.
     */
    void clearSelection();
}
