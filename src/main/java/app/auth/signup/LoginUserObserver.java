/*
 * Records the current Firebase user on the login activity. When a user is signed in, it skips the
 * login screen by opening home and finishing login.
 */
package app.auth.signup;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseUser;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.LoginActivity;

public final class LoginUserObserver implements Observer {
  public final LoginActivity activity;

  public LoginUserObserver(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object object) {
    LoginActivity activity = this.activity;
    FirebaseUser user = (FirebaseUser) object;
    // The user is stored even when null, so the activity's field always reflects the latest
    // emitted value.
    activity.firebaseUser = user;
    if (user != null) {
      activity.startActivity(new Intent(activity, HomeActivity.class));
      activity.finish();
    }
  }
}
