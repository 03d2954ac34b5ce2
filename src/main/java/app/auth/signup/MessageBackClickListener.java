/*
 * Back button handler for the message screen: it returns to home and closes the message screen.
 */
package app.auth.signup;

import android.content.Intent;
import android.view.View;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

public class MessageBackClickListener implements View.OnClickListener {
  public final MessageActivity activity;

  public MessageBackClickListener(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
    // FLAG_ACTIVITY_CLEAR_TOP reuses a home instance already in the task and clears the activities
    // above it, instead of stacking a new home on top.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
    activity.finish();
  }
}
