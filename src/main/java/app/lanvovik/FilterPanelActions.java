package app.lanvovik;

import android.widget.Button;

import kotlin.Pair;

/**
 * Callbacks of MainActivity's select and compression panels: select all (getRange), deselect
 * (onReset), smart select (onApply), compression OK (onDismiss).
 */
public interface FilterPanelActions {
    void onApply();

    Pair getRange();

    void onReset();

    void refreshSelection();

    void bindButton(Button button);

    void onDismiss();
}
