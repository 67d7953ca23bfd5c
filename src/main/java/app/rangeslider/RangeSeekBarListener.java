/*
 * Receives touch start, range changes with left and right values, and touch stop.
 */
package app.rangeslider;

import com.jaygoo.widget.RangeSeekBar;

public interface RangeSeekBarListener {
    void onStartTrackingTouch();

    void onRangeChanged(RangeSeekBar rangeseekbar, float leftValue, float rightValue);

    void onStopTrackingTouch();
}
