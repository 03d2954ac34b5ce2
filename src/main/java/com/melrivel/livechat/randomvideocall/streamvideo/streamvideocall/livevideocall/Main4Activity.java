/*
 * Step with three selectable rows. Tapping a row shows that row's check mark and hides the other
 * two, so at most one mark is visible at a time. The selection exists only as the marks'
 * visibility. The continue button opens NameGenderActivity whether or not a row was picked.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.widgets.CalligraphyBaseActivity;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

@SuppressWarnings("unused")
public class Main4Activity extends CalligraphyBaseActivity {
    /**
     * Tappable rows, paired by number with the check icons declared below.
     */
    public LinearLayout option1Layout, option2Layout, option3Layout;
    public ImageView check1, check2, check3;

    @Override
    public  void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main4);

        option1Layout = findViewById(R.id.l1);
        option2Layout = findViewById(R.id.l2);
        option3Layout = findViewById(R.id.l3);

        check1 = findViewById(R.id.check1);
        check2 = findViewById(R.id.check2);
        check3 = findViewById(R.id.check3);

        option1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler sets all three marks, so the one-selected rule holds whatever was
                // shown before. GONE, rather than INVISIBLE, also frees the hidden marks' layout
                // space.
                check1.setVisibility(View.VISIBLE);
                check2.setVisibility(View.GONE);
                check3.setVisibility(View.GONE);
            }
        });

        option2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check1.setVisibility(View.GONE);
                check2.setVisibility(View.VISIBLE);
                check3.setVisibility(View.GONE);
            }
        });

        option3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check1.setVisibility(View.GONE);
                check2.setVisibility(View.GONE);
                check3.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.img_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No selection is checked here, so continue works even with no row chosen.
                startActivity(new Intent(Main4Activity.this, NameGenderActivity.class));
            }
        });
    }
}
