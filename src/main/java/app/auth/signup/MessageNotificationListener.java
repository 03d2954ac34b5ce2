/*
 * Sends a push notification about a new chat message to each device token under the queried
 * database node. For each child it builds a payload from the sender name, message text and
 * receiver held by the TokenQueryObserver. It pairs that payload with the child's token text and
 * enqueues the request through the activity's API service.
 */
package app.auth.signup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.notification.PushData;
import app.notification.PushResponse;
import app.notification.NotifierRequest;
import app.notification.DeviceToken;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.Iterator;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageNotificationListener implements ValueEventListener {
  public final TokenQueryObserver tokenQuery;

  public MessageNotificationListener(TokenQueryObserver tokenQuery) {
    this.tokenQuery = tokenQuery;
  }

  @Override
  public void onCancelled(DatabaseError error) {
  }

  @Override
  public void onDataChange(DataSnapshot value) {
    Iterable<DataSnapshot> list = value.getChildren();
    Iterator<DataSnapshot> iterator = list.iterator();
    while (iterator.hasNext()) {
      DataSnapshot result = iterator.next();
      DeviceToken token = result.getValue(
        DeviceToken.class);
      // The icon is sent as the drawable resource id written as a decimal string. The body is
      // "name: text"; for example, senderName "user1" with text "hi" gives "user1: hi".
      PushData data =
        new PushData(this.tokenQuery.activity.userId,
          String.valueOf(R.drawable.ic_baseline_textsms_24)
          , tokenQuery.senderName + ": " + tokenQuery.messageText,
          "New Message", tokenQuery.receiverId);
      NotifierRequest notification = new NotifierRequest(data, token.text);
      // enqueue sends each request asynchronously, one per token. The callback only reads the body
      // on a 200 response and does nothing on failure.
      tokenQuery.activity.apiService.sendPush(notification)
        .enqueue(new Callback<PushResponse>() {
          @Override
          public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {
            if (response.code() == 200) {
              Objects.requireNonNull(response.body());
            }
          }

          @Override
          public void onFailure(Call<PushResponse> call, Throwable t) {
          }
        });
    }
  }
}
