/*
 * Tests the profile grid screen. It writes profile records to the database, lays out the grid
 * through MainScreenTest.holder, and checks each tap by the screen it starts and by
 * SessionManager's show-ads flag. The detail intents are then replayed into infoctivity to check
 * what it shows for the free item and for a blurred one.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import static com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.MainScreenTest.holder;
import static com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.MainScreenTest.rec;
import static com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.MainScreenTest.write;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.widgets.AdManager;
import app.ui.widgets.SessionManager;

import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The `profile` grid: the first item free, the rest blurred, each opening its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class HoneyActivityTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void gridBlursAllButTheFirstAndOpensTheDetails() {
        // p1 is a full record and p2 has only id, name and year. The test expects p1 at position 0
        // and p2 at position 1.
        write("profile", rec("p1", rec("id", 7, "name", "Lea", "year", "24", "country", "Chile",
                "love", "Music", "gender", "Female", "image", "http://localhost/lea.jpg"),
                "p2", rec("id", 8, "name", "Ivy", "year", "31")));
        Activity a = Robolectric.buildActivity(HoneyActivity.class).setup().get();
        View first = holder(a, 0).itemView;
        View second = holder(a, 1).itemView;
        assertEquals("Ivy", ((TextView) second.findViewById(R.id.name)).getText().toString());
        assertEquals("31 years old", ((TextView) second.findViewById(R.id.tvyear)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.blurView).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.blurView).getVisibility());

        // The remove button on a blurred item opens the paid screen.
        second.findViewById(R.id.remove).performClick();
        assertEquals(AdsDialog.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The free item goes through the ad (none fills) and arrives unlocked.
        AdManager.getInstance().loaded = false;
        // With no ad loaded, the ad path runs its callback at once, starts the detail and sets the
        // show-ads flag to 1.
        first.findViewById(R.id.thumb).performClick();
        assertEquals("1", SessionManager.getInstance().getShowAds());
        Intent detail = shadowOf(a).getNextStartedActivity();
        // Replaying the started intent into the detail screen shows the fields the grid passed on.
        Activity info = Robolectric.buildActivity(infoctivity.class, detail).setup().get();
        assertEquals("Lea", text(info, R.id.name));
        assertEquals("ID 7", text(info, R.id.tvId));
        assertEquals("24 years old", text(info, R.id.tvyear));
        assertEquals("Music", text(info, R.id.love));
        // imgl stays hidden for the free first item.
        assertEquals(View.GONE, info.findViewById(R.id.imgl).getVisibility());

        // Right after the ad the next open skips it; a blurred item's detail shows locked.
        second.findViewById(R.id.detail).performClick();
        // This tap skipped the ad and cleared the flag, so gated taps alternate.
        assertEquals("", SessionManager.getInstance().getShowAds());
        info = Robolectric.buildActivity(infoctivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("Ivy", text(info, R.id.name));
        // The detail of an item at a blurred position shows imgl.
        assertEquals(View.VISIBLE, info.findViewById(R.id.imgl).getVisibility());
    }
}
