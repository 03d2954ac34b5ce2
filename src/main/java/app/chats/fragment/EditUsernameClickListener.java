/*
 * Opens the edit sheet in username mode when the save/edit button is tapped, using the fragment's
 * context and its parent fragment manager.
 */
package app.chats.fragment;

import android.view.View;

import java.util.Objects;

public class EditUsernameClickListener implements View.OnClickListener {
    final public ProfileFragment fragment;
    public EditUsernameClickListener(ProfileFragment fragment)
    {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View view) {
        ProfileFragment profileFragment=this.fragment;
        Boolean usernameMode=true;
        Objects.requireNonNull(profileFragment);
        // Passing true as usernameMode selects that mode; the sheet is shown under the tag "edit".
        new EditProfileSheet(fragment.context,usernameMode).show(fragment.getParentFragmentManager(), "edit");

    }
}
