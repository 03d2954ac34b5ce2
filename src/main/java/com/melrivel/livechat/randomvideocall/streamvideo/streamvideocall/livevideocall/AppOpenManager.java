package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c.d.b.c.a.e_2;
import c.d.b.c.a.u.a_2;
import c.d.b.c.c.k_2;
import c.d.b.c.d.b_2;
import c.d.b.c.f.a.ck2;
import c.d.b.c.f.a.cl2;
import c.d.b.c.f.a.eg2;
import c.d.b.c.f.a.ek2;
import c.d.b.c.f.a.gg2;
import c.d.b.c.f.a.hn2;
import c.d.b.c.f.a.jb;
import c.d.b.c.f.a.nk2;
import c.d.b.c.f.a.ok2;
import c.d.b.c.f.a.pg2;
import c.d.b.c.f.a.sl2;
import c.d.b.c.f.a.tk2;
import app.ui.widgets.AppOpenAdHelper;

import java.util.Date;

/**
 * Keeps at most one cached app-open ad, tracks the activity in the foreground, and tries to show
 * the ad each time the process returns to the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public Activity currentActivity;

    public final AppNames application;
    /**
     * Milliseconds since the epoch when appOpenAd was stored. It is 0 until the first load
     * succeeds.
     */
    public long loadTime = 0;

    /**
     * Does nothing while a fresh ad is cached, so repeated calls never stack up loads. The load
     * callback only stores the ad and its timestamp.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new a_2.a_3() {

                    public void a(a_2 ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }
                };
        e_2 request = new e_2.a_2().a();

        AppNames app = application;
        a_2.a_3 callback = loadCallback;
        k_2.p(app, "Context cannot be null.");
        k_2.p("YOUR_APP_OPEN_AD_UNIT_ID", "adUnitId cannot be null.");
        k_2.p(request, "AdRequest cannot be null.");
        hn2 requestInternal = request.a;
        jb adapterCreator = new jb();
        try
        {
            ek2 config = ek2.V();
            ok2 core = cl2.a.c_4;
            sl2 impl = (sl2) new tk2(core, app, config, "YOUR_APP_OPEN_AD_UNIT_ID", adapterCreator).b(app, false);
            // The value passed here is fixed at 1 for every request.
            impl.C5(new nk2(1));
            impl.t3(new eg2(callback));
            impl.j4(ck2.a(app, requestInternal));
        }
        catch (RemoteException e) {
            k_2.l3("#007 Could not call remote method.", e);
        }

    }

    /**
     * An ad counts as usable for 4 hours after loading: 4 × 3,600,000 = 14,400,000 ms. An ad
     * loaded at 10:00 is treated as expired from 14:00 onward.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < (long) 4 * 3600000;
    }

    /**
     * Static, so it applies to the whole process. While it is true, onStart neither shows an ad
     * nor starts a load.
     */
    public static boolean isShowingAd = false;

    /**
     * Fires when the whole app returns to the foreground, not on each activity change.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if(!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdHelper appOpenAdHelper = new AppOpenAdHelper(this);
            a_2 ad = appOpenAd;
            // Can be null if the last activity was destroyed and no other activity has started
            // yet.
            Activity activity1 = currentActivity;
            pg2 impl = (pg2) ad;
            try {
                impl.a.i5(new b_2<>(activity1), new gg2(appOpenAdHelper));
            } catch (RemoteException e) {
                k_2.l3("#007 Could not call remote method.", e);
            }
        }
        else {
            Log.d("AppOpenManager","Can not show ad.");
            // When no ad is shown, a load starts here so that the next foreground event may find
            // one ready.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    public AppOpenManager(AppNames app) {
        this.application = app;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

}
