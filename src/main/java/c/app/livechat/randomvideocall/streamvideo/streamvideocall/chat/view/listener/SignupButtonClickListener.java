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
        activity.thirdText = activity.usernameInput.getText().toString();
        activity.firstText = activity.emailInput.getText().toString();
        activity.secondText = activity.passwordInput.getText().toString();
        EditText focusTarget;
        // All empty gets one toast; otherwise the first empty field gets an inline error.
        if (activity.thirdText.isEmpty() && activity.firstText.isEmpty() && activity.secondText.isEmpty()) {
            Toast.makeText(activity, "Fields are empty!", Toast.LENGTH_SHORT).show();
            focusTarget = activity.usernameInput;
        } else if (activity.thirdText.isEmpty()) {
            activity.usernameInput.setError("Please enter your username.");
            focusTarget = activity.usernameInput;
        } else if (activity.firstText.isEmpty()) {
            activity.emailInput.setError("Please enter your Email Id.");
            focusTarget = activity.emailInput;
        } else if (activity.secondText.isEmpty()) {
            activity.passwordInput.setError("Please enter your password.");
            focusTarget = activity.passwordInput;
        } else {
            // SignupResultObserver unlocks these again on failure.
            activity.usernameInput.setClickable(false);
            activity.emailInput.setClickable(false);
            activity.passwordInput.setClickable(false);
            activity.loginTextView.setClickable(false);
            activity.progressBar.setVisibility(View.VISIBLE);
            AuthHolder repository = activity.authViewModel.repository;
            MutableLiveData<Task> data = new MutableLiveData<>();
            repository.auth.createUserWithEmailAndPassword(activity.firstText, activity.secondText)
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new TaskResultForwarder(repository, data));
            data.observe(activity, new SignupResultObserver(activity));
            return;
        }
        focusTarget.requestFocus();
    }
}
