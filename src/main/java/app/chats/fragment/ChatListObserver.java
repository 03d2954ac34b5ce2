/*
 * Rebuilds the chat screen's user list each time the all-users data changes. It keeps only users
 * whose id matches one of the fragment's chat-list entries, shows or hides the empty view, and
 * installs a fresh adapter with online markers and an OpenChatCallback. It reads allUsers, which
 * ChatUsersObserver fills, and writes chatUsers and userAdapter on the shared fragment.
 */
package app.chats.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import app.chats.adapter.UserListAdapter;
import app.model.ChatListEntry;
import app.model.UserRecord;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;
import java.util.Objects;

public class ChatListObserver implements Observer {
    public final ChatsFragment fragment;

    public ChatListObserver(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object val) {
        DataSnapshot snapshotResult = (DataSnapshot) val;
        // Clearing first makes each change a full recount rather than an append to the previous
        // result.
        this.fragment.chatUsers.clear();
        Iterable<DataSnapshot> snapshotList = snapshotResult.getChildren();
        Iterator<DataSnapshot> snapshots = snapshotList.iterator();
        while (snapshots.hasNext()) {
            DataSnapshot snapshot = snapshots.next();
            UserRecord user = snapshot.getValue(UserRecord.class);
            for (ChatListEntry entry : this.fragment.allUsers) {
                String userKey = user.id;
                Objects.requireNonNull(entry);
                // Lists the user once a chat-list entry names them; a null key throws.
                if (userKey.equals(entry.id)) {
                    // The contains check stops a user from being added twice when two entries
                    // carry the same id.
                    if (!this.fragment.chatUsers.contains(user)) {
                        this.fragment.chatUsers.add(user);
                    }
                }
            }
        }
        if (this.fragment.chatUsers.size() < 1) {
            this.fragment.emptyView.setVisibility(View.VISIBLE);
        } else this.fragment.emptyView.setVisibility(View.GONE);
        this.fragment.userAdapter = new UserListAdapter(this.fragment.chatUsers, this.fragment.context, Boolean.TRUE, new OpenChatCallback(this));
        this.fragment.recyclerView.setAdapter(this.fragment.userAdapter);
    }
}
