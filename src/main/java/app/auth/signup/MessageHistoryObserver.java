package app.auth.signup;

import androidx.lifecycle.Observer;

import c.d.d.r.a_2;
import c.d.d.r.a_2$a;
import c.d.d.r.a_2$a$a;

import app.model.ChatMessage;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

import java.util.Objects;

/**
 * Observer over the message history snapshot; only the first child is read.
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
    a_2 snapshot = (a_2) object;
    a_2$a list = (a_2$a) snapshot.c();
    a_2$a$a iterator = new a_2$a$a(list);
    // An empty snapshot does nothing.
    if (iterator.hasNext()) {
      a_2 snapshot1 = (a_2) iterator.next();
      ChatMessage chat = c.d.d.r.t.w0.p.a_2.b(snapshot1.a.l.
        getValue(), ChatMessage.class);
      Objects.requireNonNull(chat);
      String chatId = activity.chatId;
      throw null;
    }
  }
}
