package app.lanvovik;

import android.widget.Button;

import kotlin.Pair;

/**
 * Callbacks of MainActivity's select and compression panels: select all (selectAllFiles), deselect
 * (deselectAllFiles), smart select (selectAllExceptFirst), compression OK (compressSelection).
 */
public interface FilterPanelActions {
    void selectAllExceptFirst();

    Pair selectAllFiles();

    void deselectAllFiles();

    void refreshSelection();

    void bindButton(Button button);

    void compressSelection();
}
