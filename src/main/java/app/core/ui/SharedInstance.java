/*
 * Empty final implementation of SharedHolder, used for its shared constant.
 */
package app.core.ui;

public final class SharedInstance implements SharedHolder {
}
