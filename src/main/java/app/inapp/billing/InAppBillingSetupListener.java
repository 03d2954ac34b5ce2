/*
 * Runs once the in-app billing client connects. On an OK setup code it first requests details for
 * removeAdsSku, which OwnedProductsListener caches in the dialog. It then reads owned in-app
 * purchases and passes them to AdsDialog.onRemoveAdsPurchased. Finally it requests details for
 * remove_ads so RemoveAdsPriceListener can show its price. A disconnect is ignored, and nothing
 * here reconnects.
 */
package app.inapp.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InAppBillingSetupListener implements BillingClientStateListener {
    public final AdsDialog dialog;

    public InAppBillingSetupListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(int billingResponseCode) {
        // Any code other than 0 (OK) skips all three steps.
        if (billingResponseCode == 0) {
            AdsDialog adsDialog = this.dialog;
            int i = AdsDialog.DEFAULT_VALUE;
            Objects.requireNonNull(adsDialog);
            SkuDetailsParams.Builder newBuilder = SkuDetailsParams.newBuilder();
            ArrayList<String> skuList = new ArrayList();
            skuList.add(adsDialog.removeAdsSku);
            SkuDetailsParams f_3 = newBuilder.setSkusList(skuList).setType("inapp").build();
            try {
                // The null check and the catch keep a failed detail request from stopping the
                // purchase check below.
                if (adsDialog.inAppBillingClient != null) {
                    adsDialog.inAppBillingClient.querySkuDetailsAsync(f_3, new OwnedProductsListener(adsDialog));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // queryPurchases returns synchronously, so ownership is applied while the detail
            // request above may still be pending.
            List<Purchase> purchases = this.dialog.inAppBillingClient.queryPurchases("inapp").getPurchasesList();
            AdsDialog.onRemoveAdsPurchased(this.dialog, purchases);

            AdsDialog adsDialog1 = this.dialog;
            Objects.requireNonNull(adsDialog1);
            ArrayList<String> removeAdsSkus = new ArrayList<>();
            removeAdsSkus.add("remove_ads");
            SkuDetailsParams removeAdsParams = SkuDetailsParams.newBuilder().setSkusList(removeAdsSkus).setType("inapp").build();
            try {
                if (adsDialog1.inAppBillingClient != null) {
                    adsDialog1.inAppBillingClient.querySkuDetailsAsync(removeAdsParams, new RemoveAdsPriceListener(adsDialog1));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }
}
