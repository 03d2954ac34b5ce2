/*
 * Rebuilds the fragment's list from a search result snapshot, leaving out the record whose id
 * equals currentUserId, then binds a new adapter whose taps go through UserClickHandler.
 */
package app.chats.fragment;

import androidx.lifecycle.Observer;

import app.chats.adapter.UserListAdapter;
import app.model.UserRecord;

import com.google.firebase.database.DataSnapshot;

public class UserListObserver implements Observer {

    public final UserListFragment fragment;

    public UserListObserver(UserListFragment userListFragment) {
        fragment = userListFragment;
    }

    @Override
    public void onChanged(Object object) {
        DataSnapshot dataSnapshot = (DataSnapshot) object;

        fragment.users.clear();
        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {

            // Each child is mapped to a UserRecord by its field names.
            UserRecord user = postSnapshot.getValue(UserRecord.class);

            // Leave the signed-in user out of the list
            if (!user.id.equals(fragment.currentUserId)) {
                fragment.users.add(user);
            }

        }
        // A new adapter is created for each result instead of notifying the existing one.
        fragment.adapter = new UserListAdapter(fragment.users, fragment.context,Boolean.FALSE, new UserClickHandler(this));
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
