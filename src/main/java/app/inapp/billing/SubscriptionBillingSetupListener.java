/*
 * Runs once the subscription billing client connects. On an OK code it asks that client for
 * details of the dialog's monthly and yearly SKUs, which SubscriptionsListener caches. It then
 * reads existing subscription purchases and hands them to AdsDialog.onSubscriptionPurchased. Last,
 * it queries buymonth and buyyear so SubscriptionPriceListener can fill in the price labels.
 * Disconnects are ignored.
 */
package app.inapp.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubscriptionBillingSetupListener implements BillingClientStateListener {
    public final AdsDialog dialog;

    public SubscriptionBillingSetupListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(int billingResponseCode) {
        // Any code other than 0 (OK) leaves the dialog untouched.
        if (billingResponseCode == 0) {
            AdsDialog adsDialog = this.dialog;
            int i = AdsDialog.DEFAULT_VALUE;
            Objects.requireNonNull(adsDialog);
            SkuDetailsParams.Builder newBuilder = SkuDetailsParams.newBuilder();
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add(adsDialog.monthlySku);
            skuList.add(adsDialog.yearlySku);
            SkuDetailsParams f_3 = newBuilder.setSkusList(skuList).setType("subs").build();
            try {
                if (adsDialog.subscriptionBillingClient != null) {
                    adsDialog.subscriptionBillingClient.querySkuDetailsAsync(f_3, new SubscriptionsListener(adsDialog));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // queryPurchases is synchronous, so the subscription state is applied before the price
            // query is sent, while the first detail request may still be pending.
            List<Purchase> purchases = this.dialog.subscriptionBillingClient.queryPurchases("subs").getPurchasesList();
            AdsDialog.onSubscriptionPurchased(this.dialog, purchases);

            AdsDialog adsDialog1 = this.dialog;
            Objects.requireNonNull(adsDialog1);
            ArrayList<String> subscriptionSkus = new ArrayList<>();
            subscriptionSkus.add("buymonth");
            subscriptionSkus.add("buyyear");
            SkuDetailsParams subscriptionParams = SkuDetailsParams.newBuilder().setSkusList(subscriptionSkus).setType("subs").build();
            try {
                // This price query goes through inAppBillingClient with type subs. The null check
                // and the catch keep any exception from escaping the setup callback; the catch
                // prints a fixed marker with the message, then the stack trace.
                if (adsDialog1.inAppBillingClient != null) {
                    adsDialog1.inAppBillingClient.querySkuDetailsAsync(subscriptionParams, new SubscriptionPriceListener(adsDialog1));
                }
            } catch (Exception e2) {
                System.out.println("3409533" + " " + e2.getMessage());
                e2.printStackTrace();
            }
        }
    }
}
