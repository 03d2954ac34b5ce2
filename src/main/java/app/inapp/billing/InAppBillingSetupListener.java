package app.inapp.billing;

import c.b.a.a.d_2;
import c.b.a.a.g_2;
import c.b.a.a.k_2;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InAppBillingSetupListener implements d_2 {
    public final AdsDialog dialog;

    public InAppBillingSetupListener(AdsDialog dialog) {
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
            ArrayList<String> skuList = new ArrayList();
            skuList.add(adsDialog.removeAdsSku);
            k_2 f_3 = newBuilder.a;
            f_3.b = skuList;
            f_3.a = "inapp";
            try {
                if (adsDialog.inAppBillingClient != null) {
                    adsDialog.inAppBillingClient.d(f_3, new OwnedProductsListener(adsDialog));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<g_2> purchases = this.dialog.inAppBillingClient.c("inapp").a;
            AdsDialog.onRemoveAdsPurchased(this.dialog, purchases);

            AdsDialog adsDialog1 = this.dialog;
            Objects.requireNonNull(adsDialog1);
            ArrayList<String> removeAdsSkus = new ArrayList<>();
            removeAdsSkus.add("remove_ads");
            k_2 removeAdsParams = k_2.a().a;
            removeAdsParams.b = removeAdsSkus;
            removeAdsParams.a = "inapp";
            try {
                if (adsDialog1.inAppBillingClient != null) {
                    adsDialog1.inAppBillingClient.d(removeAdsParams, new RemoveAdsPriceListener(adsDialog1));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }
}
