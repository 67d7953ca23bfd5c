/*
 * Provides one shared AtomicBoolean flag that starts as false; loading the class also requests a
 * logger named after it.
 */
package app.util;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class LogGuard {
    public static final AtomicBoolean loggedOnce;

    static {
        Logger.getLogger(LogGuard.class.getName());
        loggedOnce = new AtomicBoolean(
                false);
    }
}
