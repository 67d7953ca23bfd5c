package app.core.ui;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Holds no fields or instances; loading the class runs the static block.
 */
public abstract class WeakSetHolder {
    static {
        // The created set is not kept.
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
