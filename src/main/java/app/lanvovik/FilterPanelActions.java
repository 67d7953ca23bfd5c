package app.lanvovik;

import android.widget.Button;

import kotlin.Pair;

/**
 * Callbacks for a filter panel.
 */
public interface FilterPanelActions {
    void onApply();

    Pair getRange();

    void onReset();

    void refreshSelection();

    void onDismiss();

    void bindButton(Button button);
}
