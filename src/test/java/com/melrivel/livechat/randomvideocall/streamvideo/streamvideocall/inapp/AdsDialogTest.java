/*
 * Exercises the paid screen under Robolectric. Products and purchases are registered on the static
 * BillingClient either before or after the screen opens, and each click is followed by draining
 * the main looper. Results are read from the price texts, from whether the screen finishes, and
 * from the buy flag kept by SessionManager.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.ui.widgets.SessionManager;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The paid screen: prices, the three purchase flows, and what a purchase leaves behind. */
@RunWith(RobolectricTestRunner.class)
public class AdsDialogTest {

    @After
    public void forgetStore() {
        // Runs after every test, pass or fail, because the tests register products and purchases
        // on the static BillingClient.
        BillingClient.reset();
    }

    static AdsDialog open() {
        AdsDialog d = Robolectric.buildActivity(AdsDialog.class).setup().get();
        // Draining the looper lets work queued during setup finish before a test looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    static void click(AdsDialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(AdsDialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static boolean paid() {
        // Paid means the buy flag holds any non-empty value. A one-time purchase stores the
        // literal buy.
        return !SessionManager.getInstance().getBuyInapp().equals("");
    }

    @Test
    public void showsTheThreePricesAndFetchesItsConfig() {
        // Each product is registered with its store type, so the one-time item and the two
        // subscriptions end up in three separate texts.
        BillingClient.registerProduct("remove_ads", "$1.99", BillingClient.SkuType.INAPP);
        BillingClient.registerProduct("buymonth", "$4.99", BillingClient.SkuType.SUBS);
        BillingClient.registerProduct("buyyear", "$29.99", BillingClient.SkuType.SUBS);
        AdsDialog d = open();
        assertEquals("$1.99", text(d, R.id.titless));
        // Subscription prices are wrapped with a per-period label, while the one-time price is
        // shown bare.
        assertEquals("Buy for $4.99/month", text(d, R.id.priceMonth));
        assertEquals("Buy for $29.99/year", text(d, R.id.priceYear));
        // Opening the screen also fetches remote config. The test expects number_user to read 1000
        // and the first log under TAG to be the success message.
        assertEquals("1000", FirebaseRemoteConfig.getInstance().getString("number_user"));
        assertEquals("Fetch Succeeded", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    @Test
    public void eachFlowEndsUnpaidAndTheScreenStays() {
        // With nothing owned, all three buttons' flows end without a purchase and the screen stays
        // open.
        AdsDialog d = open();
        click(d, R.id.bt_later);
        click(d, R.id.subMonth);
        click(d, R.id.subYear);
        assertFalse(d.isFinishing());
        assertFalse(paid());
    }

    @Test
    public void removeAdsButtonBuysOnlyRemoveAds() {
        AdsDialog d = open();
        // The purchase is registered after opening, so it can only take effect through a button's
        // flow, not at opening.
        BillingClient.registerPurchase("remove_ads", BillingClient.SkuType.INAPP);
        click(d, R.id.subMonth);
        click(d, R.id.subYear);
        assertFalse(d.isFinishing());
        assertFalse(paid());
        // bt_later is the only button that completes the one-time purchase. It then closes the
        // screen and stores buy.
        click(d, R.id.bt_later);
        assertTrue(d.isFinishing());
        assertEquals("buy", SessionManager.getInstance().getBuyInapp());
    }

    @Test
    public void yearButtonBuysTheYearAndAnOwnedSubscriptionCountsAsPaid() {
        AdsDialog d = open();
        BillingClient.registerPurchase("buyyear", BillingClient.SkuType.SUBS);
        click(d, R.id.bt_later);
        assertFalse(paid());
        // With a year subscription owned, the month flow marks the user paid but leaves the screen
        // open.
        click(d, R.id.subMonth);
        assertFalse(d.isFinishing());
        assertTrue(paid());
        click(d, R.id.subYear);
        // Only the year button's flow closes the screen.
        assertTrue(d.isFinishing());
    }

    @Test
    public void aPurchaseOwnedAtOpeningClosesTheScreen() {
        // A subscription owned before opening makes the screen mark the user paid and close itself
        // during setup.
        BillingClient.registerPurchase("buymonth", BillingClient.SkuType.SUBS);
        assertTrue(open().isFinishing());
        assertTrue(paid());
    }
}
