/*
 * Click handler on the home screen that moves the pager to one fixed page, whichever page is
 * currently shown.
 */
package app.auth.signup;

import android.view.View;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;

/**
 * Opens the Profile tab, page index 2 of the pager.
 */
public class OpenProfileTabListener implements View.OnClickListener {
  public final HomeActivity activity;

  public OpenProfileTabListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.viewPager.setCurrentItem(2);
  }
}
