/*
 * Starts the launcher screen and checks that it opens login and finishes. It then builds login
 * from that same intent and checks that its email field uses the typeface calligraphy loads from
 * the bundled font asset.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** App start: the launcher opens the login screen, in the default font. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherOpensLoginInTheDefaultFontAndCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building login from the intent the splash screen sent starts it the way the app does.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // assertSame compares references, so the field must hold the very Typeface instance that
        // TypefaceUtils.load returns for that path.
        assertSame(TypefaceUtils.load(login.getAssets(), "fonts/aptima.ttf"), login.emailInput.getTypeface());
    }
}
