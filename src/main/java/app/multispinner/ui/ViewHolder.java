/*
 * Caches a row's label and checkbox so recycled rows skip lookups.
 */
package app.multispinner.ui;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ViewHolder {
    public TextView labelView;
    public CheckBox checkBox;
}
