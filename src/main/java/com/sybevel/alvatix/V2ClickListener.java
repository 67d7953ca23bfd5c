/*
 * Routes clicks on the second subscription screen by action code, in the same scheme as
 * V1ClickListener but with a yearly plan and no intro step. Close actions finish the activity.
 * Plan actions call only startPurchase, with no selectPlan call afterwards. The fallback refreshes
 * purchases with a FinishAction callback, so all non-purchase paths end at this activity rather
 * than skipping ahead.
 */
package com.sybevel.alvatix;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.sybevel.alvatix.database.SubscribeType;
import com.sybevel.alvatix.util.PurchaseContext;

/**
 * action codes: 0 and 1 both close the screen, 2 to 4 select and buy a plan, 5 and 6 open the legal
 * pages, and any other value refreshes purchases.
 */
public final class V2ClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each button gets its own listener instance holding its own code.
     */
    public final int action;
    public final SubscribeV2Activity activity;

    public V2ClickListener(SubscribeV2Activity subscribeV2Activity, int action) {
        this.action = action;
        this.activity = subscribeV2Activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SubscribeV2Activity subscribeV2Activity = this.activity;
        switch (i) {
            case 0: {
                int index = SubscribeV2Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV2Activity, "this$0");
                // Both close codes end the activity the same way, and nothing is logged or saved
                // first.
                subscribeV2Activity.finish();
                return;
            }
            case 1: {
                int index = SubscribeV2Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV2Activity, "this$0");
                subscribeV2Activity.finish();
                return;
            }
            case 2: {
                int index = SubscribeV2Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV2Activity, "this$0");
                // As with the V1 buttons, choosing a plan selects it and starts its purchase.
                subscribeV2Activity.startPurchase(SubscribeType.ONEMONTH);
                return;
            }
            case 3: {
                int index = SubscribeV2Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV2Activity, "this$0");
                // The yearly plan is offered only here; V1ClickListener has no code for ONEYEAR.
                subscribeV2Activity.startPurchase(SubscribeType.ONEYEAR);
                return;
            }
            case 4: {
                int index = SubscribeV2Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV2Activity, "this$0");
                subscribeV2Activity.startPurchase(SubscribeType.LIFETIME);
                return;
            }
            case 5: {
                int index = SubscribeV2Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV2Activity, "this$0");
                // The legal pages open through the activity's own openUrl helper, not through
                // WebActivity as on the settings screen.
                subscribeV2Activity.openUrl("https://legal.example/Privacy.html");
                return;
            }
            case 6: {
                int index = SubscribeV2Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV2Activity, "this$0");
                subscribeV2Activity.openUrl("https://legal.example/Terms.html");
                return;
            }
            default: {
                int index = SubscribeV2Activity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subscribeV2Activity, "this$0");
                // purchaseUtil is a lateinit field, so a click before it is set throws
                // UninitializedPropertyAccessException naming it. FinishAction, bound to this
                // activity, is given to refresh as its callback.
                PurchaseContext purchaseContext = subscribeV2Activity.purchaseUtil;
                if (purchaseContext != null) {
                    purchaseContext.refresh(true, new FinishAction(subscribeV2Activity));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("purchaseUtil");
                    throw null;
                }
            }
        }
    }
}
