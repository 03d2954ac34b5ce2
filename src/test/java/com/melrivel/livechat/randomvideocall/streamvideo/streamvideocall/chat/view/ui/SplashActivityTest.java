package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.Main3Activity;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** App start: the launcher opens the login screen; the app's own screens get the default font. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherOpensLoginAndCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aCalligraphyScreenDrawsItsTextInTheDefaultFont() {
        Activity a = Robolectric.buildActivity(Main3Activity.class).setup().get();
        TextView input = a.findViewById(R.id.edt_name);
        assertSame(TypefaceUtils.load(a.getAssets(), "fonts/aptima.ttf"), input.getTypeface());
    }
}
