package app.inapp.billing;

import c.b.a.a.d_2;
import c.b.a.a.g_2;
import c.b.a.a.k_2;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubscriptionBillingSetupListener implements d_2 {
    public final AdsDialog dialog;

    public SubscriptionBillingSetupListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(int billingResponseCode) {
        if (billingResponseCode == 0) {
            AdsDialog adsDialog = this.dialog;
            int i = AdsDialog.DEFAULT_VALUE;
            Objects.requireNonNull(adsDialog);
            k_2.b_2 newBuilder = k_2.a();
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add(adsDialog.monthlySku);
            skuList.add(adsDialog.yearlySku);
            k_2 f_3 = newBuilder.a;
            f_3.b = skuList;
            f_3.a = "subs";
            try {
                if (adsDialog.subscriptionBillingClient != null) {
                    adsDialog.subscriptionBillingClient.d(f_3, new SubscriptionsListener(adsDialog));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<g_2> purchases = this.dialog.subscriptionBillingClient.c("subs").a;
            AdsDialog.onSubscriptionPurchased(this.dialog, purchases);

            AdsDialog adsDialog1 = this.dialog;
            Objects.requireNonNull(adsDialog1);
            ArrayList<String> subscriptionSkus = new ArrayList<>();
            subscriptionSkus.add("buymonth");
            subscriptionSkus.add("buyyear");
            k_2 subscriptionParams = k_2.a().a;
            subscriptionParams.b = subscriptionSkus;
            subscriptionParams.a = "subs";
            try {
                if (adsDialog1.inAppBillingClient != null) {
                    adsDialog1.inAppBillingClient.d(subscriptionParams, new SubscriptionPriceListener(adsDialog1));
                }
            } catch (Exception e2) {
                System.out.println("3409533" + " " + e2.getMessage());
                e2.printStackTrace();
            }
        }
    }
}
