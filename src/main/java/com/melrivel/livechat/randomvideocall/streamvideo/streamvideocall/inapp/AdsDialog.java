package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.inapp.billing.BuyPurchasesListener;
import app.inapp.billing.FetchFailureListener;
import app.inapp.billing.InAppBillingSetupListener;
import app.inapp.billing.InAppDetailsListener;
import app.inapp.billing.RemoteConfigFetchListener;
import app.inapp.billing.SubscriptionBillingSetupListener;
import app.inapp.billing.SubscriptionDetailsListener;

import app.ui.widgets.CalligraphyBaseActivity;
import app.ui.widgets.SessionManager;

import c.b.a.a.b_2;
import c.b.a.a.c_2;
import c.b.a.a.e_2;
import c.b.a.a.g_2;
import c.b.a.a.h_2;
import c.b.a.a.j_2;

import c.d.d.d0.d_2;
import c.d.d.d0.k_2;
import c.d.d.d0.p;
import c.d.d.d0.q;
import c.d.d.d0.r.l_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AdsDialog extends CalligraphyBaseActivity {

    public Map<String, j_2> inAppProducts = new HashMap<>();
    public Map<String, j_2> subscriptionProducts = new HashMap<>();

    public String removeAdsSku = "remove_ads";
    public String monthlySku = "buymonth";
    public String yearlySku = "buyyear";
    public String numberUserKey = "number_user";

    public TextView number;
    public TextView titless;
    public TextView priceMonth;
    public TextView priceYear;

    public FirebaseAnalytics analytics;
    public static final int DEFAULT_VALUE = 0;
    public k_2 remoteConfig;

    public b_2 inAppBillingClient;
    public b_2 subscriptionBillingClient;

    // Finishes the dialog when a monthly or yearly subscription is among the purchases
    public static void onSubscriptionPurchased(AdsDialog adsDialog, List purchases) {
        if (purchases == null || purchases.isEmpty()) {
            return;
        }
        for (g_2 next : (List<g_2>) purchases) {
            if (TextUtils.equals(adsDialog.monthlySku, next.a()) || TextUtils.equals(adsDialog.yearlySku, next.a())) {
                adsDialog.onPurchaseSuccess();
            }
        }
    }

    // Finishes the dialog when the remove-ads item is among the purchases
    public static void onRemoveAdsPurchased(AdsDialog adsDialog, List purchases) {
        if (purchases == null || purchases.isEmpty()) {
            return;
        }
        for (g_2 next : (List<g_2>) purchases) {
            if (TextUtils.equals(adsDialog.removeAdsSku, next.a())) {
                adsDialog.onPurchaseSuccess();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_rate11);

        analytics = FirebaseAnalytics.getInstance(this);

        number = findViewById(R.id.number);
        priceMonth = findViewById(R.id.priceMonth);
        priceYear = findViewById(R.id.priceYear);
        titless = findViewById(R.id.titless);

        // Setting up in-app remove ads billing client
        inAppBillingClient = new c_2(this, new InAppDetailsListener(this));
        inAppBillingClient.g(new InAppBillingSetupListener(this));


        // Setting up subsription purchase billing client
        subscriptionBillingClient = new c_2(this, new SubscriptionDetailsListener(this));
        subscriptionBillingClient.g(new SubscriptionBillingSetupListener(this));


        findViewById(R.id.bt_later).setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(final View view) {
                                                               Bundle bundle = new Bundle();
                                                               analytics.a("click_mua", bundle);
                                                               String sku = removeAdsSku;

                                                               inAppBillingClient.b("inapp", new BuyPurchasesListener(AdsDialog.this));
                                                               e_2 params = new e_2();
                                                               params.a = sku;
                                                               params.b = "inapp";
                                                               inAppBillingClient.a(AdsDialog.this, params);

                                                           }
                                                       }
        );


        findViewById(R.id.subMonth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Bundle bundle = new Bundle();
                analytics.a("click_mua_thang", bundle);
                buySubscription(monthlySku);

            }
        });
        findViewById(R.id.subYear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Bundle bundle = new Bundle();
                analytics.a("click_mua_nam", bundle);
                buySubscription(yearlySku);

            }
        });

        c.d.d.h_2 configHub = c.d.d.h_2.c();
        configHub.a();
        q configComponent = (q) configHub.g.a(q.class);
        remoteConfig = (k_2) configComponent.c();


        p.b_2 builder = new p.b_2();
        p configSetting = new p(builder, null);


        k_2 remoteConfig1 = (k_2) this.remoteConfig;
        c.d.b.c.c.k_2.d(remoteConfig1.c, new c.d.d.d0.b_2(remoteConfig1, configSetting));


        k_2 remoteConfig2 = this.remoteConfig;
        Context context = remoteConfig2.a;

        Map<String, String> map = new HashMap<>();

        // Retrieve default values from the XML resource and parse for the default map.
        try {
            Resources resources = context.getResources();

            if (resources == null) {
                Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to"
                                + " set defaults from an XML.");
            } else {
                XmlResourceParser xmlResourceParser =
                        resources.getXml(R.xml.remote_config_defaults);
                String xmlTag = null;
                String key = null;
                String value = null;
                int event = xmlResourceParser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        xmlTag = xmlResourceParser.getName();
                    } else if (event == XmlPullParser.END_TAG) {
                        if (xmlResourceParser.getName().equals("entry")) {
                            if (key == null || value == null) {
                                Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value"
                                                + " tag.");
                            } else {
                                map.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        xmlTag = null;
                    } else if ((event == XmlPullParser.TEXT) && (xmlTag != null)) {
                        switch (xmlTag) {
                            case "key":
                                key = xmlResourceParser.getText();
                                break;
                            case "value":
                                value = xmlResourceParser.getText();
                                break;
                            default:
                                Log.w(
                                        "FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                    event = xmlResourceParser.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(
                    "FirebaseRemoteConfig",
                    "Encountered an error while parsing the defaults XML file.",
                    e);
        }


        // Store the parsed defaults in the remote config cache
        try {
            Date default1 = c.d.d.d0.r.k_2.a;
            new JSONObject();
            Date date = c.d.d.d0.r.k_2.a;
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            JSONObject map2 = new JSONObject(map);
            c.d.d.d0.r.k_2 container =
                    new c.d.d.d0.r.k_2(
                            map2,
                            date,
                            jsonArray,
                            jsonObject);
            remoteConfig2.f.c(container).s(d_2.a);
        } catch (JSONException exception) {
            Log.e(
                    "FirebaseRemoteConfig",
                    "The provided defaults map could not be processed.",
                    exception);
            c.d.b.c.c.k_2.K(null);
        }

        // Fetch remote values with a 120 second cache expiration
        l_2 configInternal = remoteConfig.g;
        configInternal.g.b().l(configInternal.e, new c.d.d.d0.r.d_2(configInternal, 120L)).s(c.d.d.d0.a_2.a)
                .h(new RemoteConfigFetchListener(this))
                .e(new FetchFailureListener(this));



        Animation animation = AnimationUtils.loadAnimation(this, R.anim.new_arrivals_animation);
        number.startAnimation(animation);
    }


    public void buySubscription(final String skuId) {
        subscriptionBillingClient.b("subs", new h_2() {

            @Override
            public void a(int responseCode, List<g_2> purchases) {
                if (responseCode == 0 && purchases.size() > 0) {
                    SessionManager.getInstance().save("buy");
                }
            }

        });
        e_2 flowParams = new e_2();
        flowParams.a = skuId;
        flowParams.b = "subs";
        subscriptionBillingClient.a(this, flowParams);
    }


    public final void onPurchaseSuccess() {
        Bundle bundle = new Bundle();
        analytics.a("click_mua_thanhcong", bundle);
        SessionManager.getInstance().save("buy");
        finish();
    }

}
