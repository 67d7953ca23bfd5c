package events;

import android.os.Bundle;

import com.google.firebase.analytics.ParametersBuilder;

/**
 * Firebase Analytics' ParametersBuilder under the name and constructor the Kotlin screens use;
 * bundle is the builder's own Bundle, so it holds every parameter put so far.
 */
public final class ScreenParams {
    private final ParametersBuilder builder = new ParametersBuilder();
    public final Bundle bundle = builder.getBundle();

    public ScreenParams(int kind, int flags) {
    }

    public void put(String key, String value) {
        builder.param(key, value);
    }
}
