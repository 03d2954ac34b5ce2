package app.auth.signup;

import c.d.d.r.a_2;
import c.d.d.r.a_2$a;
import c.d.d.r.a_2$a$a;
import c.d.d.r.b_2;

import app.notification.ChannelSpec;
import app.notification.ChannelStub;
import app.notification.NotifierRequest;
import app.notification.TextHolder;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.Objects;

/**
 * Sends one notification per token child found in the snapshot.
 */
public class MessageNotificationListener implements c.d.d.r.p {
  public final ChatQueryObserver uploader;

  public MessageNotificationListener(ChatQueryObserver uploader) {
    this.uploader = uploader;
  }

  @Override
  public void a(b_2 error) {
  }

  @Override
  public void b(a_2 value) {
    a_2$a list = (a_2$a) value.c();
    a_2$a$a iterator = new a_2$a$a(list);
    // Each child gets its own request, so duplicate tokens produce duplicate notifications.
    while (iterator.hasNext()) {
      a_2 result = (a_2) iterator.next();
      TextHolder holder = c.d.d.r.t.w0.p.a_2.b(result.a.l.getValue(),
        TextHolder.class);
      // The body is the sender text and message joined by ": ", for example "Ann: hi".
      ChannelSpec spec =
        new ChannelSpec(this.uploader.activity.userId,
          String.valueOf(R.drawable.ic_baseline_textsms_24)
          , uploader.extraText + ": " + uploader.messageText,
          "New Message", uploader.queryField);
      NotifierRequest notification = new NotifierRequest(spec, holder.text);
      uploader.activity.apiService.sendNotification(notification)
        .N(new l.f_2<ChannelStub>() {
          @Override
          public void a(l.d_2<ChannelStub> call, l.y<ChannelStub> response) {
            // Only an HTTP 200 response checks that a body is present; errors and failures are
            // ignored.
            if (response.a.m == 200) {
              Objects.requireNonNull(response.b);
            }
          }

          @Override
          public void b(l.d_2<ChannelStub> call, Throwable t) {
          }
        });
    }
  }
}
