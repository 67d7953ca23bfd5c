package logging;

import logevent.LogEvent;

/** Handles logging events. */
public interface LogListener {

  /**
   * Called when a log event occurs.
   *
   * @param logEvent The log event that occurred.
   */
  void log(LogEvent logEvent);
}
