package app.inapp.billing;

import c.b.a.a.j_2;
import c.b.a.a.l_2;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.List;

public class SubscriptionPriceListener implements l_2 {
    public final AdsDialog dialog;

    public SubscriptionPriceListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(int responseCode, List<j_2> productDetailsList) {
        if (productDetailsList != null && !productDetailsList.isEmpty()) {
            for (j_2 productDetail : productDetailsList) {
                if (productDetail.b().equals("buymonth")) {
                    this.dialog.priceMonthText.setText("Buy for " + productDetail.a() + "/month");
                } else if (productDetail.b().equals("buyyear")) {
                    this.dialog.priceYearText.setText("Buy for " + productDetail.a() + "/year");
                }
            }
        }
    }
}
