/*
 * Takes the user through granting microphone access and on to the next setup screen while a native
 * ad is shown. The continue button checks permissions in order. Without RECORD_AUDIO it asks for
 * it under request code 100 and stays on this screen; with the microphone but not CAMERA it moves
 * toward CameraPermissionActivity; with both it moves toward FreeMainActivity. Either forward step
 * may first go through an AdManager interstitial, under the same loaded and show-ads checks the
 * other screens use. A granted microphone result only reveals the check icon, so the user must tap
 * continue again to move on.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.widgets.AdManager;
import app.ui.widgets.CalligraphyBaseActivity;
import app.ui.widgets.CameraPermissionCallback;
import app.ui.widgets.FreePermissionCallback;
import app.ui.widgets.SessionManager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

public class MicroPhonePermission extends CalligraphyBaseActivity {
    public TemplateView adView;
    public ImageView checkIcon;

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_micro_phone_permission);
        this.adView = this.findViewById(R.id.my_template);

        // Any non-empty show-ads flag hides the native ad view; binding still happens below either way.
        if (!SessionManager.getInstance().getShowAds().equals("")) {
            adView.setVisibility(View.GONE);
        }


        AdManager.getInstance().bindTemplate(adView);

        this.checkIcon = this.findViewById(R.id.check);
        this.findViewById(R.id.mic).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
            }
        });
        this.findViewById(R.id.img_continue).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                final MicroPhonePermission microPhonePermission = MicroPhonePermission.this;
                // The microphone is checked first, so a user missing both permissions is asked
                // only for RECORD_AUDIO on this tap.
                if (ContextCompat.checkSelfPermission(microPhonePermission, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(microPhonePermission, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                } else if (ContextCompat.checkSelfPermission(microPhonePermission, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {


                    if (AdManager.getInstance().loaded == false && SessionManager.getInstance().getShowAds().equals("")) {
                        // In this branch the next screen is left to CameraPermissionCallback,
                        // which is built on this activity; nothing is started here directly.
                        AdManager.getInstance().show(new CameraPermissionCallback(microPhonePermission));

                        return;
                    } else {

                        microPhonePermission.startActivity(new Intent(microPhonePermission, CameraPermissionActivity.class));
                    }


                } else {

                    if (AdManager.getInstance().loaded == false && SessionManager.getInstance().getShowAds().equals("")) {
                        // Same pattern as the camera branch, with FreePermissionCallback in charge
                        // of what follows the ad.
                        AdManager.getInstance().show(new FreePermissionCallback(microPhonePermission));
                        return;
                    } else {

                        microPhonePermission.startActivity(new Intent(microPhonePermission, FreeMainActivity.class));
                    }


                }
            }
        });
    }

    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the request above. Only RECORD_AUDIO was asked for, so grantResults[0]
        // is its result. An empty array, as when the request is interrupted, fails the length
        // check and changes nothing.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.checkIcon.setVisibility(View.VISIBLE);
        }
    }
}
