/*
 * Collects the user's name, stores it under key_save_iconN in SessionManager's preferences and
 * moves on to Main5Activity, possibly through an interstitial first. The name field is pre-filled
 * from the stored value, and the native ad is hidden when the show-ads flag is set.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.ui.widgets.AdManager;
import app.ui.widgets.CalligraphyBaseActivity;
import app.ui.widgets.SessionManager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

public class NameGenderActivity extends CalligraphyBaseActivity {

    public TemplateView adView;
    public EditText nameInput;

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_name_gender);
        adView = findViewById(R.id.my_template);




        // A non-empty show-ads flag hides the native ad, though bindTemplate still runs on the
        // hidden view.
        if (!SessionManager.getInstance().getShowAds().equals("")) {
            adView.setVisibility(View.GONE);
        }


        AdManager.getInstance().bindTemplate(adView);
        this.nameInput = this.findViewById(R.id.edt_name1);

        // Appending through StringBuilder turns a null stored name into the text "null" rather
        // than failing.
        this.nameInput.setText(new StringBuilder().append(SessionManager.getInstance().getSaveIconN()).toString());

        this.findViewById(R.id.img_continue).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // The old value is removed and committed synchronously before the new one is
                // written with apply, so the stored name ends up as the current field text, even
                // when it is empty.
                SessionManager.getInstance().preferences.edit().remove("key_save_iconN").commit();
                SessionManager sessionManager = SessionManager.getInstance();
                String name = NameGenderActivity.this.nameInput.getText().toString();
                sessionManager.preferences.edit().putString("key_save_iconN", name).apply();

                if (AdManager.getInstance().loaded == false && SessionManager.getInstance().getShowAds().equals("")) {
                    AdManager.getInstance().show(new AdManager.AdLoadedCallback() {
                        @Override
                        public void onLoaded() {

                            // Only this ad path writes "1" to the first-run flag before opening
                            // Main5Activity; the direct path below leaves the flag as it was.
                            SessionManager.getInstance().setSaveFirst("1");

                            NameGenderActivity.this.startActivity(new Intent(NameGenderActivity.this, Main5Activity.class));
                        }
                    });


                } else {

                    NameGenderActivity.this.startActivity(new Intent(NameGenderActivity.this, Main5Activity.class));

                }


            }
        });
    }
}
