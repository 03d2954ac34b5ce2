package app.chats.fragment;

import android.view.View;

import java.util.Objects;

/**
 * Opens the same edit sheet as the save button but with the flag false.
 */
public class DisableEditClickListener implements View.OnClickListener {
    final public ProfileFragment fragment;
    public DisableEditClickListener(ProfileFragment fragment)
    {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View view) {
        ProfileFragment profileFragment=this.fragment;
        Boolean isEdited=false;
        Objects.requireNonNull(profileFragment);
            new EditProfileSheet(fragment.context,isEdited).show(fragment.getParentFragmentManager(), "edit");
    }
}
