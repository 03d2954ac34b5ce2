/*
 * Startup screen with no layout that opens LoginActivity at once and finishes, so pressing back
 * from login does not return here.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(intent);

        finish();

    }
}
