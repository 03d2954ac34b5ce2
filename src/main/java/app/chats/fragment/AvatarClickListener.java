/*
 * Opens the gallery picker when the avatar is tapped, by passing the stored fragment to
 * ProfileFragment.launchImagePicker.
 */
package app.chats.fragment;

import android.view.View;

public class AvatarClickListener implements View.OnClickListener {
    final public ProfileFragment fragment;
    public AvatarClickListener(ProfileFragment fragment)
    {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View view) {
        ProfileFragment.launchImagePicker(fragment);
    }
}
