/*
 * Form step that requires a non-blank entry in its text field before it opens Main4Activity, and
 * shows a short toast otherwise.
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
public class Main3Activity extends CalligraphyBaseActivity {
    public EditText nameInput;

    @Override
    public  void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main3);

        nameInput = findViewById(R.id.edt_name);

        findViewById(R.id.img_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // trim makes whitespace-only input count as empty, so "  " is rejected while " a "
                // passes.
                if(nameInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Main3Activity.this,"Please select your country!",Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(Main3Activity.this, Main4Activity.class));
                }
            }
        });
    }
}
