/*
 * Drives the onboarding screens under Robolectric by building each activity, typing into its
 * fields and clicking, much as a user would. The tap helper checks which activity a click started
 * and then builds that activity from the captured intent. Each step therefore replaces the current
 * screen held in a with the next one. The three tests cover the whole path to MainActivity, the
 * rule that blank fields stop a screen with a toast, and a name that is still there on a second
 * visit.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The onboarding screens from the second launcher entry to the video screen, on typed input. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingFlowTest {

    /**
     * Builds the activity from an explicit intent that names it, and setup() runs it up to resumed
     * and visible so its views can be found and clicked; PermissionRoutingTest reuses this helper.
     */
    static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * The id must belong to an EditText, or the cast throws ClassCastException; setText replaces
     * whatever the field held.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks id on a and returns the screen it opened, started, after checking its class. */
    static Activity tap(Activity a, int id, Class<? extends Activity> next) {
        a.findViewById(id).performClick();
        // This is null if the click started nothing, and then the next line fails with a
        // NullPointerException rather than an assertion message.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // The next screen is built from the intent the app itself created, so any extras it put
        // there reach that screen.
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    @Test
    public void flowRunsEndToEndOnTypedInput() {
        // With both permissions held from the start, Main8Activity goes straight to
        // FreeMainActivity and skips the two permission screens that PermissionRoutingTest covers.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Activity a = start(Main3Activity.class);
        type(a, R.id.edt_name, "Canada");
        a = tap(a, R.id.img_continue, Main4Activity.class);
        // Choosing l2 hides the tick on the first option and shows it on the second.
        a.findViewById(R.id.l2).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.check1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.check2).getVisibility());
        a = tap(a, R.id.img_continue, NameGenderActivity.class);
        type(a, R.id.edt_name1, "Robin");
        a = tap(a, R.id.img_continue, Main5Activity.class);
        type(a, R.id.edt_name, "5550100");
        a = tap(a, R.id.start, Main6Activity.class);
        type(a, R.id.edt_name, "Hi all");
        a = tap(a, R.id.start, SelectGenderActivity.class);
        // SelectGenderActivity is continued without typing anything, so it has no required field
        // here.
        a = tap(a, R.id.img_continue, Main7Activity.class);
        type(a, R.id.edt_name, "Lobby");
        a = tap(a, R.id.start, Main8Activity.class);
        type(a, R.id.edt_name, "7");
        a = tap(a, R.id.start, FreeMainActivity.class);
        a = tap(a, R.id.btn1, Main9Activity.class);

        a.findViewById(R.id.go).performClick();
        // While the wait runs, the go button is hidden and connect is shown.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.go).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.connect).getVisibility());
        // At 6999 ms nothing has opened; one more millisecond reaches 7000 ms and MainActivity
        // opens, so the delay is pinned to exactly seven seconds.
        ShadowLooper.idleMainLooper(6999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes itself after it opens MainActivity, so Back does not return to it.
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyFieldsShowTheirMessageAndStay() {
        // Each row holds a screen, the button that submits it and the toast that button must show.
        Object[][] screens = {
                {Main3Activity.class, R.id.img_continue, "Please select your country!"},
                {Main5Activity.class, R.id.start, "Please enter your phone number!"},
                {Main6Activity.class, R.id.start, "Hey there not empty!"},
                {Main7Activity.class, R.id.start, "Please enter of room!"},
                {Main8Activity.class, R.id.start, "Please enter of numbers!"},
        };
        for (Object[] s : screens) {
            // Every listed screen must have an EditText with the id edt_name; the cast is
            // unchecked.
            Activity a = start((Class<? extends Activity>) s[0]);
            // The text is three spaces rather than an empty string, so text made only of
            // whitespace must count as empty.
            type(a, R.id.edt_name, "   ");
            a.findViewById((Integer) s[1]).performClick();
            assertEquals(s[2], ShadowToast.getTextOfLatestToast());
            // No activity was started, so the screen stays where it is.
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void savedNameComesBackNextTime() {
        Activity a = start(NameGenderActivity.class);
        type(a, R.id.edt_name1, "Robin");
        // Continue stores the name, and a fresh instance reads it back, so the value outlives the
        // activity that saved it.
        a.findViewById(R.id.img_continue).performClick();
        a = start(NameGenderActivity.class);
        assertEquals("Robin", ((EditText) a.findViewById(R.id.edt_name1)).getText().toString());
    }
}
