package app.inapp.billing;

import android.annotation.SuppressLint;

import c.b.a.a.j_2;
import c.b.a.a.l_2;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.List;

public class SubscriptionsListener implements l_2 {
    public final AdsDialog dialog;

    public SubscriptionsListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void a(int responseCode, List<j_2> productDetails) {
        if (responseCode == 0 && productDetails != null && !productDetails.isEmpty()) {
            for (j_2 productDetail : productDetails) {
                this.dialog.subscriptionProducts.put(productDetail.b(), productDetail);
            }
        }
    }
}
