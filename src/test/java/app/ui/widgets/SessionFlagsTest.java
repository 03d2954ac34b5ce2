package app.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

/**
 * The purchase state the paid screen saves is what the ad gates read (the alternation itself is
 * tested with the main and profile screens).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionFlagsTest {

    @After
    public void forgetStore() {
        // Clears registered products and purchases so the next test starts with none.
        BillingClient.reset();
    }

    @Test
    public void aPurchaseOnThePaidScreenTurnsTheAdsOff() {
        // Registered before the paid screen opens, which reads it at startup and saves the
        // purchase state.
        BillingClient.registerPurchase("remove_ads", BillingClient.SkuType.INAPP);
        Robolectric.buildActivity(AdsDialog.class).setup();
        Map<String, Object> record = new HashMap<>();
        record.put("id", 1);
        record.put("name", "Ann");
        // One profile record gives the list a row at position 0.
        FirebaseDatabase.getInstance().getReference("profile").child("a").setValue(record);
        HoneyActivity a = Robolectric.buildActivity(HoneyActivity.class).setup().get();
        // A full second of idling lets the delayed list and screen work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No failed load recorded and the show-ads flag empty: without the purchase the tap
        // would go through the ad first.
        AdManager.getInstance().loaded = false;
        AdManager.getInstance().callback = null;
        ((HoneyAdapter.HoneyViewHolder) a.recyclerView.findViewHolderForAdapterPosition(0)).detail.performClick();
        assertEquals(infoctivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The callback is still null, so the tap never went through the ad.
        assertNull(AdManager.getInstance().callback);
    }
}
