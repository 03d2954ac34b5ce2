/*
 * Robolectric tests of MessageActivity on the Firebase database. account signs up a user with a
 * Users record and signs them in, and open starts the activity for a partner uid. send types and
 * taps send, and message writes a Chats entry straight to the database. rows binds every adapter
 * item and reports its text and side. The tests cover showing and filtering messages, listing the
 * chat for both users, the header, the failed-send toast, going back home and the notification
 * request.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.auth.signup.MessageSentObserver;
import app.chats.adapter.MessageAdapter;
import app.notification.FcmClient;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private final FirebaseDatabase db = FirebaseDatabase.getInstance();

    /** Signs up and signs in a user with a Users record; returns the uid. */
    private String account(String name, String status) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(name + "@mail.test", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("id", uid);
        user.put("username", name);
        user.put("imageUrl", "default");
        user.put("status", status);
        db.getReference("Users").child(uid).setValue(user);
        return uid;
    }

    /**
     * Switches the signed-in user, so the next open shows the chat from that user's side.
     */
    private void signIn(String name) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(name + "@mail.test", "secret1");
    }

    /**
     * Returns null if the value is missing or the read has not completed while the looper runs.
     */
    private Object read(String path) {
        Object[] value = new Object[1];
        db.getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(Object.class); }
            public void onCancelled(DatabaseError error) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    /**
     * The partner's uid goes in the "userid" extra, the same extra the chat lists set when they
     * open this screen.
     */
    private MessageActivity open(String partner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("userid", partner);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void send(MessageActivity activity, String text) {
        activity.messageInput.setText(text);
        activity.findViewById(R.id.btn_send_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the message under a new push key, bypassing the activity, to simulate messages sent
     * from elsewhere.
     */
    private void message(String from, String to, String text) {
        Map<String, Object> chat = new HashMap<>();
        chat.put("sender", from);
        chat.put("receiver", to);
        chat.put("message", text);
        db.getReference("Chats").push().setValue(chat);
    }

    /** The rows as the list shows them: text, and whether it sits on the right (own message). */
    private List<String> rows(MessageActivity activity) {
        MessageAdapter adapter = (MessageAdapter) activity.recyclerView.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MessageAdapter.Holder holder = adapter.createViewHolder(activity.recyclerView, 0);
            adapter.bindViewHolder(holder, i);
            // Only the horizontal gravity bits are compared: END gives "text >" (own message) and
            // anything else gives "text <".
            rows.add(holder.text.getText() + ((holder.text.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END ? " >" : " <"));
        }
        return rows;
    }

    @Test
    public void sentMessagesShowAndListTheChatForBoth() {
        String bob = account("Bob", "offline");
        String ann = account("Ann", "online");
        MessageActivity activity = open(bob);
        send(activity, "hi");
        send(activity, "there");
        // Ann, created last, is the sender, so both messages sit on the right and the input is
        // cleared after each send.
        assertEquals(List.of("hi >", "there >"), rows(activity));
        assertEquals("", activity.messageInput.getText().toString());
        // One send lists the chat in both directions, under ChatList/ann/bob and ChatList/bob/ann.
        assertEquals(bob, read("ChatList/" + ann + "/" + bob + "/id"));
        assertEquals(ann, read("ChatList/" + bob + "/" + ann + "/id"));
        signIn("Bob");
        // Signed in as Bob, the same messages appear on the left.
        assertEquals(List.of("hi <", "there <"), rows(open(ann)));
    }

    @Test
    public void theConversationHoldsOnlyTheTwoUsersMessages() {
        String cid = account("Cid", "online");
        String ann = account("Ann", "online");
        String bob = account("Bob", "online");
        message(ann, bob, "1");
        message(cid, bob, "not ours");
        message(bob, ann, "2");
        message(ann, cid, "nor this");
        // Bob writing to himself involves only one of the two users, so it must stay out as well.
        message(bob, bob, "self");
        // Bob is signed in and Ann is the partner, so Ann's "1" sits left and Bob's "2" sits
        // right.
        MessageActivity activity = open(ann);
        assertEquals(List.of("1 <", "2 >"), rows(activity));
        // A message written after opening must appear in the open list once the looper runs.
        message(ann, bob, "3");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1 <", "2 >", "3 <"), rows(activity));
    }

    @Test
    public void headerShowsThePartnerAndWhetherOnline() {
        String off = account("Dan", "offline");
        String on = account("Eve", "online");
        account("Ann", "online");
        MessageActivity activity = open(on);
        assertEquals("Eve", activity.nameText.getText().toString());
        // An online partner gets a status background; the offline partner below gets none.
        assertNotNull(activity.statusIndicator.getBackground());
        // imageUrl "default" shows the bundled sample picture.
        assertEquals(R.drawable.sample_img, shadowOf(activity.profileImage.getDrawable()).getCreatedFromResId());
        activity = open(off);
        assertEquals("Dan", activity.nameText.getText().toString());
        assertNull(activity.statusIndicator.getBackground());
    }

    @Test
    public void aFailedSendSaysSo() {
        String bob = account("Bob", "online");
        account("Ann", "online");
        MessageSentObserver observer = new MessageSentObserver(open(bob));
        // true means the send worked and no toast appears; false shows the failure toast.
        observer.onChanged(true);
        assertNull(ShadowToast.getTextOfLatestToast());
        observer.onChanged(false);
        assertEquals("Message can't be sent.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturnsHome() {
        String bob = account("Bob", "online");
        account("Ann", "online");
        MessageActivity activity = open(bob);
        activity.findViewById(R.id.btn_message_back).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP is set on the home Intent, and the message screen finishes itself.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSendPostsTheNotificationForThePartnersDevice() throws Exception {
        List<String> requests = new ArrayList<>();
        // Port 0 lets the system pick a free port. The handler records path, Authorization header
        // and body, then answers 200 with "{}".
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The handler runs on the server's thread, so the list is locked against the test
            // thread reading it.
            synchronized (requests) {
                requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Authorization")
                        + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            String bob = account("Bob", "online");
            String cid = account("Cid", "online");
            account("Ann", "online");
            // Tokens for two users are stored, so the assertions show the request targets Bob's
            // device, not Cid's.
            db.getReference("Tokens").child(bob).child("text").setValue("bob-device");
            db.getReference("Tokens").child(cid).child("text").setValue("cid-device");
            MessageActivity activity = open(bob);
            // Replacing the activity's client points the notification call at the local server;
            // the base URL ends in "/" for the relative path.
            activity.apiService = FcmClient.create("http://localhost:" + server.getAddress().getPort() + "/");
            send(activity, "hi");
            // Polls for at most 100 × 50 ms = 5 s for the first request, running the looper
            // between waits.
            for (int i = 0; i < 100 && requests.size() < 1; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A further 200 ms wait lets a second request arrive, so the count check can catch
            // duplicates.
            Thread.sleep(200);
            synchronized (requests) {
                assertEquals(1, requests.size());
                String request = requests.get(0);
                // The request must hit /fcm/send with the Authorization value the client sends.
                assertTrue(request, request.startsWith("/fcm/send key=YOUR_FCM_SERVER_KEY {"));
                assertTrue(request, request.contains("\"to\":\"bob-device\""));
                // The body joins the sender's name and the text, so Ann sending "hi" gives "Ann:
                // hi".
                assertTrue(request, request.contains("\"body\":\"Ann: hi\""));
                assertTrue(request, request.contains("\"title\":\"New Message\""));
                assertTrue(request, request.contains("\"receiver\":\"" + bob + "\""));
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
