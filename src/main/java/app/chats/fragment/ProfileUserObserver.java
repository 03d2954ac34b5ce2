/*
 * Fills the profile screen from the user's database snapshot each time the view model's userData
 * changes. The record's username, image URL and bio are copied to the fragment's fields and its
 * text and image views. If the snapshot maps to no record, only a toast is shown.
 */
package app.chats.fragment;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import app.model.UserRecord;

public class ProfileUserObserver implements Observer {
    final public ProfileFragment fragment;
    public ProfileUserObserver(ProfileFragment fragment)
    {
        this.fragment=fragment;
    }
    @Override
    public void onChanged(Object o) {
        DataSnapshot result=(DataSnapshot)o;
        // getValue returns null when the snapshot holds no data, which leads to the toast branch.
        UserRecord record= result.getValue(UserRecord.class);
        String usernameData;
        if(record!=null)
        {
            fragment.username=record.username;
            fragment.imageUrl=record.imageUrl;
            fragment.bio=record.bio;
            usernameData = fragment.username;
            fragment.usernameText.setText(usernameData);
            fragment.bioText.setText(fragment.bio);
            // Calls equals on imageUrl, so a record without an image URL throws here; "default"
            // selects the bundled drawable instead of loading a remote image.
            if(fragment.imageUrl.equals("default")){
                fragment.avatarView.setImageResource(R.drawable.sample_img);
            }

            else
            {
                // Glide loads the URL asynchronously into the avatar view.
                Glide.with(fragment.context).load(fragment.imageUrl).into(fragment.avatarView);
            }

        }
        else
        {
            Toast.makeText(fragment.context, "User not found..", Toast.LENGTH_SHORT).show();
        }

    }
}
