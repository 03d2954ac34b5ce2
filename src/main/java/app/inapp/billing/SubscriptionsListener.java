/*
 * Stores subscription SKU details in the dialog's subscriptionProducts map, keyed by SKU, when the
 * query returns OK with a non-empty list.
 */
package app.inapp.billing;

import android.annotation.SuppressLint;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.List;

public class SubscriptionsListener implements SkuDetailsResponseListener {
    public final AdsDialog dialog;

    public SubscriptionsListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> productDetails) {
        if (responseCode == 0 && productDetails != null && !productDetails.isEmpty()) {
            for (SkuDetails productDetail : productDetails) {
                // put replaces any earlier details for the same SKU, so repeated queries refresh
                // entries instead of adding duplicates, and a failed query keeps the old map.
                this.dialog.subscriptionProducts.put(productDetail.getSku(), productDetail);
            }
        }
    }
}
