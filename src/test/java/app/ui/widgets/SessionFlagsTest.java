package app.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.database.FirebaseDatabase;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.HoneyActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.infoctivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The session's show-ads flag and purchase state, as the ad gates of the profile grid read them. */
@RunWith(RobolectricTestRunner.class)
public class SessionFlagsTest {

    @After
    public void forgetStore() {
        BillingClient.reset();
    }

    static HoneyActivity profiles() {
        Map<String, Object> record = new HashMap<>();
        record.put("id", 1);
        record.put("name", "Ann");
        FirebaseDatabase.getInstance().getReference("profile").child("a").setValue(record);
        HoneyActivity a = Robolectric.buildActivity(HoneyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No failed load recorded, so the gates may ask for an ad.
        AdManager.getInstance().loaded = false;
        return a;
    }

    /** Taps the first profile, which opens its detail; true when the tap went through the ad. */
    static boolean tapShowsAd(HoneyActivity a) {
        AdManager.getInstance().callback = null;
        ((HoneyAdapter.HoneyViewHolder) a.recyclerView.findViewHolderForAdapterPosition(0)).detail.performClick();
        assertEquals(infoctivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        return AdManager.getInstance().callback != null;
    }

    @Test
    public void anAdIsShownOnceThenSkippedInTurn() {
        HoneyActivity a = profiles();
        assertTrue(tapShowsAd(a));
        assertFalse(tapShowsAd(a));
        assertTrue(tapShowsAd(a));
    }

    @Test
    public void aPurchaseOnThePaidScreenTurnsTheAdsOff() {
        BillingClient.registerPurchase("remove_ads", BillingClient.SkuType.INAPP);
        Robolectric.buildActivity(AdsDialog.class).setup();
        HoneyActivity a = profiles();
        assertFalse(tapShowsAd(a));
        assertFalse(tapShowsAd(a));
    }
}
