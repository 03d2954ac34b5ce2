/*
 * Takes the sender's user record and prepares a LiveData on the chat view model that holds the
 * database's "Tokens" reference. It observes that LiveData with a TokenQueryObserver carrying the
 * partner id, the sender name and the message text.
 */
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
  public final String message;

  public MessageTokenObserver(MessageActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void onChanged(Object object) {
    DataSnapshot snapshot = (DataSnapshot) object;
    UserRecord sender = snapshot.getValue(UserRecord.class);
    // shouldNotify works as a one-shot flag. It is reset to false after every delivery, so only
    // the first record that arrives after it is set leads to a token lookup.
    if (activity.shouldNotify) {
      String partnerId = activity.partnerId;
      String senderName = sender.username;
      ChatViewModel chatViewModel = activity.chatViewModel;
      MutableLiveData data = LiveDataFactory.create(chatViewModel.repository);
      // setValue requires the main thread, and LiveData observers run on the main thread, so the
      // call is made from the right thread.
      data.setValue(FirebaseDatabase.getInstance().getReference("Tokens"));
      chatViewModel.tokensReference = data;
      activity.chatViewModel.tokensReference.observe(activity,
        new TokenQueryObserver(activity, partnerId, senderName, message));
    }
    activity.shouldNotify = false;
  }

}
