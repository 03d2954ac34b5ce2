package app.auth.signup;

import androidx.lifecycle.Observer;

import c.d.d.r.a_2;
import c.d.d.r.a_2$a;
import c.d.d.r.a_2$a$a;

import app.model.ChatMessage;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

import java.util.Objects;

/**
 * Rebuilds the message list from a snapshot.
 */
public class MessageUpdateObserver implements Observer {
  public final MessageActivity activity;
  public final String pat1;
  public final String pat2;

  public MessageUpdateObserver(MessageActivity activity, String pat1, String pat2) {
    this.activity = activity;
    this.pat1 = pat1;
    this.pat2 = pat2;
  }

  @Override
  public void onChanged(Object object) {
    a_2 snapshot = (a_2) object;
    // Cleared first, so an empty snapshot leaves the list empty.
    activity.messages.clear();
    a_2$a list = (a_2$a) snapshot.c();
    a_2$a$a iterator = new a_2$a$a(list);
    if (iterator.hasNext()) {
      a_2 result = (a_2) iterator.next();
      ChatMessage chat = c.d.d.r.t.w0.p.a_2.b(result.a.l.getValue(),
        ChatMessage.class);
      Objects.requireNonNull(chat);
      throw null;
    }
  }
}
