/*
 * Signs the given FirebaseAuth out and replaces the home screen with login.
 * HomeToolbarMenuListener calls it directly, and it can also be registered as a LiveData observer.
 */
package app.auth.signup;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseAuth;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.LoginActivity;

/**
 * On any emitted value, signs out and returns to login.
 */
public class HomeSignOutObserver implements Observer {
  public final HomeActivity activity;

  public HomeSignOutObserver(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object object) {
    // The emitted value must be a FirebaseAuth; any other type fails this cast with
    // ClassCastException.
    FirebaseAuth auth = (FirebaseAuth) object;
    auth.signOut();
    Intent intent = new Intent(activity, LoginActivity.class);
    activity.startActivity(intent);
    // Finishing home after starting login keeps Back from returning to a signed-out home screen.
    activity.finish();
  }
}
