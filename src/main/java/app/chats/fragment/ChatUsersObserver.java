package app.chats.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import c.d.d.r.t.p0;

import app.ChatViewModel;
import app.auth.EmailResultForwarder;
import app.auth.UploadStorageHolder;
import app.model.ChatListEntry;
import app.util.LiveDataFactory;

/**
 * Collects chat-list entries, then starts the user query that the list is built from.
 */
public class ChatUsersObserver implements Observer {
    public final ChatsFragment fragment;

    public ChatUsersObserver(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object val) {
        c.d.d.r.a_2$a snapshotList = (c.d.d.r.a_2$a) ((c.d.d.r.a_2) val).c();
        c.d.d.r.a_2$a$a snapshots = new c.d.d.r.a_2$a$a(snapshotList);
        while (snapshots.hasNext()) {
            c.d.d.r.a_2 snapshot = (c.d.d.r.a_2) snapshots.next();
            ChatListEntry user = c.d.d.r.t.w0.p.a_2.b(snapshot.a.l.getValue(), ChatListEntry.class);
            // Entries are only ever appended, so each chat-list change adds duplicates to
            // allUsers.
            this.fragment.allUsers.add(user);
        }
        ChatViewModel chatViewModel = this.fragment.chatViewModel;
        UploadStorageHolder repository = chatViewModel.repository;
        MutableLiveData usersData = LiveDataFactory.create(repository);
        // all users ordered by their username
        c.d.d.r.m usersQuery = repository.database.d("Users").e("username");
        EmailResultForwarder listener = new EmailResultForwarder(repository, usersData);
        usersQuery.a(new p0(usersQuery.a, listener, usersQuery.d()));
        chatViewModel.users = usersData;
        // Every chat-list change registers another live query and observer, and each one rebuilds
        // the adapter.
        this.fragment.chatViewModel.users.observe(this.fragment, new ChatListObserver(this.fragment));
    }
}
