/*
 * Forwards a dialog's dismiss event to the DismissCallback reached through its owner's d.d field,
 * and does nothing when that callback is null.
 */
package app.viewer.dialog;

import android.content.DialogInterface;

import listener.DismissCallback;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final com.stfalcon.imageviewer.viewer.dialog.a_2 owner;

    public DismissListener(com.stfalcon.imageviewer.viewer.dialog.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DismissCallback callback = this.owner.d.d;
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
