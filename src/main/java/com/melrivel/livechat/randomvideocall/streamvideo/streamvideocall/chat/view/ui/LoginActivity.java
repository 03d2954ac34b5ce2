/*
 * Login screen: it finds its inputs and buttons and wires them to click listeners. It also
 * observes the user that LoginViewModel found signed in when it was created, so LoginUserObserver
 * can react to an existing session.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseUser;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import app.LoginViewModel;
import app.auth.signup.LoginClickListener;
import app.auth.signup.LoginUserObserver;
import app.auth.signup.OpenForgotPasswordListener;
import app.auth.signup.OpenSignupListener;
import app.ui.widgets.CalligraphyBaseActivity;

public class LoginActivity extends CalligraphyBaseActivity {

    public EditText emailInput, passwordInput;
    public String email, password;
    public Button loginButton, signupButton;
    public FrameLayout progressBar;
    public LoginViewModel loginViewModel;
    public FirebaseUser firebaseUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailInput = findViewById(R.id.et_login_email);
        passwordInput = findViewById(R.id.et_login_password);
        loginButton = findViewById(R.id.btn_login);
        signupButton = findViewById(R.id.btn_to_signup);
        progressBar = findViewById(R.id.progress_bar_login);

        // Scoped to this activity, so a rotation reuses the same view model; currentUser holds the
        // value from its construction, possibly null, and the observer gets it when the activity
        // starts.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Already signed in: LoginUserObserver skips straight to home.
        loginViewModel.currentUser.observe(this, new LoginUserObserver(this));

        // The animation fades from full to half opacity, and the listener receives it together
        // with this activity.
        loginButton.setOnClickListener(new LoginClickListener(this, new AlphaAnimation(1f, 0.5f)));
        signupButton.setOnClickListener(new OpenSignupListener(this));
        findViewById(R.id.text_forgot_password).setOnClickListener(new OpenForgotPasswordListener(this));
    }
}
