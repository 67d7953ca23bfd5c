/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), whose client API (play-services-ads-api)
 * the Maven registry does not serve. Called members only. There is no ad server here: every load fails with a
 * network error on the main thread, so the app's own failure path runs. */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The only answer here: no ad server can be reached. */
    static LoadAdError networkError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error.", "com.google.android.gms.ads");
    }
}
