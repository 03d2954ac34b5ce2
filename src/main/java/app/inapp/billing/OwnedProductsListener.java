package app.inapp.billing;

import android.annotation.SuppressLint;

import c.b.a.a.j_2;
import c.b.a.a.l_2;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.List;

public class OwnedProductsListener implements l_2 {
    public final AdsDialog dialog;

    public OwnedProductsListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void a(int responseCode, List<j_2> productDetailsList) {
        if (responseCode == 0 && productDetailsList != null && !productDetailsList.isEmpty()) {
            for (j_2 productDetail : productDetailsList) {
                this.dialog.inAppProducts.put(productDetail.b(), productDetail);
            }
        }
    }
}
