package app.auth.signup;

import androidx.lifecycle.Observer;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

public class ChatQueryObserver implements Observer {
    public final MessageActivity activity;
    public final String queryField, extraText, messageText;

    public ChatQueryObserver(MessageActivity activity, String queryField, String extraText, String messageText) {
        this.activity = activity;
        this.queryField = queryField;
        this.extraText = extraText;
        this.messageText = messageText;
    }

    @Override
    public void onChanged(Object o) {
        Query query = (DatabaseReference) o;
        // Order by key, then limit to entries whose key equals queryField
        String key = this.queryField;
        Query keyQuery = query.orderByKey().startAt(key).endAt(key);
        MessageNotificationListener listener = new MessageNotificationListener(this);
        keyQuery.addValueEventListener(listener);
    }
}
