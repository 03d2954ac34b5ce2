/*
 * Appends to the activity's message list every chat in the snapshot that passed between the
 * current user and the partner, in either direction. It then installs a new MessageAdapter over
 * that list.
 */
package app.auth.signup;

import androidx.lifecycle.Observer;

import com.google.firebase.database.DataSnapshot;

import app.chats.adapter.MessageAdapter;
import app.model.ChatMessage;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

import java.util.Iterator;
import java.util.Objects;

/**
 * Observer over the message history snapshot; shows the messages exchanged with partnerId.
 */
public class MessageHistoryObserver implements Observer {
  public final MessageActivity activity;

  /**
   * partnerId is accepted but not stored; the activity has it too.
   */
  public MessageHistoryObserver(MessageActivity activity, String partnerId) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object object) {
    DataSnapshot snapshot = (DataSnapshot) object;
    Iterable<DataSnapshot> list = snapshot.getChildren();
    Iterator<DataSnapshot> iterator = list.iterator();
    // Messages are added in the snapshot's child order. The list is not cleared first, so each
    // delivery adds to what is already there.
    while (iterator.hasNext()) {
      DataSnapshot child = iterator.next();
      ChatMessage chat = child.
        getValue(ChatMessage.class);
      // A child that cannot be read as a ChatMessage makes requireNonNull throw
      // NullPointerException, which stops the loop.
      Objects.requireNonNull(chat);
      String partnerId = activity.partnerId;
      // Example: with userId A and partner B, the messages A→B and B→A match, while A→C is
      // skipped.
      if (chat.sender.equals(partnerId) && chat.receiver.equals(activity.userId)
        || chat.receiver.equals(partnerId) && chat.sender.equals(activity.userId)) {
        activity.messages.add(chat);
      }
    }
    activity.recyclerView.setAdapter(new MessageAdapter(activity.messages, activity.userId));
  }
}
