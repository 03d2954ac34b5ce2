/*
 * Fills the chat header from a user record snapshot, then starts loading messages. It sets the
 * name, the avatar and the online indicator, calls loadMessages on the view model and attaches a
 * MessageUpdateObserver to messagesData. Any exception in these steps is caught and printed, so a
 * missing record leaves the header unfilled and the messages unloaded.
 */
package app.auth.signup;

import androidx.lifecycle.Observer;

import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

import app.ChatViewModel;
import app.model.UserRecord;
import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;

public class MessageLoadObserver implements Observer {
  public final MessageActivity activity;

  public MessageLoadObserver(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object object) {
    DataSnapshot snapshot = (DataSnapshot) object;
    try {
      UserRecord user = snapshot.getValue(UserRecord.class);
      activity.userName = user.username;
      activity.imageUrl = user.imageUrl;
      activity.status = user.status;
      // The online drawable is set only when the status contains "online" and isOnline also
      // returns true; otherwise the indicator keeps its current background.
      if (activity.status.contains("online") && activity.isOnline()) {
        activity.statusIndicator.setBackgroundResource(R.drawable.online_status);
      }
      activity.nameText.setText(activity.userName);
      // The literal "default" selects the bundled placeholder image; any other value is loaded by
      // Glide as a URL.
      if (activity.imageUrl.equals("default")) {
        activity.profileImage.setImageResource(R.drawable.sample_img);
      } else {
        Glide.with(activity.getApplicationContext()).load(activity.imageUrl)
          .into(activity.profileImage);
      }
      String partnerId = activity.partnerId;
      String userId = activity.userId;
      ChatViewModel chatViewModel = activity.chatViewModel;
      // loadMessages runs before messagesData is read, so the observer attaches to whatever
      // LiveData that call leaves in the field.
      chatViewModel.loadMessages();
      chatViewModel.messagesData.observe(activity, new MessageUpdateObserver(activity, userId, partnerId));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
