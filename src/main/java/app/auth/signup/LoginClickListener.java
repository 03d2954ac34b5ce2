/*
 * Runs the login button. It reads the email and password fields and checks that both are filled,
 * then starts an email/password sign-in. The sign-in Task completes on the main thread into a new
 * MutableLiveData stored on the view model, and LoginResultObserver handles the result. A failed
 * check shows an error and moves focus to the field that needs input.
 */
package app.auth.signup;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.firebase.auth.FirebaseAuth;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.LoginActivity;

import app.LoginViewModel;
import app.auth.AuthHolder;
import app.auth.TaskResultForwarder;

import java.util.Objects;

public final class LoginClickListener implements View.OnClickListener {
  public final LoginActivity activity;
  public final AlphaAnimation animation;

  public LoginClickListener(LoginActivity activity, AlphaAnimation animation) {
    this.activity = activity;
    this.animation = animation;
  }

  @Override
  public final void onClick(View view) {
    LoginActivity loginActivity = this.activity;
    // Clearing focus, animating the button and hiding the keyboard all happen before validation,
    // so they run on every click, valid or not.
    loginActivity.emailInput.clearFocus();
    loginActivity.passwordInput.clearFocus();
    view.startAnimation(this.animation);
    ((InputMethodManager) loginActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
      .hideSoftInputFromWindow(loginActivity.getWindow().getDecorView().getWindowToken(), 0);
    // The text is stored on the activity unchanged, so input made only of spaces counts as
    // non-empty.
    loginActivity.email = loginActivity.emailInput.getText().toString();
    loginActivity.password = loginActivity.passwordInput.getText().toString();
    EditText focusTarget;
    // There are four cases. Both fields empty gives a toast and focuses email. Only email empty
    // sets an error on email. Only password empty sets an error on password. Both filled starts
    // sign-in and returns early, which skips the final requestFocus.
    if (loginActivity.password.isEmpty() && loginActivity.email.isEmpty()) {
      Toast.makeText(loginActivity, "Fields are empty!", Toast.LENGTH_SHORT).show();
      focusTarget = loginActivity.emailInput;
    } else if (!loginActivity.email.isEmpty()) {
      if (!loginActivity.password.isEmpty()) {
        // The inputs and buttons stay unclickable while the request runs; LoginResultObserver
        // makes them clickable again on failure.
        loginActivity.loginButton.setClickable(false);
        loginActivity.emailInput.setClickable(false);
        loginActivity.passwordInput.setClickable(false);
        loginActivity.signupButton.setClickable(false);
        loginActivity.progressBar.setVisibility(View.VISIBLE);
        LoginViewModel viewModel = loginActivity.loginViewModel;
        String email = loginActivity.email;
        String password = loginActivity.password;
        AuthHolder authHolder = viewModel.authHolder;
        Objects.requireNonNull(authHolder);
        // Each valid click creates a new LiveData and registers a new observer on it.
        MutableLiveData<Task> data = new MutableLiveData<>();
        FirebaseAuth auth = authHolder.auth;
        Objects.requireNonNull(auth);
        Task task = auth.signInWithEmailAndPassword(email, password);
        // The forwarder receives the completed Task together with the holder and the LiveData that
        // LoginResultObserver watches. Running it on MAIN_THREAD keeps the follow-up UI work on
        // the UI thread.
        TaskResultForwarder forwarder = new TaskResultForwarder(authHolder, data);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, forwarder);
        viewModel.loginResult = data;
        // The activity is the lifecycle owner, so delivery stops once the activity is destroyed.
        loginActivity.loginViewModel.loginResult.observe(loginActivity,
          new LoginResultObserver(loginActivity));
        return;
      }
      loginActivity.passwordInput.setError("Please enter your password.");
      focusTarget = loginActivity.passwordInput;
    } else {
      loginActivity.emailInput.setError("Please enter your Email Id.");
      focusTarget = loginActivity.emailInput;
    }
    focusTarget.requestFocus();
  }
}
