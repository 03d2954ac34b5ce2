/*
 * Checks that showing the shared interstitial with no ad loaded runs the caller's callback at
 * once, and that a failed load is recorded once the main looper drains.
 */
package app.ui.widgets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared interstitial, as the application sets it up: no ad ever fills. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void showRunsItsCallbackWhenNoAdIsLoadedAndAFailedLoadIsRecorded() {
        AdManager manager = AdManager.getInstance();
        manager.loaded = false;
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        boolean[] ran = {false};
        manager.show(() -> ran[0] = true);
        assertTrue(ran[0]);
        // The failed load is recorded only after queued main-looper work runs, so loaded is
        // checked after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.loaded);
    }
}
