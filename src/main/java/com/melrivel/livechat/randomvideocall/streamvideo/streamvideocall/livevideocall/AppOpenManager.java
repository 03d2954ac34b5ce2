/*
 * Loads and shows an app-open ad whenever the app as a whole comes to the foreground. The
 * constructor registers the object for per-activity callbacks, which keep currentActivity pointing
 * at the latest started or resumed screen. It also registers for process lifecycle events, which
 * call onStart. onStart shows the cached ad if it is fresh and none is showing; otherwise it
 * starts a load, whose callback stores the ad and its load time for the next foreground. An ad
 * counts as fresh for four hours after loading.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import app.ui.widgets.AppOpenAdHelper;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;

    public final AppNames application;
    /**
     * Milliseconds since the epoch when appOpenAd was last loaded; it is 0 until the first load
     * finishes.
     */
    public long loadTime = 0;

    public void loadAd() {
        // Skips a new request while a fresh ad is cached, so a second foreground before the ad is
        // shown does not replace it.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // isAdAvailable reads this time stamp to expire the ad.
                        loadTime = (new Date()).getTime();
                    }
                };
        AdRequest request = new AdRequest.Builder().build();

        AppOpenAd.load(application, "YOUR_APP_OPEN_AD_UNIT_ID", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }

    public boolean isAdAvailable() {
        // 4 * 3600000 ms is four hours, so an ad loaded at 10:00 is still available at 13:59 and
        // is not available at 14:00.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < (long) 4 * 3600000;
    }

    /**
     * Static, so a single value is shared by every instance; onStart reads it before showing.
     */
    public static boolean isShowingAd = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Both conditions must hold to show an ad. In any other case control falls to loadAd,
        // which returns at once if a fresh ad is already cached, for example while one is being
        // shown.
        if(!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdHelper appOpenAdHelper = new AppOpenAdHelper(this);
            // currentActivity can be null if the last activity was destroyed and no other activity
            // has started yet.
            appOpenAd.show(currentActivity, appOpenAdHelper);
        }
        else {
            Log.d("AppOpenManager","Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    public AppOpenManager(AppNames app) {
        this.application = app;
        application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START when the app's first activity starts, not for each
        // activity, so onStart runs once per return to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracks the screen the ad is shown over; both start and resume update it, so it follows
        // navigation.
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
        // Cleared when any activity is destroyed, even one that is not the current screen.
        currentActivity = null;
    }

}
