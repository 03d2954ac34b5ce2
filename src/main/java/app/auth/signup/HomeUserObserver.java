/*
 * Fills the home screen header from a snapshot of a user record. When a record is present it hides
 * the progress bar, shows the content, stores the name and image URL on the activity and loads the
 * avatar.
 */
package app.auth.signup;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;

import app.model.UserRecord;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;

public class HomeUserObserver implements Observer {
  public final HomeActivity activity;

  public HomeUserObserver(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object object) {
    DataSnapshot snapshot = (DataSnapshot) object;
    // getValue returns null when the snapshot holds no data. That leads to the toast branch, and
    // the progress bar stays visible.
    UserRecord user = snapshot.getValue(UserRecord.class);
    if (user != null) {
      activity.progressBar.setVisibility(View.GONE);
      activity.contentLayout.setVisibility(View.VISIBLE);
      activity.userName = user.username;
      activity.imageUrl = user.imageUrl;
      activity.nameText.setText(activity.userName);
      // The literal "default" selects the bundled placeholder image; any other value is passed to
      // Glide as an image URL.
      if (activity.imageUrl.equals("default")) {
        activity.profileImage.setImageResource(R.drawable.sample_img);
      } else {
        Glide.with(activity.getApplicationContext()).load(activity.imageUrl).into(activity.profileImage);
      }
    } else {
      Toast.makeText(activity, "User not found..", Toast.LENGTH_SHORT).show();
    }
  }
}
