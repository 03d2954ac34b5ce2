/*
 * Reacts to the result Task of a sign-up attempt. On success it starts observing the auth holder's
 * user LiveData through CurrentUserObserver and registers the username and email. If a current
 * user is already set, it then moves to the home screen, either directly or after an ad through
 * HomeRedirectCallback. On failure it unlocks and clears the form, hides the progress bar and
 * shows a toast whose message is chosen by the exception's type.
 */
package app.auth.signup;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.ui.widgets.AdManager;
import app.ui.widgets.SessionManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.SignupActivity;

import java.util.Objects;

public class SignupResultObserver implements Observer {
    public final SignupActivity activity;

    public SignupResultObserver(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Task task = (Task) o;
        if (task.isSuccessful()) {
            // Assigns the holder's LiveData to the view model and registers CurrentUserObserver
            // tied to the activity's lifecycle; that observer is what fills currentUser.
            final SignupActivity activity = this.activity;
            (activity.authViewModel.userLiveData = activity.authViewModel.authHolder.userLiveData).observe(activity, new CurrentUserObserver(activity));
            this.activity.registerUser(this.activity.username, this.activity.email);

            // If currentUser is still null at this point, this method navigates nowhere and leaves
            // the user on the sign-up screen.
            if (this.activity.currentUser != null) {
                // The ad path is taken only when AdManager reports nothing loaded and the show-ads
                // setting matches the compared value; in every other case navigation to
                // HomeActivity is immediate.
                if (!AdManager.getInstance().loaded && SessionManager.getInstance().getShowAds().equals("")) {
                    AdManager.getInstance().show(new HomeRedirectCallback(this));
                } else {
                    final Intent i = new Intent(this.activity, HomeActivity.class);
                    this.activity.startActivity(i);
                    this.activity.finish();
                }
            }
        } else {
            // Makes the form and login link clickable again and wipes all three fields, so the
            // user starts over with focus on the username field.
            this.activity.usernameInput.setClickable(true);
            this.activity.emailInput.setClickable(true);
            this.activity.passwordInput.setClickable(true);
            this.activity.loginTextView.setClickable(true);
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.emailInput.setText("");
            this.activity.passwordInput.setText("");
            this.activity.usernameInput.setText("");
            this.activity.usernameInput.requestFocus();

            try {
                // Rethrowing the task's exception lets the catch clauses pick a message by type.
                // requireNonNull turns a missing exception into a NullPointerException, which
                // lands in the generic Exception branch.
                throw Objects.requireNonNull(task.getException());
            } catch (FirebaseAuthUserCollisionException collision) {
                Toast.makeText(this.activity.context, "Email Id already exists.", Toast.LENGTH_SHORT).show();
            } catch (FirebaseAuthWeakPasswordException weakPassword) {
                // FirebaseAuthWeakPasswordException extends
                // FirebaseAuthInvalidCredentialsException, so this clause must stay above the
                // invalid-credentials clause or the code will not compile.
                Toast.makeText(this.activity.context, "Password length should be more then six characters.", Toast.LENGTH_SHORT).show();
            } catch (FirebaseAuthInvalidCredentialsException invalid) {
                Toast.makeText(this.activity.context, "Invalid credentials, please try again.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this.activity.context, "SignUp unsuccessful. Try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
