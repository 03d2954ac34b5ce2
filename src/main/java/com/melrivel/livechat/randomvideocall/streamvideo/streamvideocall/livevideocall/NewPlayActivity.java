/*
 * Plays one randomly chosen clip from the "video" node in Firebase Realtime Database as a call
 * screen. It fills the name, country and gender labels and three images from that entry, plays the
 * clip in a full-screen MyVideoView and opens the front camera preview once playback is ready.
 * With an empty show-ads flag, each prepared clip also lowers a stored round value by 5 and shows
 * the result in the coin label. Whether the clip ends or the next button is tapped,
 * finishWithResult reads the first-run flag to decide between returning RESULT_OK with an extra
 * and resetting the show-ads flag. A first-run flag of "2" also locks the next button.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.widgets.SessionManager;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import de.markusfisch.android.cameraview.widget.CameraView;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.BlurViewFacade;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.Random;

public class NewPlayActivity extends AppCompatActivity {

    public DatabaseReference videoRef;
    public ValueEventListener videoListener;
    public MyVideoView videoView;
    public ImageView backgroundImage;
    public TextView nameText;
    public TextView countryText;
    public ImageView avatarImage;

    public CameraView cameraView;

    public ImageView secondAvatarImage;
    public TextView secondNameText;
    public TextView secondCountryText;
    public RelativeLayout nextLayout;
    public RelativeLayout controlsLayout;
    public RelativeLayout thumbLayout;
    public TextView genderText;
    public ImageView lockIcon;
    public TextView coinsText;

    public BlurView blurView;

    public float blurRadius = 21;

    /**
     * Round value read in onPrepared from key_save_round; the value stored back is this minus 5.
     */
    public int roundSeconds = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, since requesting a feature after
        // content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_play);

        System.out.println("3883838");

        avatarImage = findViewById(R.id.avatar);
        nextLayout = findViewById(R.id.rlNext);
        nameText = findViewById(R.id.name);
        controlsLayout = findViewById(R.id.abc);
        blurView = findViewById(R.id.blurView);
        countryText = findViewById(R.id.country);
        backgroundImage = findViewById(R.id.imgBackground);
        videoView = findViewById(R.id.videoview);
        genderText = findViewById(R.id.gender);
        thumbLayout = findViewById(R.id.rlthumb);
        secondCountryText = findViewById(R.id.country1);
        secondAvatarImage = findViewById(R.id.avatar1);
        secondNameText = findViewById(R.id.name1);
        coinsText = findViewById(R.id.tvcoin);
        lockIcon = findViewById(R.id.imgl);
        cameraView = findViewById(R.id.camera_view);


        // With first-run flag "2" the next layout is disabled, so the click listener set on it
        // below never fires on taps, and the lock drawable marks it; the two close buttons still
        // work.
        if (SessionManager.getInstance().getSaveFirst().equals("2")) {
            nextLayout.setEnabled(false);
            lockIcon.setImageDrawable(getResources().getDrawable(R.drawable.lock_24));
        }


        // The database read completes later; until a clip is prepared, onPrepared has not yet
        // hidden thumbLayout or shown the controls.
        loadRandomVideo();

        System.out.println("904850385034 " + SessionManager.getInstance().getSaveFirst());


        final View decorView = getWindow().getDecorView();
        // ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        final ViewGroup rootView = decorView.findViewById(android.R.id.content);
        // Set drawable to draw in the beginning of each blurred frame (Optional).
        final Drawable windowBackground = decorView.getBackground();

        BlurViewFacade blurController = blurView.setupWith(rootView);
        blurController.setFrameClearDrawable(windowBackground);
        blurController.setBlurAlgorithm(new RenderScriptBlur(this));
        blurController.setBlurRadius(blurRadius);
        blurController.setBlurAutoUpdate(true);
        blurController.setHasFixedTransformationMatrix(true);


        findViewById(R.id.ic_multiply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // stopPlayback releases the media player before finishing, so the clip does not
                // keep playing while the activity closes.
                videoView.stopPlayback();
                finishWithResult(NewPlayActivity.this);
            }
        });

        findViewById(R.id.rlclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void loadRandomVideo() {


        // nextInt(99) yields 0 to 98, so the child key runs from "1" to "99"; for example a draw
        // of 41 reads the entry under "42". Key "0" and keys above "99" are never picked.
        int randomIndex = new Random().nextInt(99) + 1;
        System.out.println("398503853_ " + randomIndex);


        videoRef = FirebaseDatabase.getInstance().getReference().child("video");

        // The listener stays until the screen is destroyed, so a change to "video" before that
        // replays this whole block with the same index and restarts playback.
        videoListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshots) {

                // Every field is read from the same child. A missing field gives null, which the
                // string concatenations below show as the text "null".
                String country = snapshots.child(String.valueOf(randomIndex)).child("country").getValue(String.class);
                String urlImage = snapshots.child(String.valueOf(randomIndex)).child("urlImage").getValue(String.class);
                String urlVideo = snapshots.child(String.valueOf(randomIndex)).child("urlVideo").getValue(String.class);
                final String name = snapshots.child(String.valueOf(randomIndex)).child("name").getValue(String.class);

                final String gender = snapshots.child(String.valueOf(randomIndex)).child("gender").getValue(String.class);

                nameText.setText(name + " \ud83d\udc96");
                countryText.setText(country + "");
                genderText.setText(gender + "");
                Glide.with(NewPlayActivity.this)
                        .load(urlImage)
                        .into(avatarImage);

                Glide.with(NewPlayActivity.this)
                        .load(urlImage)
                        .into(backgroundImage);

                secondNameText.setText(name + " \ud83d\udc96\ud83d\udc96\ud83d\udc96");
                secondCountryText.setText(country + "");

                Glide.with(NewPlayActivity.this)
                        .load(urlImage)
                        .into(secondAvatarImage);


                // Both branches below return early when the entry has no urlVideo, after the
                // labels and images are filled, leaving the thumbnail state and the camera
                // untouched.
                final String videoFile = urlVideo;

                // Only with the show-ads flag empty is round time spent; otherwise the same playback
                // without a counter.
                if (SessionManager.getInstance().getShowAds().equals("")) {


                    if (videoFile == null) return;

                    Uri uri = Uri.parse(videoFile);
                    videoView.setVideoURI(uri);
                    videoView.start();

                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {

                            // Worked example: with nothing stored the default "30" gives 30, and
                            // "25" is stored; the next prepared clip reads 25 and stores "20".
                            // Integer.valueOf throws NumberFormatException if the stored text is
                            // not a whole number.
                            roundSeconds = Integer.valueOf(SessionManager.getInstance().preferences.getString("key_save_round", "30"));
                            // The remove is committed synchronously, then the new value is written
                            // with apply. The label below reads it back from the same preferences,
                            // where apply's in-memory change is already visible.
                            SessionManager.getInstance().preferences.edit().remove("key_save_round").commit();
                            SessionManager sessionManager = SessionManager.getInstance();
                            String round = String.valueOf(roundSeconds - 5);
                            sessionManager.preferences.edit().putString("key_save_round", round).apply();


                            thumbLayout.setVisibility(View.GONE);
                            controlsLayout.setVisibility(View.VISIBLE);

                            // The front camera is opened only after the clip is prepared, so the
                            // preview never appears before playback is ready.
                            cameraView.openAsync(CameraView.findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT));
                            coinsText.setText(new StringBuilder().append("").append(SessionManager.getInstance().preferences.getString("key_save_round", "30")).toString());

                        }
                    });

                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Completion goes through the same stop-and-finish path as the next
                            // button, so a finished clip and a skip leave with the same result.
                            videoView.stopPlayback();
                            finishWithResult(NewPlayActivity.this);

                        }
                    });


                } else {


                    if (videoFile == null) return;

                    Uri uri = Uri.parse(videoFile);
                    videoView.setVideoURI(uri);
                    videoView.start();

                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {


                            thumbLayout.setVisibility(View.GONE);
                            controlsLayout.setVisibility(View.VISIBLE);

                            cameraView.openAsync(CameraView.findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT));

                        }
                    });

                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            videoView.stopPlayback();
                            finishWithResult(NewPlayActivity.this);

                        }
                    });

                }


            }

            // A cancelled read is ignored, and the screen stays as it was before any data arrived.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        // onDestroy removes this same listener through the videoRef and videoListener fields.
        videoRef.addValueEventListener(videoListener);

    }

    @Override
    protected void onDestroy() {
        // Both fields are assigned in loadRandomVideo, which onCreate always calls, so they are
        // set by the time this runs.
        videoRef.removeEventListener(videoListener);
        super.onDestroy();
    }

    /**
     * Static and given the activity explicitly, so the next button and both completion listeners
     * share one exit path.
     */
    public static void finishWithResult(NewPlayActivity playActivity) {
        // Under first-run flag "2" no result is set, so the caller gets the default
        // RESULT_CANCELED with no data; any other flag value returns RESULT_OK with the "result"
        // extra.
        if (SessionManager.getInstance().getSaveFirst().equals("2")) {
            System.out.println("2389749274927");
            SessionManager.getInstance().clearShowAds();
        } else {
            Intent data = new Intent();
            data.putExtra("result", "123");
            // Activity finished ok, return the data
            playActivity.setResult(RESULT_OK, data);
        }

        playActivity.finish();
    }

}
