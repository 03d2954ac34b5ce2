package app.auth.signup;

import android.view.View;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;

/**
 * Tab click handler that always selects page index 2 of the pager.
 */
public class HomeTabClickListener implements View.OnClickListener {
  public final HomeActivity activity;

  public HomeTabClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.viewPager.setCurrentItem(2);
  }
}
