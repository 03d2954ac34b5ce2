/*
 * Connecting screen. Tapping go swaps the button for a connecting layout, and after seven seconds
 * the screen opens MainActivity and finishes itself.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.widgets.CalligraphyBaseActivity;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

@SuppressWarnings("unused")
public class Main9Activity extends CalligraphyBaseActivity {
    public LinearLayout connectLayout;
    public ImageView goButton;

    @Override
    public  void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main9);

        goButton = findViewById(R.id.go);
        connectLayout = findViewById(R.id.connect);

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the button stops a second tap from scheduling another delayed launch.
                goButton.setVisibility(View.INVISIBLE);
                connectLayout.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed runnable still runs if the screen was closed during the
                        // seven-second wait; this check keeps it from launching MainActivity from
                        // a finishing screen.
                        if (isFinishing()) {
                            return;
                        }
                        startActivity(new Intent(Main9Activity.this, MainActivity.class));
                        // Finishing removes this screen from the back stack, so back from
                        // MainActivity does not return here.
                        finish();
                    }
                }, 7000);
            }
        });
    }
}
