package app.auth.signup;

import androidx.appcompat.widget.Toolbar;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;

/**
 * Toolbar listener holding the home activity.
 */
public class HomeToolbarMenuListener implements Toolbar.f_2 {
  public final HomeActivity activity;

  public HomeToolbarMenuListener(HomeActivity activity) {
    this.activity = activity;
  }
}
