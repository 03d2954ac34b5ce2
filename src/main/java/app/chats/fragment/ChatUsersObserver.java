/*
 * Reacts to changes in the signed-in user's chat list. It appends each entry to the fragment's
 * allUsers, then starts a live query over all users and registers a ChatListObserver on it. Only
 * one such query and observer are kept at a time: the previous listener and observers are removed
 * before new ones are added, and the view model's users data is replaced.
 */
package app.chats.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

import app.ChatViewModel;
import app.auth.ChatUsersForwarder;
import app.auth.FirebaseRepository;
import app.model.ChatListEntry;
import app.util.LiveDataFactory;

import java.util.Iterator;

public class ChatUsersObserver implements Observer {
    public final ChatsFragment fragment;
    /** The user query of the last chat list, stopped when the next one starts. */
    public ChatUsersForwarder listener;

    public ChatUsersObserver(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object val) {
        Iterable<DataSnapshot> snapshotList = ((DataSnapshot) val).getChildren();
        Iterator<DataSnapshot> snapshots = snapshotList.iterator();
        while (snapshots.hasNext()) {
            DataSnapshot snapshot = snapshots.next();
            ChatListEntry entry = snapshot.getValue(ChatListEntry.class);
            // allUsers is not cleared here, so entries from earlier changes remain alongside the
            // new ones.
            this.fragment.allUsers.add(entry);
        }
        ChatViewModel chatViewModel = this.fragment.chatViewModel;
        FirebaseRepository repository = chatViewModel.repository;
        MutableLiveData usersData = LiveDataFactory.create(repository);
        // all users ordered by their username
        Query usersQuery = repository.database.getReference("Users").orderByChild("username");
        // On the first change listener is still null, so there is nothing to remove.
        if (listener != null) {
            usersQuery.removeEventListener(listener);
            chatViewModel.users.removeObservers(this.fragment);
        }
        listener = new ChatUsersForwarder(repository, usersData);
        usersQuery.addValueEventListener(listener);
        chatViewModel.users = usersData;
        // Each chat-list change replaces the live query and observer, which rebuild the adapter.
        this.fragment.chatViewModel.users.observe(this.fragment, new ChatListObserver(this.fragment));
    }
}
