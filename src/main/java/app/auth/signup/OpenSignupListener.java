/*
 * Switches from login to signup with a slide animation and finishes login, so Back from signup
 * does not return to the login screen.
 */
package app.auth.signup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.LoginActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.SignupActivity;

import java.util.Objects;

public final class OpenSignupListener implements View.OnClickListener {
  public final LoginActivity activity;

  public OpenSignupListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Activity activity = this.activity;
    Objects.requireNonNull(activity);
    // The Intent is built from the base context; only the target class and the app's package come
    // from it.
    activity.
      startActivity(new Intent(activity.getBaseContext(),
        SignupActivity.class));
    // overridePendingTransition is called right after startActivity so that slide_in and slide_out
    // apply to this transition.
    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    activity.finish();
  }
}
