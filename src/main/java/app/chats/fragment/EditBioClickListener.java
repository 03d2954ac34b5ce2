package app.chats.fragment;

import android.view.View;

import java.util.Objects;

/**
 * Opens the edit sheet for the bio (the flag false); shares the "edit" tag with the username listener.
 */
public class EditBioClickListener implements View.OnClickListener {
    final public ProfileFragment fragment;
    public EditBioClickListener(ProfileFragment fragment)
    {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View view) {
        ProfileFragment profileFragment=this.fragment;
        Boolean usernameMode=false;
        // A null fragment throws before the sheet is built.
        Objects.requireNonNull(profileFragment);
            // getParentFragmentManager throws IllegalStateException if the fragment is not
            // attached.
            new EditProfileSheet(fragment.context,usernameMode).show(fragment.getParentFragmentManager(), "edit");
    }
}
