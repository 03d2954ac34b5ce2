/*
 * Robolectric tests of UserListFragment. search types into the search field and returns the
 * adapter count once the looper has run. The tests check prefix matching, that the signed-in user
 * is left out, and that clearing the search restores the full list. They also check which screen a
 * row opens and that a profile sheet, opened from a row's picture, survives recreation.
 */
package app.chats.fragment;

import static app.chats.TabFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UserListFragmentTest {
    private final AppCompatActivity host = host();

    /**
     * Setting the text fires the fragment's search, and idle lets the query results reach the
     * adapter before the count is read.
     */
    private int search(UserListFragment users, String text) {
        users.searchEditText.setText(text);
        idle();
        return users.adapter.getItemCount();
    }

    @Test
    public void searchFindsOneUserOfTwoFromTheFirstLettersOrNoneAndLeavesOutTheSignedInUser() {
        account("bob@example.com", "Bob");
        account("cara@example.com", "Cara");
        // Ann is created last and stays signed in, which is why a search for "ann" finds nobody.
        account("ann@example.com", "Ann");
        UserListFragment users = show(host, new UserListFragment(host));
        // With an empty search the test expects 15 entries.
        assertEquals(15, users.adapter.getItemCount());

        assertEquals(1, search(users, "Bob"));
        assertEquals("Bob", users.users.get(0).username);
        // "b" finds Bob from the first letter, and matching ignores case, as "bob" in a later test
        // also shows.
        assertEquals(1, search(users, "b"));
        assertEquals(0, search(users, "zed"));
        assertEquals(0, search(users, "ann"));
        assertEquals(15, search(users, ""));
    }

    @Test
    public void aChangeOfUsersAfterTheSearchIsClearedKeepsTheFullList() {
        String bob = account("bob@example.com", "Bob");
        account("ann@example.com", "Ann");
        UserListFragment users = show(host, new UserListFragment(host));
        // The "b" search is cleared before the data changes, so the refresh below must not bring
        // the old filter back.
        assertEquals(1, search(users, "b"));
        assertEquals(15, search(users, ""));
        FirebaseDatabase.getInstance().getReference("Users").child(bob).child("bio").setValue("Busy");
        idle();
        assertEquals(15, users.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tapOpensChatAndPictureShowsProfile() {
        String bob = account("bob@example.com", "Bob");
        account("ann@example.com", "Ann");
        UserListFragment users = show(host, new UserListFragment(host));
        // Row 1 of the full list opens AdsDialog, not the chat.
        assertEquals(AdsDialog.class.getName(), tapRow(users, 1).getComponent().getClassName());

        // After the search Bob is row 0, which opens MessageActivity with his uid.
        search(users, "bob");
        Intent chat = tapRow(users, 0);
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bob, chat.getStringExtra("userid"));

        // The row's picture opens ShowProfileSheet under the "edit" tag instead of starting an
        // activity.
        users.recyclerView.getChildAt(0).findViewById(R.id.profile_image).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        ShowProfileSheet sheet = (ShowProfileSheet) host.getSupportFragmentManager().findFragmentByTag("edit");
        assertEquals("Bob", sheet.usernameView.getText().toString());
        assertEquals("Hey there!", sheet.bioView.getText().toString());
    }

    @Test
    public void anOpenProfileSheetComesBackWhenTheScreenIsRecreated() {
        account("bob@example.com", "Bob");
        account("ann@example.com", "Ann");
        // A separate controller is used because only a controller can recreate the activity; the
        // shared host field has none.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        UserListFragment users = show(screen.get(), new UserListFragment(screen.get()));
        search(users, "bob");
        users.recyclerView.getChildAt(0).findViewById(R.id.profile_image).performClick();
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // After recreation the sheet must be rebuilt from saved state with Bob's name and bio.
        screen.recreate();
        idle();
        ShowProfileSheet sheet = (ShowProfileSheet) screen.get().getSupportFragmentManager().findFragmentByTag("edit");
        assertEquals("Bob", sheet.usernameView.getText().toString());
        assertEquals("Hey there!", sheet.bioView.getText().toString());
    }

    /**
     * Started activities are read from the shared host, so this works only for fragments shown in
     * host.
     */
    private Intent tapRow(UserListFragment users, int row) {
        View item = users.recyclerView.getChildAt(row);
        item.performClick();
        return shadowOf(host).getNextStartedActivity();
    }
}
