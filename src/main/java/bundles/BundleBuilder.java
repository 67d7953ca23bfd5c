package bundles;

import android.os.Bundle;

import com.google.firebase.analytics.ParametersBuilder;

/**
 * Firebase Analytics' ParametersBuilder under the name and constructor its Java callers use;
 * bundle is the builder's own Bundle, so it holds every parameter put so far.
 */
public final class BundleBuilder {
    private final ParametersBuilder builder = new ParametersBuilder();
    public final Bundle bundle = builder.getBundle();

    public BundleBuilder(int kind, int flags) {
    }

    public void putString(String key, String value) {
        builder.param(key, value);
    }
}
