package app.auth.signup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.notification.ChannelSpec;
import app.notification.ChannelStub;
import app.notification.NotifierRequest;
import app.notification.TextHolder;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.Iterator;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one notification per token child found in the snapshot.
 */
public class MessageNotificationListener implements ValueEventListener {
  public final ChatQueryObserver uploader;

  public MessageNotificationListener(ChatQueryObserver uploader) {
    this.uploader = uploader;
  }

  @Override
  public void onCancelled(DatabaseError error) {
  }

  @Override
  public void onDataChange(DataSnapshot value) {
    Iterable<DataSnapshot> list = value.getChildren();
    Iterator<DataSnapshot> iterator = list.iterator();
    // Each child gets its own request, so duplicate tokens produce duplicate notifications.
    while (iterator.hasNext()) {
      DataSnapshot result = iterator.next();
      TextHolder holder = result.getValue(
        TextHolder.class);
      // The body is the sender text and message joined by ": ", for example "Ann: hi".
      ChannelSpec spec =
        new ChannelSpec(this.uploader.activity.userId,
          String.valueOf(R.drawable.ic_baseline_textsms_24)
          , uploader.extraText + ": " + uploader.messageText,
          "New Message", uploader.queryField);
      NotifierRequest notification = new NotifierRequest(spec, holder.text);
      uploader.activity.apiService.sendPush(notification)
        .enqueue(new Callback<ChannelStub>() {
          @Override
          public void onResponse(Call<ChannelStub> call, Response<ChannelStub> response) {
            // Only an HTTP 200 response checks that a body is present; errors and failures are
            // ignored.
            if (response.code() == 200) {
              Objects.requireNonNull(response.body());
            }
          }

          @Override
          public void onFailure(Call<ChannelStub> call, Throwable t) {
          }
        });
    }
  }
}
