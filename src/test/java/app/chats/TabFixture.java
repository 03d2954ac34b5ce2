/*
 * Test helpers for the chat tab tests. account signs up a user and writes a Users record; host and
 * show put a fragment on screen. idle runs queued main-looper work. stored reads one database path
 * once and returns the value.
 */
package app.chats;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;

import java.util.HashMap;

/** Accounts with the record sign-up writes, and a plain activity that shows one tab. */
public final class TabFixture {
    /** The account made last stays signed in. */
    public static String account(String email, String username) {
        // The next line reads the current user at once, so sign-up must have set it by then or
        // getCurrentUser() returns null and getUid() throws.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        HashMap<String, Object> user = new HashMap<>();
        user.put("id", uid);
        user.put("username", username);
        user.put("emailId", email);
        user.put("imageUrl", "default");
        user.put("bio", "Hey there!");
        user.put("status", "offline");
        // The search key is the lowercased name, so "Ann" is stored as "ann".
        user.put("search", username.toLowerCase());
        FirebaseDatabase.getInstance().getReference("Users").child(uid).setValue(user);
        return uid;
    }

    public static AppCompatActivity host() {
        // setup() takes the bare activity through create, start and resume, so fragments can be
        // added to it straight away.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    public static <F extends Fragment> F show(AppCompatActivity host, F fragment) {
        // commitNow attaches the fragment synchronously to the activity's content view. The idle
        // call that follows then runs whatever work the fragment posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Object stored(String path) {
        // A one-element array lets the anonymous listener write the result, because it can only
        // capture effectively final locals.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(
                new com.google.firebase.database.ValueEventListener() {
                    public void onDataChange(com.google.firebase.database.DataSnapshot s) { value[0] = s.getValue(Object.class); }
                    public void onCancelled(com.google.firebase.database.DatabaseError e) { }
                });
        // The value is set only if the listener fires while the looper runs here; otherwise, or
        // when the read is cancelled, the method returns null.
        idle();
        return value[0];
    }
}
