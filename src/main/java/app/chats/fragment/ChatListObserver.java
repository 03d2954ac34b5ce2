package app.chats.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import app.chats.adapter.UserListAdapter;
import app.model.ChatListEntry;
import app.model.NoteRecord;

import java.util.Objects;

/**
 * Rebuilds the visible chat list whenever the user query reports new data.
 */
public class ChatListObserver implements Observer {
    public final ChatsFragment fragment;

    public ChatListObserver(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object val) {
        c.d.d.r.a_2 snapshotResult = (c.d.d.r.a_2) val;
        // Cleared first so each update replaces the list instead of adding to it.
        this.fragment.chatUsers.clear();
        c.d.d.r.a_2$a snapshotList = (c.d.d.r.a_2$a) snapshotResult.c();
        c.d.d.r.a_2$a$a snapshots = new c.d.d.r.a_2$a$a(snapshotList);
        while (snapshots.hasNext()) {
            c.d.d.r.a_2 snapshot = (c.d.d.r.a_2) snapshots.next();
            NoteRecord user = c.d.d.r.t.w0.p.a_2.b(snapshot.a.l.getValue(), NoteRecord.class);
            for (ChatListEntry reference : this.fragment.allUsers) {
                String userKey = user.key;
                Objects.requireNonNull(reference);
                // Compares the key to null with equals, which is always false for a non-null key.
                // A null key throws instead, so nothing is ever added here.
                if (userKey.equals(null)) {
                    if (!this.fragment.chatUsers.contains(user)) {
                        this.fragment.chatUsers.add(user);
                    }
                }
            }
        }
        // Shows the empty view when no users matched.
        if (this.fragment.chatUsers.size() < 1) {
            this.fragment.emptyView.setVisibility(View.VISIBLE);
        } else this.fragment.emptyView.setVisibility(View.GONE);
        // A new adapter is built on every update, so scroll position and row state are lost.
        this.fragment.userAdapter = new UserListAdapter(this.fragment.chatUsers, this.fragment.context, Boolean.TRUE, new OpenChatCallback(this));
        this.fragment.recyclerView.setAdapter(this.fragment.userAdapter);
    }
}
