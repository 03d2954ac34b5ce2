package app.auth.signup;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;

import app.model.NoteRecord;
import c.c.a.c_2;
import c.d.d.r.a_2;

/**
 * Fills the home header from the user record, falling back to a bundled image.
 */
public class HomeUserObserver implements Observer {
  public final HomeActivity activity;

  public HomeUserObserver(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object object) {
    a_2 snapshot = (a_2) object;
    NoteRecord note = c.d.d.r.t.w0.p.a_2.b(snapshot.a.l.getValue(), NoteRecord.class);
    // Loading stays visible and content hidden when no record exists; only a toast appears.
    if (note != null) {
      activity.progressBar.setVisibility(View.GONE);
      activity.contentLayout.setVisibility(View.VISIBLE);
      activity.userName = note.name;
      activity.imageUrl = note.value;
      activity.nameText.setText(activity.userName);
      // The literal "default" selects the bundled drawable instead of loading a URL.
      if (activity.imageUrl.equals("default")) {
        activity.profileImage.setImageResource(R.drawable.sample_img);
      } else {
        c_2.d(activity.getApplicationContext()).j(activity.imageUrl).e(activity.profileImage);
      }
    } else {
      Toast.makeText(activity, "User not found..", Toast.LENGTH_SHORT).show();
    }
  }
}
