package share;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.ArrayList;

/**
 * The state of a share intent as androidx.core's ShareCompat.IntentBuilder keeps it; the settings
 * screen fills it and starts the chooser itself.
 */
public final class ShareIntentBuilder {
    public final Context context;
    public final Intent intent;
    public CharSequence chooserTitle;
    public ArrayList toAddresses;
    public ArrayList ccAddresses;
    public ArrayList bccAddresses;
    public ArrayList streams;

    /**
     * The int argument is a leftover of the shrunk constructor and is not used.
     */
    public ShareIntentBuilder(Context context, int unused) {
        this.context = context;
        this.intent = new Intent().setAction(Intent.ACTION_SEND);
        // The calling package is written under both the androidx and the older support key, so
        // receivers built with either library can read it.
        this.intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        this.intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        // The share target opens as its own document rather than inside this app's task.
        this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        Context base = context;
        // The loop unwraps ContextWrapper layers until an Activity turns up. An application or
        // other non-activity context adds no calling-activity extras.
        while (base instanceof ContextWrapper) {
            if (base instanceof Activity) {
                this.intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", ((Activity) base).getComponentName());
                this.intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", ((Activity) base).getComponentName());
                break;
            }
            base = ((ContextWrapper) base).getBaseContext();
        }
    }

    /**
     * Puts the given addresses in front of those the extra already holds.
     */
    public void combineArrayExtra(String extra, ArrayList add) {
        String[] current = this.intent.getStringArrayExtra(extra);
        int currentLength = current != null ? current.length : 0;
        // Example: the extra holds [a] and add is [b, c], so the result is [b, c, a]. add must
        // hold only Strings.
        String[] result = new String[add.size() + currentLength];
        add.toArray(result);
        if (current != null) {
            // This overwrites the null that toArray writes after the list's last element when the
            // array is longer than the list.
            System.arraycopy(current, 0, result, add.size(), currentLength);
        }
        this.intent.putExtra(extra, result);
    }
}
