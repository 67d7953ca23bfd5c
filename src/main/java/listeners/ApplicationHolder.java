/*
 * Holds a reference to the GlobalApplication passed at construction and nothing else.
 */
package listeners;

import com.sybevel.alvatix.GlobalApplication;

public final class ApplicationHolder {

    public ApplicationHolder(GlobalApplication application) {
        this.application = application;
    }

    public final GlobalApplication application;
}
