/*
 * Tests NewPlayActivity, reusing the MainScreenTest helpers to seed the video node and to read
 * SessionManager's preferences. Before each test every key from 1 to 99 holds one identical
 * record, so whichever key a call picks, the name and video address are known. The tests fire the
 * VideoView's prepared and completion listeners by hand, then check the saved round count, the
 * result handed back to StreamVideoActivity, and that a destroyed screen ignores later data.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import static com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.MainScreenTest.prefs;
import static com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.MainScreenTest.rec;
import static com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.MainScreenTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.widgets.SessionManager;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

/** The call screen: NewPlayActivity plays a `video` record, spends rounds and returns its result. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {

    @Before
    public void writeVideos() {
        // The call picks a random key from 1 to 99: every key holds the same record.
        Map<String, Object> videos = new HashMap<>();
        // i runs from 1 to 99 inclusive, giving 99 string keys.
        for (int i = 1; i < 100; i++) {
            videos.put("" + i, rec("name", "Ana", "country", "Chile", "gender", "Female",
                    "urlImage", "http://localhost/ana.jpg", "urlVideo", "http://localhost/ana.mp4"));
        }
        // A single setValue replaces the whole node, so no record from an earlier test remains.
        write("video", videos);
    }

    static NewPlayActivity call(Intent intent) {
        // setup runs create, start and resume. Idling afterwards runs work queued during setup
        // before the caller reads the views.
        NewPlayActivity play = Robolectric.buildActivity(NewPlayActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return play;
    }

    static ShadowVideoView video(Activity play) {
        // The shadow exposes the URI that was set and the listeners that were registered, so tests
        // can fire prepare and completion themselves.
        return shadowOf((android.widget.VideoView) play.findViewById(R.id.videoview));
    }

    @Test
    public void callPlaysAVideoCountsTheRoundAndGoesOnToTheNextCall() {
        // The stream screen starts a call for result as soon as it is set up.
        Activity stream = Robolectric.buildActivity(StreamVideoActivity.class).setup().get();
        ShadowActivity.IntentForResult started = shadowOf(stream).getNextStartedActivityForResult();
        assertEquals(NewPlayActivity.class.getName(), started.intent.getComponent().getClassName());

        NewPlayActivity play = call(started.intent);
        assertEquals("Ana \ud83d\udc96", ((TextView) play.findViewById(R.id.name)).getText().toString());
        assertEquals("http://localhost/ana.mp4", video(play).getVideoURIString());
        video(play).getOnPreparedListener().onPrepared(null);
        assertEquals(View.VISIBLE, play.findViewById(R.id.abc).getVisibility());
        assertEquals("25", ((TextView) play.findViewById(R.id.tvcoin)).getText().toString());
        // Completion finishes the call with RESULT_OK and a result extra of 123.
        video(play).getOnCompletionListener().onCompletion(null);
        assertTrue(play.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(play).getResultCode());
        assertEquals("123", shadowOf(play).getResultIntent().getStringExtra("result"));

        // Feeding that result back makes the stream screen start another call, while a cancelled
        // result makes it finish instead.
        shadowOf(stream).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(play).getResultIntent());
        assertEquals(NewPlayActivity.class.getName(),
                shadowOf(stream).getNextStartedActivityForResult().intent.getComponent().getClassName());
        shadowOf(stream).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(stream.isFinishing());
    }

    @Test
    public void roundsDropByFiveForChargedUsersOnlyAndStatusTwoLocksNext() {
        // Rounds are stored as a string. Starting from 10, one charged call leaves 5 once the
        // video is prepared.
        prefs().edit().putString("key_save_round", "10").commit();
        Activity play = call(null);
        video(play).getOnPreparedListener().onPrepared(null);
        assertEquals("5", prefs().getString("key_save_round", ""));

        // Right after an ad the user is not charged.
        SessionManager.getInstance().setShowAds("1");
        play = call(null);
        video(play).getOnPreparedListener().onPrepared(null);
        assertEquals("5", prefs().getString("key_save_round", ""));

        // Save-first status 2 disables the next button, and completion then returns
        // RESULT_CANCELED instead of RESULT_OK.
        SessionManager.getInstance().setSaveFirst("2");
        play = call(null);
        assertFalse(play.findViewById(R.id.rlNext).isEnabled());
        video(play).getOnCompletionListener().onCompletion(null);
        assertTrue(play.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(play).getResultCode());
        // The show-ads flag set to 1 above is empty again by the time this call completes.
        assertEquals("", SessionManager.getInstance().getShowAds());
    }

    @Test
    public void aClosedCallIsLeftAloneWhenTheVideosChange() {
        // The call is destroyed before the node changes. Its name still shows the record loaded
        // during setup, so removing the node reached no view.
        NewPlayActivity play = Robolectric.buildActivity(NewPlayActivity.class).setup().pause().stop().destroy().get();
        ShadowLooper.idleMainLooper();
        // Writing null removes the video node.
        write("video", null);
        ShadowLooper.idleMainLooper();
        assertEquals("Ana \ud83d\udc96", ((TextView) play.findViewById(R.id.name)).getText().toString());
    }
}
