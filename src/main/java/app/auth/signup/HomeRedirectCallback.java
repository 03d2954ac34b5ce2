/*
 * An ad-loaded callback that opens the home screen and finishes the sign-up activity held by the
 * owning SignupResultObserver.
 */
package app.auth.signup;

import android.content.Intent;

import app.ui.widgets.AdManager;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;

public class HomeRedirectCallback implements AdManager.AdLoadedCallback {
    public final SignupResultObserver owner;

    public HomeRedirectCallback(SignupResultObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded() {
        final Intent i = new Intent(owner.activity, HomeActivity.class);
        owner.activity.startActivity(i);
        // Finishing removes the sign-up screen from the back stack, so Back does not return to it.
        owner.activity.finish();
    }
}
