package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.content.Context;
import android.os.RemoteException;

import b.r.b_2;

import c.d.b.c.a.d_2;
import c.d.b.c.a.e_2;
import c.d.b.c.a.m;
import c.d.b.c.a.z.c_2;
import c.d.b.c.c.k_2;
import c.d.b.c.f.a.cl2;
import c.d.b.c.f.a.i5;
import c.d.b.c.f.a.jb;
import c.d.b.c.f.a.kl2;
import c.d.b.c.f.a.kn2;
import c.d.b.c.f.a.ok2;
import c.d.b.c.f.a.yj2;
import c.d.b.c.f.a.yk2;
import c.d.d.h_2;
import c.d.d.r.i_2;
import app.ui.widgets.AdEventAdapter;
import app.ui.widgets.AdManager;
import app.ui.widgets.AdStateListener;
import app.ui.widgets.NativeAdLoadListener;
import app.ui.widgets.SessionManager;

import com.google.firebase.analytics.FirebaseAnalytics;

@SuppressWarnings("unused")
public class AppNames extends b_2 {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseAnalytics.getInstance(this);

        // Runs before the ad and database setup below so that they find this initialisation
        // already done.
        h_2.g(this);

        @SuppressWarnings("deprecation")
        final kn2 adsSdk;
        adsSdk = kn2.f();
        adsSdk.c(this, null,
                new c_2() {
                    @Override
                    public void a(c.d.b.c.a.z.b_2 initializationStatus) {

                    }
                });
        // The manager registers itself for activity and process lifecycle callbacks in its
        // constructor, so no reference to it needs to be kept here.
        new AppOpenManager(this);

        AdManager adManager = AdManager.getInstance();
        kn2.f().c(this, "YOUR_ADMOB_APP_ID", null);
        adManager.context = this;
        (adManager.interstitialAd = new m(this)).d("YOUR_INTERSTITIAL_AD_UNIT_ID");
        adManager.interstitialAd.c(new AdEventAdapter(adManager));
        adManager.loadInterstitial();
        // The loader is built only once per process. On later runs of this block the existing
        // loader is reused and only a new request is sent.
        if (adManager.adLoader == null) {
            // Builds the native ad loader on first start
            d_2 adLoader = null;
            Context context = adManager.context;
            k_2.p(context, "context cannot be null");
            ok2 adsCore = cl2.a.c_4;
            jb adapterCreator = new jb();
            kl2 loaderBuilder = (kl2) new yk2(adsCore, context, "YOUR_NATIVE_AD_UNIT_ID", adapterCreator).b(context, false);
            NativeAdLoadListener nativeListener = new NativeAdLoadListener(adManager);
            try {
                loaderBuilder.R1(new i5(nativeListener));
            } catch (RemoteException e) {
                k_2.f3("Failed to add google native ad listener", e);
            }
            AdStateListener stateListener = new AdStateListener(adManager);
            try {
                loaderBuilder.N1(new yj2(stateListener));
            } catch (RemoteException e) {
                k_2.f3("Failed to set AdListener.", e);
            }
            // If building fails, only a log entry is written and adLoader stays null. The call
            // after this block then dereferences that null.
            try {
                adLoader = new d_2(context, loaderBuilder.U2());
            } catch (RemoteException e) {
                k_2.Z2("Failed to build AdLoader.", e);
            }
            adManager.adLoader = adLoader;
        }
        // Runs on every start, whether the loader was just built or already existed.
        adManager.adLoader.a(new e_2.a_2().a());

        SessionManager sessionManager = SessionManager.getInstance();
        // Preferences must be set before refresh(), which reads session state from them.
        sessionManager.preferences = getSharedPreferences("callgirl", 0);
        SessionManager.getInstance().refresh();

        final i_2 databaseInstance = i_2.b();
        // Locks the database instance so that no other thread can start using it between the check
        // and the write below.
        synchronized (databaseInstance) {
            // A non-null value here means the instance is already in use. The persistence setting
            // can then no longer be changed, so this throws instead of silently ignoring it.
            if (databaseInstance.c_4 != null) {
                throw new c.d.d.r.c_2("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
            }

            final c.d.d.r.t.h_2 config = databaseInstance.b;
            // The config has its own lock and its own in-use flag, and both are checked
            // separately.
            synchronized (config) {
                if (config.j) {
                    throw new c.d.d.r.c_2("Modifications to DatabaseConfig objects must occur before they are in use");
                }
                config.h = true;
            }
        }
    }
}
