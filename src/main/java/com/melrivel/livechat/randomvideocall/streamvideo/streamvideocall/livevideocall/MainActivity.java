/*
 * Builds the home screen. It watches the "images" node in Firebase Realtime Database through a
 * VideoListCallback built on this activity, sends three buttons to the call, setting and
 * HoneyActivity screens, and lays a live blur over the content root. The start button may first
 * run an interstitial through the shared AdManager and SessionManager singletons. When the saved
 * theme value is empty, a FreeGifDialog appears two seconds after creation. Each resume resets the
 * show-ads flag and refreshes the gender label, and destroy detaches the database listener.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widgets.AdManager;
import app.ui.widgets.CalligraphyBaseActivity;
import app.ui.widgets.StoryAdapter;
import app.ui.widgets.FreeGifDialog;
import app.ui.widgets.SessionManager;
import app.ui.widgets.StoryItem;
import app.ui.widgets.VideoListCallback;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.BlurViewFacade;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;

public class MainActivity extends CalligraphyBaseActivity {

    public RecyclerView recyclerView;
    public DatabaseReference imagesRef;
    public VideoListCallback listener;
    /**
     * Blur radius passed by value to the blur controller once in onCreate, so changing this field
     * later does not alter the running blur.
     */
    public float blurRadius = 21;
    public ArrayList<StoryItem> items;

    public BlurView blurView;

    public StoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.mRecycleView);

        blurView = findViewById(R.id.blurView);



        items = new ArrayList<>();



        // The listener stays attached until the screen is destroyed; every change under "images"
        // reaches it again.
        imagesRef = FirebaseDatabase.getInstance().getReference().child("images");

        // The callback is kept in a field so that onDestroy can remove this exact instance; a
        // newly built instance would not detach the one registered here.
        listener = new VideoListCallback(MainActivity.this);

        imagesRef.addValueEventListener(listener);

        findViewById(R.id.starts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An interstitial is shown first only when no ad is already flagged as loaded and
                // the show-ads flag is empty; a set show-ads flag, or a loaded flag, goes straight to the
                // call screen.
                if (AdManager.getInstance().loaded == false && SessionManager.getInstance().getShowAds().equals("")) {
                    AdManager.getInstance().show(new AdManager.AdLoadedCallback() {
                        @Override
                        public void onLoaded() {
                            startActivity(new Intent(MainActivity.this, StreamVideoActivity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(MainActivity.this, StreamVideoActivity.class));
                }


            }
        });

        findViewById(R.id.male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });



        findViewById(R.id.prm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, HoneyActivity.class));
            }
        });



        final View decorView = getWindow().getDecorView();
        // ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        final ViewGroup rootView = decorView.findViewById(android.R.id.content);
        // Set drawable to draw in the beginning of each blurred frame (Optional).
        final Drawable windowBackground = decorView.getBackground();

        // The setters on the facade returned by setupWith all configure one controller. The fixed
        // transformation matrix setting skips recomputing the blur's placement on each frame,
        // which holds only while the BlurView does not move, scale or rotate.
        BlurViewFacade blurController = blurView.setupWith(rootView);
        blurController.setFrameClearDrawable(windowBackground);
        blurController.setBlurAlgorithm(new RenderScriptBlur(this));
        blurController.setBlurRadius(blurRadius);
        blurController.setBlurAutoUpdate(true);
        blurController.setHasFixedTransformationMatrix(true);



        // An empty saved theme value is the only trigger for the delayed dialog; once anything
        // stores key_save_theme, the dialog is no longer scheduled.
        if (SessionManager.getInstance().preferences.getString("key_save_theme", "").equals("")) {

            // The no-argument Handler binds to the looper of the thread running onCreate, the main
            // thread, so run fires on the UI thread about 2000 ms later; the screen may have
            // closed by then, which run checks.
            new Handler().postDelayed(new MainActivity.FreeGifHandler(this), 2000);

        }

    }

    /**
     * Holds the activity strongly until run fires; a finishing or destroyed activity shows no dialog.
     */
    public static class FreeGifHandler implements Runnable {
        public final MainActivity activity;

        public FreeGifHandler(MainActivity mainActivity) {
            this.activity = mainActivity;



        }

        @Override
        public void run() {
            // This covers the screen closing during the two-second delay; showing a dialog on a
            // window that is gone would throw.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            // The dismiss listener holds this handler, and through it the activity, for as long as
            // the dialog keeps the listener.
            FreeGifDialog dialog = new FreeGifDialog(activity, R.style.Testing, new DialogDismissListener(this));
                dialog.show();


        }


        public static class DialogDismissListener implements FreeGifDialog.FreeGifListener {
            public final FreeGifHandler handler;

            public DialogDismissListener(FreeGifHandler handler) {
                this.handler = handler;
            }

        }
    }


    @Override
    public void onDestroy() {
        // Detaching before super stops the listener registered in onCreate from receiving
        // snapshots for a destroyed screen.
        imagesRef.removeEventListener(listener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The show-ads flag is reset through SessionManager on every resume, including a return
        // from any screen opened here, before a button can be tapped again. The gender label falls
        // back to "Both" when nothing is saved.
        SessionManager.getInstance().clearShowAds();
        ((TextView) findViewById(R.id.tvGender)).setText(SessionManager.getInstance().preferences.getString("key_save_gender", "Both"));
    }

}
