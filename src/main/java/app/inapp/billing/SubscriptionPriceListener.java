/*
 * Fills the dialog's monthly and yearly price labels from SKU details, formatting each one as "Buy
 * for" followed by the price and /month or /year.
 */
package app.inapp.billing;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.List;

public class SubscriptionPriceListener implements SkuDetailsResponseListener {
    public final AdsDialog dialog;

    public SubscriptionPriceListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> productDetailsList) {
        // The response code is ignored. SKUs other than buymonth and buyyear are skipped, and a
        // SKU missing from the list leaves its label unchanged. For example, a buymonth price of
        // $4.99 yields "Buy for $4.99/month".
        if (productDetailsList != null && !productDetailsList.isEmpty()) {
            for (SkuDetails productDetail : productDetailsList) {
                if (productDetail.getSku().equals("buymonth")) {
                    this.dialog.priceMonth.setText("Buy for " + productDetail.getPrice() + "/month");
                } else if (productDetail.getSku().equals("buyyear")) {
                    this.dialog.priceYear.setText("Buy for " + productDetail.getPrice() + "/year");
                }
            }
        }
    }
}
