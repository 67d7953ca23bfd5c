package dialogs;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.internal.button.DialogActionButton;

/**
 * Hands on to material-dialogs' DialogActionExt.getActionButton for the Java callers.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static DialogActionButton getActionButton(MaterialDialog dialog, WhichButton which) {
        return DialogActionExtKt.getActionButton(dialog, which);
    }
}
