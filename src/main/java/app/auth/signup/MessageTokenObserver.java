package app.auth.signup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

import app.ChatViewModel;
import app.model.UserRecord;
import app.util.LiveDataFactory;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Reacts to the sender's record and requests the token list once per send.
 */
public class MessageTokenObserver implements Observer {
  public final MessageActivity activity;
  public final String extra;

  public MessageTokenObserver(MessageActivity activity, String extra) {
    this.activity = activity;
    this.extra = extra;
  }

  @Override
  public void onChanged(Object object) {
    DataSnapshot snapshot = (DataSnapshot) object;
    UserRecord sender = snapshot.getValue(UserRecord.class);
    // The flag is reset at the end on every path, so one send triggers at most one token lookup.
    if (activity.shouldNotify) {
      String chatId = activity.chatId;
      String userName = sender.username;
      String extraText = extra;
      ChatViewModel chatViewModel = activity.chatViewModel;
      // A fresh LiveData holding the "Tokens" reference replaces the previous one on each send.
      MutableLiveData data = LiveDataFactory.create(chatViewModel.repository);
      data.setValue(FirebaseDatabase.getInstance().getReference("Tokens"));
      chatViewModel.tokensReference = data;
      activity.chatViewModel.tokensReference.observe(activity,
        new ChatQueryObserver(activity, chatId, userName, extraText));
    }
    activity.shouldNotify = false;
  }

}
