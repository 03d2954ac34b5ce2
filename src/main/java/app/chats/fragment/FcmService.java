/*
 * Declares a Retrofit call that posts a push request as JSON to the fcm/send path with fixed
 * content-type and authorization headers, returning a PushResponse.
 */
package app.chats.fragment;

import app.notification.PushResponse;
import app.notification.NotifierRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FcmService {

    @Headers({"Content-Type:application/json",
            "Authorization:key=YOUR_FCM_SERVER_KEY"})
    @POST("fcm/send")
    Call<PushResponse> sendPush(@Body NotifierRequest body);
}
