/*
 * Caches the in-app product details returned by a SKU query in the dialog's inAppProducts map,
 * keyed by SKU string, but only when the response is OK and the list is non-empty.
 */
package app.inapp.billing;

import android.annotation.SuppressLint;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.List;

public class OwnedProductsListener implements SkuDetailsResponseListener {
    public final AdsDialog dialog;

    public OwnedProductsListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> productDetailsList) {
        if (responseCode == 0 && productDetailsList != null && !productDetailsList.isEmpty()) {
            for (SkuDetails productDetail : productDetailsList) {
                // A repeated SKU overwrites the earlier entry, so the map holds one SkuDetails per
                // SKU, and a failed query keeps the old entries.
                this.dialog.inAppProducts.put(productDetail.getSku(), productDetail);
            }
        }
    }
}
