package app.lanvovik;

import android.widget.Button;

import kotlin.Pair;

/**
 * Callbacks for a filter panel.
 */
public interface FilterPanelActions {
    void onApply();

    Pair getSelection();

    void onReset();

    void onToggleSuggestions();

    void bindButton(Button button);
}
