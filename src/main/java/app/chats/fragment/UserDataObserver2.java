package app.chats.fragment;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import app.model.NoteRecord;

/**
 * Observes the user-data result and copies the stored profile record into the fragment's fields
 * and views; a missing record only shows a toast.
 */
public class UserDataObserver2 implements Observer {
    final public ProfileFragment fragment;
    public UserDataObserver2(ProfileFragment fragment)
    {
        this.fragment=fragment;
    }
    @Override
    public void onChanged(Object o) {
        DataSnapshot result=(DataSnapshot)o;
        NoteRecord record= result.getValue(NoteRecord.class);
        String usernameData;
        if(record!=null)
        {
            fragment.username=record.name;
            fragment.avatarKey=record.value;
            fragment.bio=record.type;
            usernameData = fragment.username;
            fragment.usernameText.setText(usernameData);
            fragment.bioText.setText(fragment.bio);
            // Calls equals on avatarKey, so a record with a null value throws here; "default"
            // selects the bundled drawable instead of loading a remote image.
            if(fragment.avatarKey.equals("default")){
                fragment.avatarView.setImageResource(R.drawable.sample_img);
            }

            else
            {
                Glide.with(fragment.context).load(fragment.avatarKey).into(fragment.avatarView);
            }

        }
        else
        {
            Toast.makeText(fragment.context, "User not found..", Toast.LENGTH_SHORT).show();
        }

    }
}
