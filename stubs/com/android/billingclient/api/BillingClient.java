// Stand-in for Google Play Billing Library 1.x (not served here). It answers unpaid: setup
// finishes OK, queries find only what a test registered, a purchase flow is cancelled by the user.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    private static final List<SkuDetails> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();

    /** Test only: the store offers this product at this price. */
    public static void registerProduct(String sku, String price, String skuType) {
        products.add(new SkuDetails(sku, price, skuType));
    }

    /** Test only: the user owns this product; a purchase flow for it succeeds. */
    public static void registerPurchase(String sku, String skuType) {
        purchases.add(new Purchase(sku, skuType));
    }

    /** Test only: forgets every registered product and purchase. */
    public static void reset() {
        products.clear();
        purchases.clear();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; the real builder keeps it to bind to the Play Store billing
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * No service is bound, so onBillingServiceDisconnected is never called in this stub, unlike
     * the real client, which calls it when the connection drops.
     */
    public void startConnection(BillingClientStateListener l) {
        handler.post(() -> l.onBillingSetupFinished(BillingResponse.OK));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(owned(skuType, null));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) {
        List<Purchase> list = owned(skuType, null);
        handler.post(() -> l.onPurchaseHistoryResponse(BillingResponse.OK, list));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        List<SkuDetails> list = new ArrayList<>();
        for (SkuDetails d : products) {
            if (d.getType().equals(params.getSkuType()) && params.getSkusList().contains(d.getSku())) {
                list.add(d);
            }
        }
        handler.post(() -> l.onSkuDetailsResponse(BillingResponse.OK, list));
    }

    /**
     * The activity is ignored and no purchase screen is shown, while the real client opens the
     * Play purchase flow over it.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> list = owned(params.getSkuType(), params.getSku());
        handler.post(() -> {
            if (list.isEmpty()) {
                listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            } else {
                listener.onPurchasesUpdated(BillingResponse.OK, list);
            }
        });
        return BillingResponse.OK;
    }

    private static List<Purchase> owned(String skuType, String sku) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : purchases) {
            if (p.type.equals(skuType) && (sku == null || sku.equals(p.getSku()))) {
                list.add(p);
            }
        }
        return list;
    }
}
