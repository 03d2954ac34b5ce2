/*
 * Screen that asks for the camera permission and, once the permission is held, shows a progress
 * spinner for seven seconds before handing off to OpenFreeMainRunnable. Tapping continue either
 * requests the permission under request code 100 or, if it is already granted, starts the delay.
 * The result callback only reveals a check icon, so the user must tap continue again to proceed.
 * The native ad template is bound to the shared AdManager and is hidden once SessionManager's
 * saved-first value is non-empty.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.widgets.AdManager;
import app.ui.widgets.OpenFreeMainRunnable;
import app.ui.widgets.SessionManager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

public class CameraPermissionActivity extends AppCompatActivity {


    public ImageView continueButton, checkIcon;
    public ProgressBar progressBar;

    public TemplateView adTemplate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_permission);

        checkIcon = findViewById(R.id.check);
        progressBar = findViewById(R.id.pr);
        continueButton = findViewById(R.id.img_continue);

        adTemplate = findViewById(R.id.my_template);
        // An empty saved-first value keeps the ad visible; any other value, such as the "1" stored
        // elsewhere, hides it.
        if(!SessionManager.getInstance().getSaveFirst().equals("")) adTemplate.setVisibility(View.GONE);
        AdManager.getInstance().bindTemplate(adTemplate);

        // Tapping the mic row does nothing on this screen.
        findViewById(R.id.mic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        findViewById(R.id.img_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the permission is held, the tap leads to the delayed hand-off. When it is
                // not, the tap only opens the system dialog, and the user has to tap again after
                // granting.
                if (ContextCompat.checkSelfPermission(CameraPermissionActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Requesting the permission
                    ActivityCompat.requestPermissions(CameraPermissionActivity.this, new String[]{Manifest.permission.CAMERA},
                            100);
                } else {
                    // Hiding the button stops a second tap from posting another delayed hand-off
                    // during the wait.
                    continueButton.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    // 7000 ms is a seven-second wait before the runnable runs with this activity.
                    handler.postDelayed(new OpenFreeMainRunnable(CameraPermissionActivity.this), 7000);
                }

            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 matches the code passed to requestPermissions above; results with any other code are
        // ignored.
        if (requestCode == 100) {
            // Checking whether user granted the permission or not.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A denied or cancelled request, which gives empty results, leaves the icon hidden
                // and changes nothing else.
                checkIcon.setVisibility(View.VISIBLE);

            }
        }
    }
}
