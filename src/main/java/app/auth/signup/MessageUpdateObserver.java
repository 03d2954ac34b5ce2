/*
 * Rebuilds the chat list on each messages snapshot. It clears the activity's list, keeps only the
 * messages between userId and partnerId in either direction, and sets a new adapter.
 */
package app.auth.signup;

import androidx.lifecycle.Observer;

import com.google.firebase.database.DataSnapshot;

import app.chats.adapter.MessageAdapter;
import app.model.ChatMessage;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

import java.util.Iterator;
import java.util.Objects;

public class MessageUpdateObserver implements Observer {
  public final MessageActivity activity;
  public final String userId;
  public final String partnerId;

  public MessageUpdateObserver(MessageActivity activity, String userId, String partnerId) {
    this.activity = activity;
    this.userId = userId;
    this.partnerId = partnerId;
  }

  @Override
  public void onChanged(Object object) {
    DataSnapshot snapshot = (DataSnapshot) object;
    // Clearing first makes each snapshot replace the list instead of adding to it, so repeated
    // deliveries do not duplicate messages.
    activity.messages.clear();
    Iterable<DataSnapshot> list = snapshot.getChildren();
    Iterator<DataSnapshot> iterator = list.iterator();
    while (iterator.hasNext()) {
      DataSnapshot result = iterator.next();
      ChatMessage chat = result.getValue(
        ChatMessage.class);
      // A child that cannot be mapped to a ChatMessage throws NullPointerException here. The
      // rebuild stops partway, with the list already cleared.
      Objects.requireNonNull(chat);
      if (chat.sender.equals(userId) && chat.receiver.equals(partnerId)
        || chat.sender.equals(partnerId) && chat.receiver.equals(userId)) {
        activity.messages.add(chat);
      }
    }
    activity.recyclerView.setAdapter(new MessageAdapter(activity.messages, userId));
  }
}
