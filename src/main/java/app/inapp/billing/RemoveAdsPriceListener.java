/*
 * Shows the price of the remove_ads product in the dialog's titless view once its SKU details
 * arrive.
 */
package app.inapp.billing;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.List;

public class RemoveAdsPriceListener implements SkuDetailsResponseListener {
    public final AdsDialog dialog;

    public RemoveAdsPriceListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> productDetailsList) {
        // The response code is not checked here. A null or empty list leaves the text as it was,
        // and only an entry whose SKU is exactly remove_ads is used.
        if (productDetailsList != null && !productDetailsList.isEmpty()) {
            for (SkuDetails productDetail : productDetailsList) {
                if (productDetail.getSku().equals("remove_ads")) {
                    this.dialog.titless.setText("" + productDetail.getPrice());
                }
            }
        }
    }
}
