/*
 * Robolectric tests of ChatsFragment against the Firebase database. With an empty ChatList the
 * list is empty and the empty view shows; each ChatList entry adds a row named after the other
 * user. A newer ChatList snapshot drops the user query of the older one. The first row opens a
 * chat, while later rows open AdsDialog until a purchase is recorded in SessionManager. A
 * signed-in user with no Users record still gets both tabs.
 */
package app.chats.fragment;

import static app.chats.TabFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.ui.widgets.SessionManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ChatsFragmentTest {
    /**
     * JUnit makes a new test instance per test method, so every test gets its own freshly set-up
     * host activity.
     */
    private final AppCompatActivity host = host();

    /**
     * Writes ChatList/<uid>/<other> as {id: other}, the entry shape the fragment lists.
     */
    private void chat(String uid, String other) {
        FirebaseDatabase.getInstance().getReference("ChatList").child(uid).child(other)
                .setValue(Collections.singletonMap("id", other));
        idle();
    }

    /**
     * The row index is a RecyclerView child index, so only rows already laid out can be tapped;
     * the result is the next activity the host started, or null.
     */
    private Intent tap(ChatsFragment chats, int row) {
        chats.recyclerView.getChildAt(row).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void listsChatOnceChatListNamesTheOtherUserAndStoresToken() {
        String bob = account("bob@example.com", "Bob");
        // Ann is created last and stays signed in, so the fragment lists Ann's chats.
        String ann = account("ann@example.com", "Ann");
        ChatsFragment chats = show(host, new ChatsFragment(host));
        assertEquals(View.VISIBLE, chats.emptyView.getVisibility());
        assertEquals(0, chats.recyclerView.getAdapter().getItemCount());
        // The device token is stored under Tokens/<uid>/text as soon as the fragment shows, before
        // any chat exists.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), stored("Tokens/" + ann + "/text"));

        chat(ann, bob);
        assertEquals(View.GONE, chats.emptyView.getVisibility());
        assertEquals(1, chats.recyclerView.getAdapter().getItemCount());
        assertEquals("Bob", ((TextView) chats.recyclerView.getChildAt(0).findViewById(R.id.user_name_list)).getText().toString());
        // Bob's record has status "offline", and offline leaves the status dot with no background.
        assertNull(chats.recyclerView.getChildAt(0).findViewById(R.id.iv_status_user_list).getBackground());
    }

    @Test
    public void aNewChatListStopsTheUserQueryOfTheLastOne() {
        String bob = account("bob@example.com", "Bob");
        String cara = account("cara@example.com", "Cara");
        String ann = account("ann@example.com", "Ann");
        ChatsFragment chats = show(host, new ChatsFragment(host));
        chat(ann, bob);
        // The LiveData and its value are captured before the second chat, so the checks below look
        // at the query that belonged to the first ChatList.
        MutableLiveData<DataSnapshot> last = chats.chatViewModel.users;
        DataSnapshot seen = last.getValue();
        chat(ann, cara);
        // Changing Bob's record would push a new snapshot into the old LiveData if it were still
        // observed; the test expects no observers and the same value.
        FirebaseDatabase.getInstance().getReference("Users").child(bob).child("bio").setValue("Busy");
        idle();
        assertFalse(last.hasObservers());
        assertSame(seen, last.getValue());
        assertEquals(2, chats.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aUserWithoutARecordStillGetsTheListTabs() {
        // Signs up without writing a Users record, so the fragment finds no record for this user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("dan@example.com", "secret1");
        ChatsFragment chats = show(host, new ChatsFragment(host));
        assertNull(chats.currentUserId);
        assertEquals(View.VISIBLE, chats.emptyView.getVisibility());
        // The test expects the user list to show 15 entries even when this user has no record.
        assertEquals(15, show(host, new UserListFragment(host)).adapter.getItemCount());
    }

    @Test
    public void firstRowOpensChatOthersOpenPaidScreenUntilBought() {
        String bob = account("bob@example.com", "Bob");
        String cara = account("cara@example.com", "Cara");
        String ann = account("ann@example.com", "Ann");
        ChatsFragment chats = show(host, new ChatsFragment(host));
        chat(ann, bob);
        chat(ann, cara);

        Intent first = tap(chats, 0);
        assertEquals(MessageActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(bob, first.getStringExtra("userid"));
        // Row 1 is not the first row, so without a purchase it opens AdsDialog instead of the
        // chat.
        assertEquals(AdsDialog.class.getName(), tap(chats, 1).getComponent().getClassName());

        // Once "buy" is recorded, the same row opens MessageActivity with Cara's uid.
        SessionManager.getInstance().setBuyInapp("buy");
        Intent second = tap(chats, 1);
        assertEquals(MessageActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(cara, second.getStringExtra("userid"));
    }
}
