/*
 * Handles the finished sign-in Task. Success opens home and finishes login. Failure unlocks and
 * clears the login form and shows a toast whose text depends on the exception's type.
 */
package app.auth.signup;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.LoginActivity;

import java.util.Objects;

public final class LoginResultObserver implements Observer {
  public final LoginActivity activity;

  public LoginResultObserver(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object object) {
    LoginActivity activity = this.activity;
    Task task = (Task) object;
    if (task.isSuccessful()) {
      activity.startActivity(new Intent(activity, HomeActivity.class));
      activity.finish();
    } else {
      // Undoes the locked state that LoginClickListener set before the request, so the user can
      // try again.
      activity.progressBar.setVisibility(View.GONE);
      activity.loginButton.setClickable(true);
      activity.emailInput.setClickable(true);
      activity.passwordInput.setClickable(true);
      activity.signupButton.setClickable(true);
      activity.emailInput.setText("");
      activity.passwordInput.setText("");
      activity.emailInput.requestFocus();
      Exception exception;
      // This default message is kept when the exception is neither of the two Firebase types
      // caught below.
      String message = "Check Internet Connection.";
      try {
        exception = task.getException();
        Objects.requireNonNull(exception);
        // Rethrowing lets the catch clauses choose a message by exception type. Any other
        // exception, including the NullPointerException from a missing exception, falls to the
        // last clause and keeps the default text.
        throw exception;
      } catch (FirebaseAuthInvalidUserException invalidUser) {
        message = "Invalid credentials, please try again.";
      } catch (FirebaseAuthInvalidCredentialsException invalidCredentials) {
        message = "Wrong password or username , please try again.";
      } catch (Exception ignored) {
      }
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
  }
}
