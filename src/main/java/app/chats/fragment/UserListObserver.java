package app.chats.fragment;

import androidx.lifecycle.Observer;

import app.chats.adapter.UserListAdapter;
import app.model.NoteRecord;

public class UserListObserver implements Observer {

    public final UserListFragment fragment;

    public UserListObserver(UserListFragment userListFragment) {
        fragment = userListFragment;
    }

    @Override
    public void onChanged(Object object) {
        c.d.d.r.a_2 dataSnapshot = (c.d.d.r.a_2) object;

        fragment.users.clear();
        for (c.d.d.r.a_2 postSnapshot : dataSnapshot.c()) {

            NoteRecord user = c.d.d.r.t.w0.p.a_2.b(postSnapshot.a.l.getValue(), NoteRecord.class);

            // Leave the signed-in user out of the list
            if (!user.key.equals(fragment.currentUserId)) {
                fragment.users.add(user);
            }

        }
        fragment.adapter = new UserListAdapter(fragment.users, fragment.context,Boolean.FALSE, new UserClickHandler(this));
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
