/*
 * Decides what a tap on a chat user opens: the message screen for that user or an ads dialog. The
 * choice depends on the row position and two session values, the show-ads flag and the purchase
 * flag. The first row, or any row once the purchase value is non-empty, opens MessageActivity with
 * the user id as the "userid" extra; otherwise AdsDialog opens. The show-ads flag alternates taps
 * between an ad path and a direct path.
 */
package app.chats.fragment;

import android.content.Intent;

import app.chats.adapter.UserListAdapter.UserClickCallback;
import app.ui.widgets.AdManager;
import app.ui.widgets.SessionManager;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

public class OpenChatCallback implements UserClickCallback {

    public final ChatListObserver observer;

    public OpenChatCallback(ChatListObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onUserClick(int position, String userKey) {
        // Example: on tap 1 the flag is empty, so the ad path runs and sets it to "1". On tap 2
        // the flag is cleared and navigation is direct. Tap 3 takes the ad path again.
        if (SessionManager.getInstance().getShowAds().equals("")) {
            // When no ad is loaded and nothing was bought, navigation waits for AdManager's
            // onLoaded callback; otherwise it happens right away.
            if (!AdManager.getInstance().loaded && SessionManager.getInstance().getBuyInapp().equals("")) {
                AdManager adManager = AdManager.getInstance();
                // Throws if the fragment is no longer attached, before any ad is shown.
                this.observer.fragment.requireActivity();
                adManager.show(new AdManager.AdLoadedCallback() {
                    @Override
                    public void onLoaded() {
                        if (position == 0) {
                            Intent intent = new Intent(observer.fragment.context, MessageActivity.class);
                            intent.putExtra("userid", userKey);
                            observer.fragment.context.startActivity(intent);
                        } else if (SessionManager.getInstance().getBuyInapp().equals("")) {
                            observer.fragment.context.startActivity(new Intent(observer.fragment.context, AdsDialog.class));
                        } else {
                            Intent intent = new Intent(observer.fragment.context, MessageActivity.class);
                            intent.putExtra("userid", userKey);
                            observer.fragment.context.startActivity(intent);
                        }
                        // Setting the flag after navigating makes the next tap skip the ad path.
                        SessionManager.getInstance().setShowAds("1");
                    }
                });
            } else {
                if (position == 0) {
                    Intent intent = new Intent(observer.fragment.context, MessageActivity.class);
                    intent.putExtra("userid", userKey);
                    observer.fragment.context.startActivity(intent);
                } else if (SessionManager.getInstance().getBuyInapp().equals("")) {
                    Intent intent = new Intent(observer.fragment.context, AdsDialog.class);
                    observer.fragment.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(observer.fragment.context, MessageActivity.class);
                    intent.putExtra("userid", userKey);
                    observer.fragment.context.startActivity(intent);
                }

            }
        } else {
            SessionManager.getInstance().clearShowAds();
            if (position == 0) {
                Intent intent = new Intent(observer.fragment.context, MessageActivity.class);
                intent.putExtra("userid", userKey);
                observer.fragment.context.startActivity(intent);
            } else if (SessionManager.getInstance().getBuyInapp().equals("")) {
                Intent intent = new Intent(observer.fragment.context, AdsDialog.class);
                observer.fragment.context.startActivity(intent);
            } else {
                Intent intent = new Intent(observer.fragment.context, MessageActivity.class);
                intent.putExtra("userid", userKey);
                observer.fragment.context.startActivity(intent);
            }

        }
    }
}
