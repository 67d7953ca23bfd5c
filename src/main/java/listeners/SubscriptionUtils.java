/*
 * Static subscription checks backed by a process-wide flag and a SharedPreferences string.
 * isPremiumActive is true only when subscribed is set and hasSubscriptionType finds no stored
 * type. hasSubscriptionType splits the SUBSCRIPTION_TYPE value on commas and reports whether any
 * non-empty piece remains.
 */
package listeners;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import constants.Constants;
import prefs.SharedPrefs;

public abstract class SubscriptionUtils {
    public static final HashSet allowedKeys;
    public static final HashMap cache;
    /**
     * Static, so one value is shared by every caller in the process.
     */
    public static boolean subscribed;

    static {
        cache = new HashMap();
        allowedKeys = new HashSet();
    }


    public static boolean isPremiumActive(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // E.g. subscribed true with a stored "" gives true, while subscribed true with "monthly"
        // gives false.
        return subscribed && !hasSubscriptionType(context);
    }

    public static boolean hasSubscriptionType(Context context) {
        String prefsName = SharedPrefs.fileName(context);
        SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, 0);
        // A missing key falls back to "", which splits into one empty part and yields false; ",,"
        // also yields false, while "a," yields true.
        String subscriptionType = sharedPrefs.getString("SUBSCRIPTION_TYPE", "");
        if (subscriptionType == null) {
            return false;
        }
        // Parts split at the "," delimiter. Null or empty parts are skipped, and any remaining
        // part means true.
        Iterable parts = (Iterable) kotlin.text.StringsKt.split(subscriptionType, new String[]{","}, false, 0);
        ArrayList arrList = new ArrayList();
        Iterator it = parts.iterator();
        while (true) {
            if (!it.hasNext()) {
                if (arrList.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            } else {
                Object next = it.next();
                String part = (String) next;
                int unused = Constants.VALUE;
                if (part != null && part.length() != 0) {
                    arrList.add(next);
                }
            }
        }
    }
}
