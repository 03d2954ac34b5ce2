package app.auth.signup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

import app.ChatViewModel;
import app.model.NoteRecord;
import c.d.d.r.a_2;
import c.d.d.r.i_2;

/**
 * Reacts to the partner record and requests the token list once per send.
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
    a_2 snapshot = (a_2) object;
    NoteRecord token = c.d.d.r.t.w0.p.a_2.b(snapshot.a.l.getValue(), NoteRecord.class);
    // The flag is reset at the end on every path, so one send triggers at most one token lookup.
    if (activity.shouldNotify) {
      String chatId = activity.chatId;
      String userName = token.name;
      String extraText = extra;
      ChatViewModel chatViewModel = activity.chatViewModel;
      // A fresh LiveData holding the "Tokens" reference replaces the previous one on each send.
      MutableLiveData data = c.b.b.a.a_2.w(chatViewModel.repository);
      data.setValue(i_2.b().d("Tokens"));
      chatViewModel.tokensReference = data;
      activity.chatViewModel.tokensReference.observe(activity,
        new ChatQueryObserver(activity, chatId, userName, extraText));
    }
    activity.shouldNotify = false;
  }

}
