/*
 * Contract for receiving a named analytics event together with its Bundle of parameters.
 */
package analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String name, Bundle bundle);
}
