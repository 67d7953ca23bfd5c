/*
 * Opens each paywall, taps its purchase or restore entry, waits for a dialog and checks that the
 * user still has no subscription type. A @Before step grants INTERNET before each test, and
 * awaitDialog polls until Robolectric has recorded any dialog.
 */
package com.sybevel.alvatix.paywall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.sybevel.alvatix.SubscribeBaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import listeners.SubscriptionUtils;

/** With no store here, a purchase or restore on the paywalls ends in their error dialog and the user stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaywallPurchaseTest {

    @Before
    public void grantInternet() {
        // Android grants this normal permission at install; Robolectric needs it said.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
    }

    /**
     * Up to 100 rounds of idling the looper and sleeping 50 ms, about five seconds; it returns
     * null if no dialog appears, which the assertNotNull after it reports.
     */
    private static Dialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void purchaseEndsInErrorDialogUnpaid() throws InterruptedException {
        // the in-app paywall, its monthly plan tapped
        com.sybevel.alvatix.SubscribeV2Activity paywall = Robolectric.buildActivity(com.sybevel.alvatix.SubscribeV2Activity.class).setup().get();
        // The monthly plan's layout starts the purchase when tapped.
        paywall.findViewById(com.sybevel.alvatix.R.id.layoutOneMonth).performClick();
        Dialog dialog = awaitDialog();
        assertNotNull("the purchase error dialog", dialog);
        assertTrue(dialog.isShowing());
        // The error leaves no subscription type stored, so the user stays unpaid.
        assertFalse(SubscriptionUtils.hasSubscriptionType(paywall));
    }

    @Test
    public void restoreEndsInErrorDialogUnpaid() throws InterruptedException {
        // the intro paywall's "Restore purchases"
        com.sybevel.alvatix.SubscribeV1Activity paywall = Robolectric.buildActivity(com.sybevel.alvatix.SubscribeV1Activity.class).setup().get();
        // The "already" text is the restore entry the comment above names.
        paywall.findViewById(com.sybevel.alvatix.R.id.textViewAlready).performClick();
        Dialog dialog = awaitDialog();
        assertNotNull("the restore error dialog", dialog);
        assertTrue(dialog.isShowing());
        assertFalse(SubscriptionUtils.hasSubscriptionType(paywall));
    }
}
