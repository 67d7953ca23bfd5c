package logging;

import android.util.Log;

import logevent.LogEvent;

/**
 * A LogListener that does nothing with events beyond checking whether debug logging is enabled
 * for the Crashlytics tag.
 */
public final class CrashlyticsLogListener implements LogListener {
  // The tag checked for debug logging.
  private static final String TAG = "FirebaseCrashlytics";

  /**
   * Checks whether debug logging is enabled; the event itself is ignored.
   *
   * @param event The log event.
   */
  @Override
  public final void log(LogEvent event) {
    // The result is discarded, so this call has no effect on the event and never writes a log
    // line.
    Log.isLoggable(TAG, Log.DEBUG);
  }
}
