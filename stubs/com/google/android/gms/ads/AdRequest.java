/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), whose client API (play-services-ads-api)
 * the Maven registry does not serve. Called members only. There is no ad server here: every load fails with a
 * network error on the main thread, so the app's own failure path runs. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
