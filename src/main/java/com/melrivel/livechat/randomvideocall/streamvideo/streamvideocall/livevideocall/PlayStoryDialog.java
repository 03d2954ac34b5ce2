/*
 * Shows a story as an activity. The name, country and avatar come from the launching intent's
 * "name", "country" and "image" extras, and the clip at the "url" extra plays in a VideoView. The
 * progress view hides once the clip is prepared, and the screen closes itself when playback ends.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import app.ui.widgets.CalligraphyBaseActivity;

import com.bumptech.glide.Glide;
import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.vlad1m1r.lemniscate.BernoullisProgressView;

public class PlayStoryDialog extends CalligraphyBaseActivity {


    public TextView nameText;
    public TextView countryText;
    public ImageView avatarImage;

    public VideoView videoView;
    public String videoUrl = null;

    public BernoullisProgressView progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_switch);

        avatarImage = findViewById(R.id.avatar);
        nameText = findViewById(R.id.name);
        countryText = findViewById(R.id.country);
        videoView = findViewById(R.id.videoview);
        progressView = findViewById(R.id.pro);



         videoUrl = getIntent().getStringExtra("url");

        // StringBuilder.append turns a missing extra into the text "null" instead of throwing.
        nameText.setText(new StringBuilder()
                .append(getIntent().getStringExtra("name"))
                .toString());
        countryText.setText(new StringBuilder().append(getIntent().getStringExtra("country")).toString());
        Glide.with(this)
                .load(getIntent().getStringExtra("image"))
                .into(avatarImage);




        // Without a url extra the method stops here: labels and avatar are filled, but nothing
        // plays and the progress view stays visible.
        if (videoUrl == null) return;

        Uri uri = Uri.parse(videoUrl);
        videoView.setVideoURI(uri);
        videoView.start();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {



                progressView.setVisibility(View.GONE);

            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stopping releases the media player before finish, so nothing keeps playing as
                // the activity closes.
                videoView.stopPlayback();
                finish();

            }
        });




    }
}
