package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui;

import android.content.Intent;
import android.os.Bundle;

import b.b.c.j_2;

public class SplashActivity extends j_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(intent);

        finish();

    }
}
