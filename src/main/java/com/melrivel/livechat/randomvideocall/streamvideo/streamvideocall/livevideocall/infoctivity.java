/*
 * Shows one profile's details from the extras of the Intent that started this screen. Each text
 * view takes one string extra; the id and age views add fixed wording around the value. Glide
 * loads the "image" extra, a URL or path string, into the picture view. The "lock" extra sets
 * whether the lock icon is visible.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.widgets.CalligraphyBaseActivity;

import com.bumptech.glide.Glide;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

/**
 * Detail of one profile from the HoneyActivity grid, shown from the extras HoneyDataListener sends.
 * The lock icon shows unless the free first item was tapped ("lock" true).
 */
public class infoctivity extends CalligraphyBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // All extras come from this one Intent; a missing string extra gives null, which setText
        // shows as an empty view.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.name)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.tvId)).setText("ID " + intent.getStringExtra("id"));
        ((TextView) findViewById(R.id.tvyear)).setText(intent.getStringExtra("year") + " years old");
        ((TextView) findViewById(R.id.country)).setText(intent.getStringExtra("country"));
        ((TextView) findViewById(R.id.love)).setText(intent.getStringExtra("love"));
        ((TextView) findViewById(R.id.gender)).setText(intent.getStringExtra("gender"));
        // Glide ties the load to this activity's lifecycle, so a request still running when the
        // screen is destroyed is dropped rather than delivered to a dead view.
        Glide.with(this)
                .load(intent.getStringExtra("image"))
                .into((ImageView) findViewById(R.id.image));
        // With no "lock" extra the default false applies, so the icon stays visible.
        findViewById(R.id.imgl).setVisibility(intent.getBooleanExtra("lock", false) ? View.GONE : View.VISIBLE);
    }
}
