package app.auth.signup;

import androidx.lifecycle.Observer;

import c.d.d.r.t.p0;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;

public class ChatQueryObserver implements Observer {
    public final MessageActivity activity;
    public final String queryField, extraText, messageText;

    public ChatQueryObserver(MessageActivity activity, String queryField, String extraText, String messageText) {
        this.activity = activity;
        this.queryField = queryField;
        this.extraText = extraText;
        this.messageText = messageText;
    }

    @Override
    public void onChanged(Object o) {
        c.d.d.r.m query = (c.d.d.r.f_2) o;
        if (query.d) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        // Order by key, then limit to entries whose key equals queryField
        c.d.d.r.t.x0.j_2 params = query.c_4;
        c.d.d.r.v.j_2 keyIndex = c.d.d.r.v.j_2.k;
        c.d.d.r.t.x0.j_2 keyParams = params.a();
        keyParams.h = keyIndex;
        query.h(keyParams);
        c.d.d.r.m orderedQuery = new c.d.d.r.m(query.a, query.b, keyParams, true);
        String key = this.queryField;
        if (keyParams.i()) {
            throw new IllegalArgumentException("Cannot combine equalTo() with startAt() or startAfter()");
        }
        if (keyParams.g()) {
            throw new IllegalArgumentException("Cannot combine equalTo() with endAt() or endBefore()");
        }
        c.d.d.r.m keyQuery = orderedQuery.f(key).c(key);
        MessageNotificationListener listener = new MessageNotificationListener(this);
        keyQuery.a(new p0(keyQuery.a, listener, keyQuery.d()));
    }
}
