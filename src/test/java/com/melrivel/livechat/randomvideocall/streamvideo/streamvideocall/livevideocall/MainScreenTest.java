/*
 * Tests the main screen and the screens it opens, and holds helpers that the call and profile
 * tests import: rec builds records, write replaces a database node, holder lays out the grid,
 * prefs exposes SessionManager's preferences and main builds the screen. The tests cover the
 * stories grid with its alternating ad gate, the free-gift and rating dialogs that show only once,
 * the buttons to calls, profiles and settings, and a destroyed screen that ignores later data.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widgets.AdManager;
import app.ui.widgets.FreeGifDialog;
import app.ui.widgets.RateDialog;
import app.ui.widgets.SessionManager;

import com.google.firebase.database.FirebaseDatabase;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main screen: stories grid, its ad gate, the free-gift and rating dialogs, its buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** A record of key/value pairs, as the README writes them to the database. */
    static Map<String, Object> rec(Object... kv) {
        // kv alternates key and value, so rec("name", "Mia", "country", "Peru") gives {name=Mia,
        // country=Peru}. A later duplicate key overwrites the earlier one. An odd length throws
        // ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static void write(String node, Object value) {
        // setValue replaces everything under the node, so keys from an earlier write are dropped.
        FirebaseDatabase.getInstance().getReference(node).setValue(value);
    }

    /** The grid's holder at position, after a layout pass. */
    static RecyclerView.ViewHolder holder(Activity a, int position) {
        // Idling first runs queued main-looper work before the layout pass.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = a.findViewById(R.id.mRecycleView);
        // A RecyclerView creates holders only for children it has laid out. Without this measure
        // and layout, findViewHolderForAdapterPosition returns null. The fixed 1080 by 4000 size
        // leaves room for the positions the tests read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // A position that is not laid out within the 4000 pixels returns null.
        return rv.findViewHolderForAdapterPosition(position);
    }

    static SharedPreferences prefs() {
        // Reads the preferences field of the SessionManager singleton directly, so tests read and
        // seed the same values the screens use.
        return SessionManager.getInstance().preferences;
    }

    static Activity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void gridShowsTheImagesAndPlaysAStoryBehindTheAdGate() {
        write("images", rec("a", rec("name", "Mia", "country", "Peru", "urlImage", "http://localhost/a.jpg",
                "urlVideo", "http://localhost/a.mp4"), "b", rec("name", "Zoe")));
        // Theme 1 is the value the free-gift dialog saves on continue.
        prefs().edit().putString("key_save_theme", "1").commit();
        Activity a = main();
        // Both records are listed, even the one that holds only a name.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.mRecycleView)).getAdapter().getItemCount());
        View item = holder(a, 0).itemView;
        assertEquals("Mia", ((TextView) item.findViewById(R.id.name)).getText().toString());

        // First tap: the ad (none fills; no failed load recorded), then the story; the next tap skips the ad.
        AdManager.getInstance().loaded = false;
        // The first tap takes the ad path. With nothing loaded the story starts at once, and the
        // show-ads flag becomes 1.
        item.findViewById(R.id.thumb).performClick();
        Intent story = shadowOf(a).getNextStartedActivity();
        assertEquals("http://localhost/a.mp4", story.getStringExtra("url"));
        assertEquals("1", SessionManager.getInstance().getShowAds());
        // The second tap skips the ad and clears the flag, so gated taps alternate.
        item.findViewById(R.id.thumb).performClick();
        assertEquals("Mia", shadowOf(a).getNextStartedActivity().getStringExtra("name"));
        assertEquals("", SessionManager.getInstance().getShowAds());
        // A buyer never goes through the ad.
        SessionManager.getInstance().setBuyInapp("buy");
        // With the buy flag set the tap opens the story and the show-ads flag stays empty.
        item.findViewById(R.id.thumb).performClick();
        assertEquals("Peru", shadowOf(a).getNextStartedActivity().getStringExtra("country"));
        assertEquals("", SessionManager.getInstance().getShowAds());

        // The first story intent is replayed into PlayStoryDialog.
        PlayStoryDialog play = Robolectric.buildActivity(PlayStoryDialog.class, story).setup().get();
        assertEquals("Mia", ((TextView) play.findViewById(R.id.name)).getText().toString());
        VideoView video = play.findViewById(R.id.videoview);
        assertEquals("http://localhost/a.mp4", shadowOf(video).getVideoURIString());
        // Preparing hides the progress view, and completion closes the dialog.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, play.findViewById(R.id.pro).getVisibility());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(play.isFinishing());
    }

    @Test
    public void freeGiftAndRatingDialogsShowOnceAndSaveTheirValues() {
        Activity a = main();
        // The gift dialog appears only after the clock advances, so the looper is run 2000 ms
        // ahead.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift instanceof FreeGifDialog);
        // Continue saves theme 1 and 30 rounds, and the rating dialog is shown next.
        gift.findViewById(R.id.freecontinue).performClick();
        assertEquals("1", prefs().getString("key_save_theme", ""));
        assertEquals("30", prefs().getString("key_save_round", ""));

        RateDialog rate = (RateDialog) ShadowDialog.getLatestDialog();
        // Never closes the dialog without starting any activity.
        rate.findViewById(R.id.bt_never).performClick();
        assertFalse(rate.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A new RateDialog built with the first one's listener tests the star path separately.
        RateDialog again = new RateDialog(a, rate.listener);
        again.show();
        ((RatingBar) again.findViewById(R.id.rb_stars)).setRating(4);
        // Setting four stars starts an intent bound to the store package with a details link.
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details"));

        // A second main screen shows no new dialog, since the latest is still again. Each dialog
        // shows only once across screens.
        main();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void buttonsOpenTheCallSettingsAndProfiles() {
        prefs().edit().putString("key_save_theme", "1").commit();
        Activity a = main();
        // With no ad loaded, each gated button passes straight through to its screen.
        AdManager.getInstance().loaded = false;
        a.findViewById(R.id.starts).performClick();
        assertEquals(StreamVideoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.prm).performClick();
        assertEquals(HoneyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.male).performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        Activity s = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        // With no gender saved, the Both option starts checked.
        assertTrue(((RadioButton) s.findViewById(R.id.rbBoth)).isChecked());
        s.findViewById(R.id.rbFemale).performClick();
        // Choosing Female saves it, and a newly built main screen shows it.
        assertEquals("Female", prefs().getString("key_save_gender", ""));
        assertEquals("Female", ((TextView) main().findViewById(R.id.tvGender)).getText().toString());
    }

    @Test
    public void aClosedMainScreenNeitherListsNewImagesNorShowsTheGift() {
        // The screen is destroyed before the images node changes and before the gift's delay
        // passes.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        write("images", rec("a", rec("name", "Mia")));
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // items is read directly. It stays empty because the new record reached no list after
        // destroy.
        assertTrue(a.items.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
