/*
 * Form step that requires a non-blank room entry before it opens Main8Activity, and shows a toast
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
public class Main7Activity extends CalligraphyBaseActivity {
    public EditText roomInput;

    @Override
    public  void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main7);

        roomInput = findViewById(R.id.edt_name);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // trim makes whitespace-only input count as empty; the entered text is not passed
                // to the next screen.
                if(roomInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Main7Activity.this,"Please enter of room!",Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(Main7Activity.this, Main8Activity.class));
                }
            }
        });
    }
}
