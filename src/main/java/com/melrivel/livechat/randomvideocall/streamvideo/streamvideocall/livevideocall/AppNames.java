/*
 * Sets up process-wide services once, when the application process starts: analytics and Firebase,
 * the mobile ads SDK, an app-open ad manager, and the shared AdManager singleton with an
 * interstitial and a native ad loader. AdManager's fields are filled in here before its loads
 * start, so screens that later call bindTemplate or show find them in place. SessionManager gets
 * its preferences store before its session state is reset. The Firebase database is switched to
 * on-disk persistence as the last step.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import app.ui.widgets.AdEventAdapter;
import app.ui.widgets.AdManager;
import app.ui.widgets.AdStateListener;
import app.ui.widgets.NativeAdLoadListener;
import app.ui.widgets.SessionManager;

import com.google.firebase.analytics.FirebaseAnalytics;

@SuppressWarnings("unused")
public class AppNames extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseAnalytics.getInstance(this);

        FirebaseApp.initializeApp(this);

        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
        // Constructing AppOpenManager is enough to activate it, because its constructor registers
        // it for activity callbacks and process lifecycle events, so no reference is kept here.
        new AppOpenManager(this);

        AdManager adManager = AdManager.getInstance();
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // The context must be set before the native loader is built below, because the builder
        // reads adManager.context.
        adManager.context = this;
        (adManager.interstitial = new InterstitialAd(this)).setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        adManager.interstitial.setAdListener(new AdEventAdapter(adManager));
        adManager.loadAd();
        if (adManager.adLoader == null) {
            // Builds the native ad loader on first start
            NativeAdLoadListener nativeListener = new NativeAdLoadListener(adManager);
            AdStateListener stateListener = new AdStateListener(adManager);
            adManager.adLoader = new AdLoader.Builder(adManager.context, "YOUR_NATIVE_AD_UNIT_ID").forUnifiedNativeAd(nativeListener).withAdListener(stateListener).build();
        }
        // A native ad is requested on every start, whether the loader was just built or already
        // existed on the singleton.
        adManager.adLoader.loadAd(new AdRequest.Builder().build());

        SessionManager sessionManager = SessionManager.getInstance();
        // Preferences must be set before clearShowAds(), which writes session state to them.
        sessionManager.preferences = getSharedPreferences("callgirl", MODE_PRIVATE);
        SessionManager.getInstance().clearShowAds();

        // Firebase accepts this setting only before the database instance is used for anything
        // else, so no database call may move ahead of it.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }
}
