/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), whose client API (play-services-ads-api)
 * the Maven registry does not serve. Called members only. There is no ad server here: every load fails with a
 * network error on the main thread, so the app's own failure path runs. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
