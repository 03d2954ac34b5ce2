package app.auth.signup;

import androidx.lifecycle.Observer;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.SignupActivity;

public class CurrentUserObserver implements Observer {
    public final SignupActivity activity;

    @Override
    public void onChanged(Object o) {
        c.d.d.p.p currentUser = (c.d.d.p.p) o;
        this.activity.currentUser = currentUser;
    }

    public CurrentUserObserver(SignupActivity activity) {
        this.activity = activity;
    }
}
