package app.inapp.billing;

import app.ui.widgets.SessionManager;

import c.b.a.a.g_2;
import c.b.a.a.h_2;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.List;

public class BuyPurchasesListener implements h_2 {
    public BuyPurchasesListener(AdsDialog dialog) {
    }

    @Override
    public void a(int responseCode, List<g_2> purchases) {
        if (responseCode == 0 && purchases.size() > 0) {
            SessionManager.getInstance().setPurchaseState("buy");
        }
    }
}
