/*
 * Click callback that section header holders set on their data binding.
 */
package app.lanvovik;

import android.view.View;

public interface SectionClickHandler {
    void onClick(View view);
}
