// Stand-in for Google Play Billing Library 1.x (not served here).
package com.android.billingclient.api;

import java.util.List;

/**
 * Keeps only the product and its type; the real purchase also has a purchase token.
 */
public class Purchase {
    private final String sku;
    final String type;

    Purchase(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
