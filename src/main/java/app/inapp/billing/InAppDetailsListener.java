/*
 * Purchase-update listener for the in-app client. On an OK response it hands the updated purchases
 * to AdsDialog.onRemoveAdsPurchased, and cancelled or failed results are dropped.
 */
package app.inapp.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.List;

public class InAppDetailsListener implements PurchasesUpdatedListener {
    public final AdsDialog dialog;

    public InAppDetailsListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases1) {
        if (responseCode == 0) {
            AdsDialog.onRemoveAdsPurchased(this.dialog, purchases1);
        }
    }
}
