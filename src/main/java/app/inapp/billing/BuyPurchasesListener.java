/*
 * Marks the session as having bought an in-app item when a purchase-history query reports success
 * with at least one record.
 */
package app.inapp.billing;

import app.ui.widgets.SessionManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.List;

public class BuyPurchasesListener implements PurchaseHistoryResponseListener {
    public BuyPurchasesListener(AdsDialog dialog) {
    }

    @Override
    public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchases) {
        // Code 0 is the billing library's OK. A failed or empty result leaves the stored flag
        // unchanged.
        if (responseCode == 0 && purchases.size() > 0) {
            SessionManager.getInstance().setBuyInapp("buy");
        }
    }
}
