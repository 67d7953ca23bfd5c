package app.viewer.dialog;

import android.content.DialogInterface;

/**
 * Reacts to the dialog being shown by passing the owner's d.j and c values to f on the owner's b
 * field; all state comes from the owner held since construction.
 */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final com.stfalcon.imageviewer.viewer.dialog.a_2 owner;

    public ShowListener(com.stfalcon.imageviewer.viewer.dialog.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        com.stfalcon.imageviewer.viewer.dialog.a_2 viewer = this.owner;
        viewer.b.f(viewer.d.j, viewer.c);
    }
}
