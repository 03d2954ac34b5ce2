package app.inapp.billing;

import android.util.Log;

import c.d.b.c.j.f_2;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

public class FetchFailureListener implements f_2 {
    public FetchFailureListener(AdsDialog dialog) {
    }

    @Override
    public void e(Exception exc) {
        Log.d("TAG", "Fetch failed");
    }
}
