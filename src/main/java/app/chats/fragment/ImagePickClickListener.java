/*
 * Starts the gallery picker from the change-image button, through the same static launcher the
 * avatar tap uses.
 */
package app.chats.fragment;

import android.view.View;

public class ImagePickClickListener implements View.OnClickListener {
    final public ProfileFragment fragment;
    public ImagePickClickListener(ProfileFragment fragment)
    {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View view) {
        ProfileFragment.launchImagePicker(fragment);
    }
}
