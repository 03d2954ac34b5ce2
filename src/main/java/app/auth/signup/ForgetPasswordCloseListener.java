/*
 * Click handler that closes the forgot-password screen by finishing its activity, which returns
 * the user to the screen beneath it on the back stack.
 */
package app.auth.signup;

import android.view.View;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.ForgetPasswordActivity;

public final class ForgetPasswordCloseListener implements View.OnClickListener {
  public final ForgetPasswordActivity activity;

  public ForgetPasswordCloseListener(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.finish();
  }
}
