/*
 * Forwards a tap on a user row to the adapter's click callback, passing the row position and user
 * id captured when the row was bound.
 */
package app.chats.adapter;

import android.view.View;

import app.model.UserRecord;

public class UserClickListener implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final int position;
    public final UserRecord user;

    public UserClickListener(UserListAdapter adapter, int position, UserRecord user) {
        this.adapter = adapter;
        this.position = position;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        adapter.clickCallback.onUserClick(position, user.id);
    }
}
