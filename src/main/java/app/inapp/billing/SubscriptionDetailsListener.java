package app.inapp.billing;

import c.b.a.a.g_2;
import c.b.a.a.i_2;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.List;

public class SubscriptionDetailsListener implements i_2 {
    public final AdsDialog dialog;

    public SubscriptionDetailsListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(int responseCode, List<g_2> purchases) {
        if (responseCode == 0) {
            AdsDialog.onSubscriptionPurchased(this.dialog, purchases);
        }
    }
}
