package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.content.Intent;
import android.os.Bundle;

import app.ui.widgets.CalligraphyBaseActivity;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

/**
 * The call screen: each call is a NewPlayActivity started for its result. A call that ends with
 * RESULT_OK goes on to the next call; any other ending closes this screen.
 */
public class StreamVideoActivity extends CalligraphyBaseActivity {

    public static final int CALL_REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_video);
        // The first call starts as soon as the screen is created.
        nextCall();
    }

    public void nextCall() {
        startActivityForResult(new Intent(this, NewPlayActivity.class), CALL_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Back from a call gives RESULT_CANCELED, which ends the
        // loop and closes this screen.
        if (resultCode == RESULT_OK) {
            nextCall();
        } else {
            finish();
        }
    }
}
