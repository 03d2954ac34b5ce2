/*
 * Form step that requires a non-blank entry in its text field before it opens
 * SelectGenderActivity, and shows a toast otherwise.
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
public class Main6Activity extends CalligraphyBaseActivity {
    public EditText nameInput;

    @Override
    public  void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main6);

        nameInput = findViewById(R.id.edt_name);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // trim makes whitespace-only input count as empty; the content itself is not
                // checked or kept.
                if(nameInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Main6Activity.this,"Hey there not empty!",Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(Main6Activity.this, SelectGenderActivity.class));
                }
            }
        });
    }
}
