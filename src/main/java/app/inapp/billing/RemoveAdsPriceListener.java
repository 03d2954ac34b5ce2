package app.inapp.billing;

import c.b.a.a.j_2;
import c.b.a.a.l_2;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.List;

public class RemoveAdsPriceListener implements l_2 {
    public final AdsDialog dialog;

    public RemoveAdsPriceListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(int responseCode, List<j_2> productDetailsList) {
        if (productDetailsList != null && !productDetailsList.isEmpty()) {
            for (j_2 productDetail : productDetailsList) {
                if (productDetail.b().equals("remove_ads")) {
                    this.dialog.titleText.setText("" + productDetail.a());
                }
            }
        }
    }
}
