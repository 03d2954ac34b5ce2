package app.chats.fragment;

import androidx.lifecycle.Observer;

import app.model.NoteRecord;

public class UserDataObserver implements Observer {
    public final ChatsFragment fragment;

    public UserDataObserver(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object val) {
        c.d.d.r.a_2 snapshot = (c.d.d.r.a_2) val;
        // Converts the snapshot value into a NoteRecord; only its key is used.
        NoteRecord currentUser = c.d.d.r.t.w0.p.a_2.b(snapshot.a.l.getValue(), NoteRecord.class);
        // Until this fires, currentUserId stays null.
        this.fragment.currentUserId = currentUser.key;
    }
}
