/*
 * Handles the sign-up button: it copies the three inputs into the activity and flags the first
 * empty one, or else locks the form and asks the auth instance to create the account. The result
 * reaches SignupResultObserver through a fresh LiveData that TaskResultForwarder fills on the main
 * thread.
 */
package c.app.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.SignupActivity;

import app.auth.AuthHolder;
import app.auth.TaskResultForwarder;
import app.auth.signup.SignupResultObserver;

/**
 * Sign-up button handler: validates the fields, locks the form and starts the account creation.
 */
public final class SignupButtonClickListener implements View.OnClickListener {
    public final SignupActivity activity;

    public SignupButtonClickListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SignupActivity activity = this.activity;
        // Values are kept on the activity; isEmpty below means a field holding only spaces still
        // counts as filled.
        activity.username = activity.usernameInput.getText().toString();
        activity.email = activity.emailInput.getText().toString();
        activity.password = activity.passwordInput.getText().toString();
        EditText focusTarget;
        // All empty gets one toast; otherwise the first empty field gets an inline error.
        if (activity.username.isEmpty() && activity.email.isEmpty() && activity.password.isEmpty()) {
            Toast.makeText(activity, "Fields are empty!", Toast.LENGTH_SHORT).show();
            focusTarget = activity.usernameInput;
        } else if (activity.username.isEmpty()) {
            activity.usernameInput.setError("Please enter your username.");
            focusTarget = activity.usernameInput;
        } else if (activity.email.isEmpty()) {
            activity.emailInput.setError("Please enter your Email Id.");
            focusTarget = activity.emailInput;
        } else if (activity.password.isEmpty()) {
            activity.passwordInput.setError("Please enter your password.");
            focusTarget = activity.passwordInput;
        } else {
            // SignupResultObserver unlocks these again on failure.
            activity.usernameInput.setClickable(false);
            activity.emailInput.setClickable(false);
            activity.passwordInput.setClickable(false);
            activity.loginTextView.setClickable(false);
            activity.progressBar.setVisibility(View.VISIBLE);
            AuthHolder authHolder = activity.authViewModel.authHolder;
            // A new LiveData per attempt, so the observer sees only this request's task.
            MutableLiveData<Task> data = new MutableLiveData<>();
            // MAIN_THREAD is needed because TaskResultForwarder calls setValue, which LiveData
            // allows only on the main thread; on success it also stores the new user in
            // authHolder.
            authHolder.auth.createUserWithEmailAndPassword(activity.email, activity.password)
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new TaskResultForwarder(authHolder, data));
            // Observing after the request starts loses nothing, because a value set earlier is
            // still delivered once the activity is started.
            data.observe(activity, new SignupResultObserver(activity));
            // Returning skips the focus request, which is only for an empty field.
            return;
        }
        focusTarget.requestFocus();
    }
}
