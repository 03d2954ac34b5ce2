/*
 * Keeps the message screen's current user and its uid in step with the emitted FirebaseUser.
 */
package app.auth.signup;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseUser;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

/**
 * Stores the current user and its uid on the message screen.
 */
public class MessageUserObserver implements Observer {
  public final MessageActivity activity;

  public MessageUserObserver(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object object) {
    FirebaseUser user = (FirebaseUser) object;
    activity.firebaseUser = user;
    // A null user throws NullPointerException here, after firebaseUser has already been set to
    // null.
    activity.userId = user.getUid();
  }
}
