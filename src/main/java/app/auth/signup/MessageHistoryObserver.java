package app.auth.signup;

import androidx.lifecycle.Observer;

import com.google.firebase.database.DataSnapshot;

import app.chats.adapter.MessageAdapter;
import app.model.ChatMessage;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

import java.util.Iterator;
import java.util.Objects;

/**
 * Observer over the message history snapshot; shows the messages exchanged with chatId.
 */
public class MessageHistoryObserver implements Observer {
  public final MessageActivity activity;

  /**
   * pat2 is accepted but not stored.
   */
  public MessageHistoryObserver(MessageActivity activity, String pat2) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object object) {
    DataSnapshot snapshot = (DataSnapshot) object;
    Iterable<DataSnapshot> list = snapshot.getChildren();
    Iterator<DataSnapshot> iterator = list.iterator();
    // An empty snapshot does nothing.
    while (iterator.hasNext()) {
      DataSnapshot snapshot1 = iterator.next();
      ChatMessage chat = snapshot1.
        getValue(ChatMessage.class);
      Objects.requireNonNull(chat);
      String chatId = activity.chatId;
      if (chat.sender.equals(chatId) && chat.receiver.equals(activity.userId)
        || chat.receiver.equals(chatId) && chat.sender.equals(activity.userId)) {
        activity.messages.add(chat);
      }
    }
    activity.recyclerView.setAdapter(new MessageAdapter(activity.messages, activity.userId));
  }
}
