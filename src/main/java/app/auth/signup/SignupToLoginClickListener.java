/*
 * Click handler on the sign-up screen that switches to LoginActivity with a slide animation and
 * finishes the sign-up activity.
 */
package app.auth.signup;

import android.content.Intent;
import android.view.View;

import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.LoginActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.SignupActivity;

public class SignupToLoginClickListener implements View.OnClickListener {
    public final SignupActivity activity;

    public SignupToLoginClickListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent i = new Intent(this.activity.getBaseContext(), LoginActivity.class);
        this.activity.startActivity(i);
        // overridePendingTransition has to come right after startActivity to apply slide_in and
        // slide_out to this transition.
        this.activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        this.activity.finish();
    }
}
