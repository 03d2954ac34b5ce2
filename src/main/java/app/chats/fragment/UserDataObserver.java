package app.chats.fragment;

import androidx.lifecycle.Observer;

import app.model.UserRecord;

import com.google.firebase.database.DataSnapshot;

public class UserDataObserver implements Observer {
    public final ChatsFragment fragment;

    public UserDataObserver(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object val) {
        DataSnapshot snapshot = (DataSnapshot) val;
        // Converts the snapshot value into a UserRecord; only its id is used.
        UserRecord currentUser = snapshot.getValue(UserRecord.class);
        // Until this fires, or while the user has no record, currentUserId stays null.
        this.fragment.currentUserId = currentUser == null ? null : currentUser.id;
    }
}
