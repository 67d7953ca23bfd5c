package dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.internal.button.DialogActionButton;

/**
 * Material Dialogs' getActionButton extension (DialogActionExtKt) as Java callers name it.
 */
public final class DialogButtons {
    private DialogButtons() {
    }

    public static DialogActionButton getActionButton(MaterialDialog dialog, WhichButton which) {
        return DialogActionExtKt.getActionButton(dialog, which);
    }
}
