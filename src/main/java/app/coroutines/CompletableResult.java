/*
 * A Job that can also hand back a result through getResult.
 */
package app.coroutines;

public interface CompletableResult extends Job {
    Object getResult();
}
