/*
 * Full-screen purchase screen that sells a one-time remove-ads item and monthly or yearly
 * subscriptions through two Play Billing clients, one per product type. onCreate connects both
 * clients and wires three buttons, each of which logs an analytics event and launches the matching
 * billing flow. It then loads Remote Config defaults by parsing an XML resource by hand and
 * fetches remote values. The static purchase callbacks and onPurchaseSuccess mark the session as
 * bought through SessionManager and close the screen. The same SKU strings launch the flows and
 * recognise returned purchases, so they must match the store product ids.
 */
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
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

    public Map<String, SkuDetails> inAppProducts = new HashMap<>();
    public Map<String, SkuDetails> subscriptionProducts = new HashMap<>();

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
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Two clients because in-app items and subscriptions use different type strings; each has its
     * own purchase listener, so a result is routed by the client that produced it.
     */
    public BillingClient inAppBillingClient;
    public BillingClient subscriptionBillingClient;

    // Finishes the dialog when a monthly or yearly subscription is among the purchases
    public static void onSubscriptionPurchased(AdsDialog adsDialog, List purchases) {
        // Guards the unchecked cast and the loop against a null or empty list.
        if (purchases == null || purchases.isEmpty()) {
            return;
        }
        // The whole list is scanned, and onPurchaseSuccess runs once for each monthly or yearly
        // entry; e.g. a list holding one buymonth and one remove_ads entry triggers it once.
        for (Purchase next : (List<Purchase>) purchases) {
            if (TextUtils.equals(adsDialog.monthlySku, next.getSku()) || TextUtils.equals(adsDialog.yearlySku, next.getSku())) {
                adsDialog.onPurchaseSuccess();
            }
        }
    }

    // Finishes the dialog when the remove-ads item is among the purchases
    public static void onRemoveAdsPurchased(AdsDialog adsDialog, List purchases) {
        if (purchases == null || purchases.isEmpty()) {
            return;
        }
        for (Purchase next : (List<Purchase>) purchases) {
            // TextUtils.equals treats a null against a non-null SKU as unequal, so a purchase
            // without a SKU never matches.
            if (TextUtils.equals(adsDialog.removeAdsSku, next.getSku())) {
                adsDialog.onPurchaseSuccess();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these calls come before the
        // layout is inflated.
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
        inAppBillingClient = BillingClient.newBuilder(this).setListener(new InAppDetailsListener(this)).build();
        // startConnection is asynchronous; its result reaches the setup listener later, not before
        // the next line runs.
        inAppBillingClient.startConnection(new InAppBillingSetupListener(this));


        // Setting up subsription purchase billing client
        subscriptionBillingClient = BillingClient.newBuilder(this).setListener(new SubscriptionDetailsListener(this)).build();
        subscriptionBillingClient.startConnection(new SubscriptionBillingSetupListener(this));


        findViewById(R.id.bt_later).setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(final View view) {
                                                               Bundle bundle = new Bundle();
                                                               analytics.logEvent("click_mua", bundle);
                                                               String sku = removeAdsSku;

                                                               // The history query is asynchronous, so the billing
                                                               // flow below launches without waiting for
                                                               // BuyPurchasesListener to see earlier purchases.
                                                               inAppBillingClient.queryPurchaseHistoryAsync("inapp", new BuyPurchasesListener(AdsDialog.this));
                                                               // The type "inapp" must match the product type of
                                                               // removeAdsSku. The purchase result goes to this
                                                               // client's InAppDetailsListener, not to this
                                                               // handler.
                                                               BillingFlowParams params = BillingFlowParams.newBuilder().setSku(sku).setType("inapp").build();
                                                               inAppBillingClient.launchBillingFlow(AdsDialog.this, params);

                                                           }
                                                       }
        );


        findViewById(R.id.subMonth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Bundle bundle = new Bundle();
                // Each button logs its own event before starting a flow, so these events count
                // taps rather than completed purchases; completion is logged in onPurchaseSuccess.
                analytics.logEvent("click_mua_thang", bundle);
                buySubscription(monthlySku);

            }
        });
        findViewById(R.id.subYear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Bundle bundle = new Bundle();
                analytics.logEvent("click_mua_nam", bundle);
                buySubscription(yearlySku);

            }
        });

        remoteConfig = FirebaseRemoteConfig.getInstance();


        // A builder with no changes keeps the library's default fetch settings.
        FirebaseRemoteConfigSettings configSetting = new FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettingsAsync(configSetting);


        FirebaseRemoteConfig remoteConfig2 = this.remoteConfig;
        Context context = getApplicationContext();

        // Collects key/value pairs from the defaults XML. If parsing fails partway, the pairs read
        // so far are still applied as defaults below.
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
                // Parser state: xmlTag is the tag whose text is expected next, and key and value
                // hold the current entry until its closing tag.
                String xmlTag = null;
                String key = null;
                String value = null;
                int event = xmlResourceParser.getEventType();
                // Walks the events in order. For <entry><key>k</key><value>v</value></entry> it
                // sees start key, text k, end key, start value, text v, end value, end entry, and
                // stores k mapped to v at the last step.
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        xmlTag = xmlResourceParser.getName();
                    } else if (event == XmlPullParser.END_TAG) {
                        // An entry missing either child is logged and dropped. key and value are
                        // cleared either way, so half of one entry never carries into the next.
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
                        // Clearing xmlTag on every end tag keeps whitespace text between tags from
                        // being read as a key or value.
                        xmlTag = null;
                    } else if ((event == XmlPullParser.TEXT) && (xmlTag != null)) {
                        // A repeated key or value tag within one entry overwrites the earlier
                        // text, and a key repeated across entries overwrites the earlier map
                        // value.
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
        remoteConfig2.setDefaultsAsync(new HashMap<String, Object>(map));

        // Fetch remote values with a 120 second cache expiration
        remoteConfig.fetch(120L)
                .addOnSuccessListener(new RemoteConfigFetchListener(this))
                .addOnFailureListener(new FetchFailureListener(this));



        // The animation restarts each time onCreate runs, including after a configuration change.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.new_arrivals_animation);
        number.startAnimation(animation);
    }


    /**
     * Starts the history query and the purchase flow for skuId back to back. The history callback
     * sets the bought flag only when the query succeeds with at least one past purchase.
     */
    public void buySubscription(final String skuId) {
        subscriptionBillingClient.queryPurchaseHistoryAsync("subs", new PurchaseHistoryResponseListener() {

            @Override
            public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchases) {
                // Code 0 is BillingResponse.OK. Any earlier subscription purchase sets the flag,
                // e.g. an old yearly purchase while the user is buying monthly.
                if (responseCode == 0 && purchases.size() > 0) {
                    SessionManager.getInstance().setBuyInapp("buy");
                }
            }

        });
        // The purchase result goes to this client's SubscriptionDetailsListener rather than to the
        // history callback above.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSku(skuId).setType("subs").build();
        subscriptionBillingClient.launchBillingFlow(this, flowParams);
    }


    /**
     * Shared end point for each detected purchase: it logs the success event, marks the session as
     * bought, and closes the screen.
     */
    public final void onPurchaseSuccess() {
        Bundle bundle = new Bundle();
        analytics.logEvent("click_mua_thanhcong", bundle);
        // Uses the same "buy" value as buySubscription, so both paths leave SessionManager in the
        // same state.
        SessionManager.getInstance().setBuyInapp("buy");
        finish();
    }

}
