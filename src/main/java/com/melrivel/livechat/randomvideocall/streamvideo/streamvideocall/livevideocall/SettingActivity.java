/*
 * Shows the saved gender choice as the checked radio button, and saves a new choice to the shared
 * preferences as soon as another button is checked.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui.widgets.CalligraphyBaseActivity;
import app.ui.widgets.SessionManager;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

/**
 * Opened by the main screen's gender button: the gender to meet, kept under key_save_gender and
 * shown on that button.
 */
public class SettingActivity extends CalligraphyBaseActivity {

    public RadioGroup genderGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        genderGroup = findViewById(R.id.rgGender);

        // Without a saved value, "Both" is the choice.
        String gender = SessionManager.getInstance().preferences.getString("key_save_gender", "Both");
        for (int i = 0; i < genderGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton) genderGroup.getChildAt(i);
            // Matching is by the button's text, so labels and stored values must agree exactly;
            // with no match, nothing is checked.
            button.setChecked(button.getText().toString().equals(gender));
        }

        // Set after the loop so that restoring the check does not write it back.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton button = findViewById(checkedId);
                // apply saves in the background without blocking.
                SessionManager.getInstance().preferences.edit()
                        .putString("key_save_gender", button.getText().toString()).apply();
            }
        });
    }
}
