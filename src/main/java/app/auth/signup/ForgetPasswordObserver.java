/*
 * Handles the finished password-reset request, which arrives as a Task. On success it asks the
 * user to check their email, opens login and closes this screen. On failure it clears the email
 * field and shows the request's error message.
 */
package app.auth.signup;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.ForgetPasswordActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.LoginActivity;

import java.util.Objects;

public final class ForgetPasswordObserver implements Observer {
  public final ForgetPasswordActivity activity;

  public ForgetPasswordObserver(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object object) {
    ForgetPasswordActivity activity = this.activity;
    Task task = (Task) object;
    // When the request succeeded, login opens and this screen finishes, so Back does not return here.
    if (task.isSuccessful()) {
      Toast.makeText(activity, "Please check your Email.", Toast.LENGTH_SHORT).show();
      activity.startActivity(new Intent(activity, LoginActivity.class));
      activity.finish();
    } else {
      // On failure the email field is made clickable and emptied so the user can enter an address
      // and try again, and the Task's exception message becomes the toast text.
      activity.emailInput.setClickable(true);
      activity.emailInput.setText("");
      Exception exception = task.getException();
      // A failed Task normally carries an exception; if it has none, requireNonNull throws
      // NullPointerException before any toast is shown.
      Objects.requireNonNull(exception);
      String text = exception.getMessage();
      activity.emailInput.requestFocus();
      Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
  }
}
