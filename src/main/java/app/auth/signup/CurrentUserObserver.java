/*
 * Copies each value emitted by an observed LiveData into the sign-up activity's currentUser field,
 * so later sign-up steps can see whether a user is signed in.
 */
package app.auth.signup;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseUser;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.SignupActivity;

public class CurrentUserObserver implements Observer {
    public final SignupActivity activity;

    @Override
    public void onChanged(Object o) {
        // The cast assumes only FirebaseUser values or null are posted, and a null clears
        // currentUser.
        FirebaseUser currentUser = (FirebaseUser) o;
        this.activity.currentUser = currentUser;
    }

    public CurrentUserObserver(SignupActivity activity) {
        this.activity = activity;
    }
}
