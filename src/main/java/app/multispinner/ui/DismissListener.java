/*
 * Dialog button listener that cancels the dialog, whichever button was pressed.
 */
package app.multispinner.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
