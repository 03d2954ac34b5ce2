/*
 * Shows a toast when a send attempt reports false; a true value gives no feedback.
 */
package app.auth.signup;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

public class MessageSentObserver implements Observer {
  public final MessageActivity activity;

  public MessageSentObserver(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object object) {
    // Unboxing a null emitted value here would throw NullPointerException.
    boolean sent = (Boolean) object;
    if (!sent) {
      Toast.makeText(activity, "Message can't be sent.", Toast.LENGTH_SHORT).show();
    }
  }
}
