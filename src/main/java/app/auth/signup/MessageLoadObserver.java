package app.auth.signup;

import androidx.lifecycle.Observer;

import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

import java.io.IOException;

import app.ChatViewModel;
import app.model.NoteRecord;
import c.c.a.c_2;
import c.d.d.r.a_2;

/**
 * Fills the chat header from the partner record, then starts loading messages.
 */
public class MessageLoadObserver implements Observer {
  public final MessageActivity activity;

  public MessageLoadObserver(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object object) {
    a_2 snapshot = (a_2) object;
    // Any exception, including a null record, is printed and leaves the rest of the header
    // unchanged.
    try {
      NoteRecord note = c.d.d.r.t.w0.p.a_2.b(snapshot.a.l.getValue(), NoteRecord.class);
      activity.userName = note.name;
      activity.imageUrl = note.value;
      activity.status = note.extra;
      MessageActivity act = activity;
      try {
        // isOnline() may throw IOException or InterruptedException, which the inner catch handles.
        if (activity.status.contains("online") && activity.isOnline()) {
          act = activity;
        }
        act.statusIndicator.setBackgroundResource(R.drawable.online_status);
      } catch (IOException | InterruptedException e) {
        e.printStackTrace();
      }
      activity.nameText.setText(activity.userName);
      if (activity.imageUrl.equals("default")) {
        activity.profileImage.setImageResource(R.drawable.sample_img);
      } else {
        c_2.d(activity.getApplicationContext()).j(activity.imageUrl)
          .e(activity.profileImage);
      }
      // Note the argument order: userId is passed as the second constructor parameter and chatId
      // as the third.
      String pat1 = activity.chatId;
      String pat2 = activity.userId;
      ChatViewModel chatViewModel = activity.chatViewModel;
      chatViewModel.loadMessages();
      chatViewModel.messagesData.observe(activity, new MessageUpdateObserver(activity, pat2, pat1));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
