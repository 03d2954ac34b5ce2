/*
 * Handles clicks on the home toolbar menu and acts only on the sign-out item, passing the shared
 * FirebaseAuth instance to HomeSignOutObserver's logic.
 */
package app.auth.signup;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;

public class HomeToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
  public final HomeActivity activity;

  public HomeToolbarMenuListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Returning false leaves other items unhandled, so other menu handlers can still process them.
    if (item.getItemId() != R.id.menu_sign_out) {
      return false;
    }
    new HomeSignOutObserver(activity).onChanged(FirebaseAuth.getInstance());
    return true;
  }
}
