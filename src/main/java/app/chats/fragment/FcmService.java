package app.chats.fragment;

import app.notification.ChannelStub;
import app.notification.NotifierRequest;

public interface FcmService {

    /**
     * The key in this header is the literal text shown; every request sends it unchanged.
     */
    @l.g0.k_2({"Content-Type:application/json",
            "Authorization:key=YOUR_FCM_SERVER_KEY"})
    @l.g0.o("fcm/send")
    l.d_2<ChannelStub> sendPush(@l.g0.a_2 NotifierRequest body);
}
