/*
 * Per-thumb snapshot of the value, its display text and whether it sits at either end.
 */
package app.rangeslider;

public final class IndicatorState {
    public float value;
    public String text;
    public boolean isMinimum;
    public boolean isMaximum;

    @Override
    public final String toString() {
        return "indicatorText: " + text + " ,isMin: " + isMinimum + " ,isMax: " + isMaximum;
    }
}
