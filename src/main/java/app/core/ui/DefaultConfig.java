/*
 * Holds a shared default instance built from a Config of 24 and the main thread's Looper, exposing
 * the config.
 */
package app.core.ui;

import android.os.Looper;

import config.Config;

public final class DefaultConfig {
    public static final DefaultConfig DEFAULT = new DefaultConfig(
            new Config(24),
            Looper.getMainLooper()
    );
    public final Config config;

    public DefaultConfig(Config config, Looper looper) {
        this.config = config;
    }
}
