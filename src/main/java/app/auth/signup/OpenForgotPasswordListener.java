/*
 * Opens the forgot-password screen from login. Login is not finished, so it stays on the back
 * stack and Back returns to it.
 */
package app.auth.signup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.ForgetPasswordActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.LoginActivity;

import java.util.Objects;

public final class OpenForgotPasswordListener implements View.OnClickListener {
  public final LoginActivity activity;

  public OpenForgotPasswordListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Activity activity = this.activity;
    // The stored activity is checked before use; if it is null, requireNonNull throws
    // NullPointerException before any screen opens.
    Objects.requireNonNull(activity);
    activity.
      startActivity(new Intent(activity, ForgetPasswordActivity.class));
  }
}
