/*
 * Routes clicks on the first subscription screen by action code. Code 0 logs an INTRO_FREE event
 * and skips the intro. Codes 1 and 2 start a monthly or lifetime purchase and then re-select the
 * activity's selectedType. Codes 3 and 4 open the legal pages. Any other code refreshes purchases
 * through purchaseUtil, passing a SkipIntroAction as its callback.
 */
package com.sybevel.alvatix;

import android.view.View;

import com.google.firebase.analytics.ParametersBuilder;

import kotlin.jvm.internal.Intrinsics;

import com.sybevel.alvatix.database.SubscribeType;
import com.sybevel.alvatix.util.PurchaseContext;

public final class V1ClickListener implements View.OnClickListener {
    public final int action;
    public final SubscribeV1Activity activity;

    public V1ClickListener(SubscribeV1Activity subscribeV1Activity, int action) {
        this.action = action;
        this.activity = subscribeV1Activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SubscribeV1Activity subscribeV1Activity = this.activity;
        switch (i) {
            case 0: {
                int index = SubscribeV1Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV1Activity, "this$0");
                // The event is logged before skipIntro runs, so it is recorded even if skipping
                // leaves the screen.
                subscribeV1Activity.getFirebaseAnalytics().logEvent("INTRO_FREE", new ParametersBuilder().getBundle());
                subscribeV1Activity.skipIntro();
                return;
            }
            case 1: {
                int index = SubscribeV1Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV1Activity, "this$0");
                // selectPlan runs after startPurchase returns, so the highlighted plan is whatever
                // value startPurchase left in selectedType.
                subscribeV1Activity.startPurchase(SubscribeType.ONEMONTH);
                subscribeV1Activity.selectPlan(subscribeV1Activity.selectedType);
                return;
            }
            case 2: {
                int index = SubscribeV1Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV1Activity, "this$0");
                subscribeV1Activity.startPurchase(SubscribeType.LIFETIME);
                subscribeV1Activity.selectPlan(subscribeV1Activity.selectedType);
                return;
            }
            case 3: {
                int index = SubscribeV1Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV1Activity, "this$0");
                subscribeV1Activity.openUrl("https://legal.example/Privacy.html");
                return;
            }
            case 4: {
                int index = SubscribeV1Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV1Activity, "this$0");
                subscribeV1Activity.openUrl("https://legal.example/Terms.html");
                return;
            }
            default: {
                int index = SubscribeV1Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV1Activity, "this$0");
                // purchaseUtil is lateinit, so a click before it is set throws
                // UninitializedPropertyAccessException. The true flag and the callback are passed
                // to refresh unchanged.
                PurchaseContext purchaseContext = subscribeV1Activity.purchaseUtil;
                if (purchaseContext != null) {
                    purchaseContext.refresh(true, new SkipIntroAction(subscribeV1Activity));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("purchaseUtil");
                    throw null;
                }
            }
        }
    }
}
