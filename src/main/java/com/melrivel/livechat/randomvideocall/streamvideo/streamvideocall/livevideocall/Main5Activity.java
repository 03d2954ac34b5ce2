/*
 * Form step that requires a non-blank phone entry before it opens Main6Activity, and shows a toast
 * otherwise.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.widgets.CalligraphyBaseActivity;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

@SuppressWarnings("unused")
public class Main5Activity extends CalligraphyBaseActivity {
    public EditText phoneInput;
    @Override
    public  void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main5);

        phoneInput = findViewById(R.id.edt_name);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only blankness after trimming is checked, so any non-empty text passes, whether
                // or not it is digits.
                if(phoneInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Main5Activity.this,"Please enter your phone number!",Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(Main5Activity.this, Main6Activity.class));
                }
            }
        });
    }
}
