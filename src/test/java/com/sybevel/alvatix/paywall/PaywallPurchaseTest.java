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
import com.sybevel.alvatix.database.SubscribeType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import listeners.SubscriptionUtils;

/** With no store here, a purchase or restore ends in the paywall's error dialog and the user stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaywallPurchaseTest {

    /** The paywall base with a bare loading view, as SubscribeV1/V2Activity join it. */
    public static class Paywall extends SubscribeBaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout loading = new FrameLayout(this);
            setContentView(loading);
            applyInsets(this, loading);
        }

        @Override
        public void onSkip() {
            finish();
        }

        @Override
        public void onTypeSelected(SubscribeType selectedItem) {
        }

        @Override
        public void bindPrices() {
        }
    }

    @Before
    public void grantInternet() {
        // Android grants this normal permission at install; Robolectric needs it said.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
    }

    private static Dialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void purchaseEndsInErrorDialogUnpaid() throws InterruptedException {
        Paywall paywall = Robolectric.buildActivity(Paywall.class).setup().get();
        paywall.startPurchase(SubscribeType.ONEMONTH);
        Dialog dialog = awaitDialog();
        assertNotNull("the purchase error dialog", dialog);
        assertTrue(dialog.isShowing());
        assertFalse(SubscriptionUtils.hasSubscriptionType(paywall));
    }

    @Test
    public void restoreEndsInErrorDialogUnpaid() throws InterruptedException {
        Paywall paywall = Robolectric.buildActivity(Paywall.class).setup().get();
        paywall.purchaseUtil.refresh(true, null);
        Dialog dialog = awaitDialog();
        assertNotNull("the restore error dialog", dialog);
        assertTrue(dialog.isShowing());
        assertFalse(SubscriptionUtils.hasSubscriptionType(paywall));
    }
}
