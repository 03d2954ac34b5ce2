package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.widgets.CalligraphyBaseActivity;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

/**
 * Offers the gender choice (the radio group keeps one ticked), then moves on to the room screen.
 * Like the other onboarding choices, continuing is not gated on a selection.
 */
public class SelectGenderActivity extends CalligraphyBaseActivity {

    @Override
    public  void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_gender);

        // Main7Activity is started without finishing this screen, so Back returns here.
        findViewById(R.id.img_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SelectGenderActivity.this, Main7Activity.class));
            }
        });
    }
}
