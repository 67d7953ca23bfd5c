/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), whose client API (play-services-ads-api)
 * the Maven registry does not serve. Called members only. There is no ad server here: every load fails with a
 * network error on the main thread, so the app's own failure path runs. */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\" }";
    }
}
