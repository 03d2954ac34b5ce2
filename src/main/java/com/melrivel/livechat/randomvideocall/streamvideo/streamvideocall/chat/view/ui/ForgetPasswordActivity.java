/*
 * Lets a user ask for a password-reset email. An empty address gets an inline error; otherwise the
 * field is locked and the finished task goes through TaskResultForwarder into a LiveData that
 * ForgetPasswordObserver watches.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import app.auth.AuthHolder;
import app.auth.TaskResultForwarder;
import app.auth.signup.ForgetPasswordCloseListener;
import app.auth.signup.ForgetPasswordObserver;

public class ForgetPasswordActivity extends AppCompatActivity {

    public EditText emailInput;
    public AuthHolder authHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        emailInput = findViewById(R.id.et_forget_email);
        // Its own AuthHolder, not one from a view model, so a new one is made on each onCreate.
        authHolder = new AuthHolder();
        findViewById(R.id.btn_forget_close).setOnClickListener(new ForgetPasswordCloseListener(this));
        findViewById(R.id.btn_forget_send).setOnClickListener(v -> {
            String email = emailInput.getText().toString();
            if (email.isEmpty()) {
                emailInput.setError("Please enter your Email Id.");
                return;
            }
            // ForgetPasswordObserver makes the field clickable again on failure.
            emailInput.setClickable(false);
            // Each tap gets a new LiveData, so an earlier request's result does not reach this
            // observer.
            MutableLiveData<Task> data = new MutableLiveData<>();
            // Completion runs on the main thread because the forwarder calls setValue.
            authHolder.auth.sendPasswordResetEmail(email)
                    .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new TaskResultForwarder(authHolder, data));
            data.observe(this, new ForgetPasswordObserver(this));
        });
    }
}
