package app.multispinner.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;

/**
 * Dialog button listener that only cancels the dialog, which also fires its cancel listener.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int polje) {
        AlertDialog.Builder dialogBuilder = MultiSpinnerSearch.W;
        dialog.cancel();
    }
}
