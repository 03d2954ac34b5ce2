/*
 * Form step that requires a non-blank entry, then routes by missing permissions. It opens the
 * microphone screen if audio recording is not granted, otherwise the camera screen if the camera
 * is not granted, and otherwise goes straight to FreeMainActivity.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.ui.widgets.CalligraphyBaseActivity;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

@SuppressWarnings("unused")
public class Main8Activity extends CalligraphyBaseActivity {
    public EditText numberInput;

    @Override
    public  void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main8);

        numberInput = findViewById(R.id.edt_name);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only entry stops here with a toast, before any permission
                // check runs.
                if(numberInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Main8Activity.this,"Please enter of numbers!",Toast.LENGTH_SHORT).show();
                } else {
                    // Order matters because the microphone is checked first. With both permissions
                    // missing, the user sees MicroPhonePermission; with audio granted and the
                    // camera denied, the user goes to CameraPermissionActivity.
                    if (ContextCompat.checkSelfPermission(Main8Activity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        startActivity(new Intent(Main8Activity.this, MicroPhonePermission.class));
                    } else if (ContextCompat.checkSelfPermission(Main8Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        startActivity(new Intent(Main8Activity.this, CameraPermissionActivity.class));

                    } else {
                        // Reached only when both permissions are already held.
                        startActivity(new Intent(Main8Activity.this, FreeMainActivity.class));

                    }

                }
            }
        });
    }
}
