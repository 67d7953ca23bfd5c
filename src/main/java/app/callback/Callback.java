/*
 * Declares a single no-argument action run through execute.
 */
package app.callback;

public abstract interface Callback {
	public abstract void execute();
}
