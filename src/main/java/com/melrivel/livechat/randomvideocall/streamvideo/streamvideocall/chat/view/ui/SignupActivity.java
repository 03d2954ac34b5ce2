/*
 * Runs the sign-up screen. onCreate inflates the layout, binds the fields, the button, the login
 * link and the progress overlay, and gets the sign-up and chat view models. It then gives this
 * activity to the two click listeners. registerUser writes the new user's profile map to the
 * database path Users/<uid>. The write's outcome goes into a LiveData, which is stored on the chat
 * view model and observed for this activity's lifecycle. currentUser must be set before
 * registerUser runs, because its uid keys the record.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import app.ChatViewModel;
import c.app.livechat.randomvideocall.streamvideo.streamvideocall.chat.SignupViewModel;
import app.auth.UpdateFailureHandler;
import app.auth.UpdateSuccessHandler;
import app.auth.FirebaseRepository;
import app.util.LiveDataFactory;
import c.app.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.listener.SignupButtonClickListener;
import app.auth.signup.SignupToLoginClickListener;

import com.google.firebase.auth.FirebaseUser;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.HashMap;

public class SignupActivity extends AppCompatActivity {

    /**
     * These widget fields are assigned in onCreate and stay null until then.
     */
    public EditText usernameInput, emailInput, passwordInput;
    public Button signupButton;
    public TextView loginTextView;
    public SignupViewModel authViewModel;
    public FrameLayout progressBar;



    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signup);


        usernameInput = findViewById(R.id.et_signin_username);
        emailInput = findViewById(R.id.et_signin_email);
        passwordInput = findViewById(R.id.et_signin_password);
        signupButton = findViewById(R.id.btn_signin);
        loginTextView = findViewById(R.id.text_to_login);
        context = this;


        // Both models come from this activity's ViewModelStore, so they survive configuration
        // changes and are shared with anything else that asks this activity's store for the same
        // class.
        authViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(SignupViewModel.class);
        userViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ChatViewModel.class);
        progressBar = findViewById(R.id.progress_bar_signIn);


        // setting onClick listener to the signup button
        signupButton.setOnClickListener(new SignupButtonClickListener(SignupActivity.this));


        // setting onClick listner to the login text view present on the signup Page

        loginTextView.setOnClickListener(new SignupToLoginClickListener(SignupActivity.this));
    }


    /**
     * Registration state that registerUser reads and writes; each call overwrites userId,
     * timestamp and imageUrl.
     */
    public ChatViewModel userViewModel;
    public String userId, email, password, username;
    public String timestamp, imageUrl;
    public Context context;


    /**
     * Must be non-null when registerUser runs, because its uid becomes both the record id and the
     * database child key.
     */
    public FirebaseUser currentUser;

    // Stores the new user's profile document under "Users" and observes the result
    public final void registerUser(String username, String email) {
        // Stored as a decimal string of epoch milliseconds, e.g. 1234 becomes "1234", not as a
        // number.
        timestamp = Long.toString(System.currentTimeMillis());
        imageUrl = "default";
        String id = currentUser.getUid();
        userId = id;
        FirebaseRepository repository = userViewModel.repository;
        // The same LiveData instance goes to both write listeners and then to the view model, so
        // whichever listener fires updates what registrationResult observers see.
        MutableLiveData data = LiveDataFactory.create(repository);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("username", username);
        map.put("emailId", email);
        map.put("timestamp", timestamp);
        map.put("imageUrl", imageUrl);
        map.put("bio", "Hey there!");
        map.put("status", "offline");
        // A lowercased copy of the username, e.g. "Alex" is stored as "alex" under search while
        // username keeps "Alex".
        map.put("search", username.toLowerCase());
        // setValue replaces everything at Users/<uid>, so registering the same uid again
        // overwrites the whole profile, including bio and status, instead of merging into it.
        repository.database.getReference("Users").child(id).setValue(map)
                .addOnSuccessListener(new UpdateSuccessHandler(repository, data))
                .addOnFailureListener(new UpdateFailureHandler(repository, data));
        // Replacing registrationResult drops any observer attached to the previous LiveData. The
        // observer below is tied to this activity and is removed when the activity is destroyed.
        userViewModel.registrationResult = data;
        userViewModel.registrationResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // the registration result is not acted on here
            }
        });



    }

}
