/*
 * Exposes one shared SharedInstance through an interface constant.
 */
package app.core.ui;

public interface SharedHolder {
    SharedInstance INSTANCE = new SharedInstance();
}
