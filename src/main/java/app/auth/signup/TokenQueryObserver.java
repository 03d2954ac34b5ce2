/*
 * Observes a LiveData of database references. For each one it narrows the reference to the single
 * child keyed by receiverId and attaches a MessageNotificationListener that carries the receiver
 * id, sender name and message text.
 */
package app.auth.signup;

import androidx.lifecycle.Observer;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

public class TokenQueryObserver implements Observer {
    public final MessageActivity activity;
    public final String receiverId, senderName, messageText;

    public TokenQueryObserver(MessageActivity activity, String receiverId, String senderName, String messageText) {
        this.activity = activity;
        this.receiverId = receiverId;
        this.senderName = senderName;
        this.messageText = messageText;
    }

    @Override
    public void onChanged(Object o) {
        // The cast assumes the LiveData emits a DatabaseReference.
        Query query = (DatabaseReference) o;
        // Order by key, then limit to entries whose key equals receiverId
        String key = this.receiverId;
        Query keyQuery = query.orderByKey().startAt(key).endAt(key);
        MessageNotificationListener listener = new MessageNotificationListener(this);
        // A value listener keeps firing on every later change. Each onChanged call attaches one
        // more listener, and none is removed here.
        keyQuery.addValueEventListener(listener);
    }
}
