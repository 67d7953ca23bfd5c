/*
 * Contract for handing an app-exception Bundle to a handler; both the waiter and the logger
 * implement it.
 */
package analytics;

import android.os.Bundle;

public interface AppExceptionCallback {
    void onAppException(Bundle bundle);
}
