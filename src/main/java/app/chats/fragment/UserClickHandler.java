/*
 * Decides what a tap on a user row opens and whether an interstitial comes first. Type 0 opens
 * MessageActivity with the tapped key as "userid"; any other type opens AdsDialog unless
 * getBuyInapp is non-empty, in which case it also opens the chat. An empty getShowAds flag,
 * combined with no loaded ad and no purchase, makes navigation wait for AdManager.show to call
 * back, after which the flag is set to "1". With the flag already set, it is cleared and
 * navigation happens at once, so the next tap can take the ad path again. Activities are started
 * through the fragment's context reached via owner.
 */
package app.chats.fragment;

import android.content.Intent;

import app.chats.adapter.UserListAdapter;
import app.ui.widgets.AdManager;
import app.ui.widgets.SessionManager;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

public class UserClickHandler implements UserListAdapter.UserClickCallback {

    /**
     * Reached only for its fragment, whose context starts every activity below.
     */
    public final UserListObserver owner;

    public UserClickHandler(UserListObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onUserClick(int type, String key) {
        if(SessionManager.getInstance().getShowAds().equals("")){
            if(!AdManager.getInstance().loaded&&SessionManager.getInstance().getBuyInapp().equals("")){
                AdManager adManager = AdManager.getInstance();
                // The result is unused; the call throws if the fragment is not attached to an
                // activity, so the ad is never requested then.
                owner.fragment.requireActivity();
                adManager.show(new AdManager.AdLoadedCallback() {
                    @Override
                    public void onLoaded() {
                        // Runs only inside the callback, so nothing opens until AdManager invokes
                        // onLoaded.
                        if(type==0){
                            Intent intent = new Intent(owner.fragment.context, MessageActivity.class);
                            intent.putExtra("userid", key);
                            owner.fragment.context.startActivity(intent);
                        }else{
                            if(SessionManager.getInstance().getBuyInapp().equals("")){
                                owner.fragment.context.startActivity(new Intent(owner.fragment.context,AdsDialog.class));
                            }else{
                                Intent intent = new Intent(owner.fragment.context, MessageActivity.class);
                                intent.putExtra("userid", key);
                                owner.fragment.context.startActivity(intent);
                            }
                        }
                        // Set only after onLoaded runs; if the callback never fires, the flag
                        // stays empty.
                        SessionManager.getInstance().setShowAds("1");
                    }
                });
            }else{
                // Reached when an ad is already loaded or a purchase exists; navigation is
                // immediate and the flag is left unchanged.
                if(type==0){
                    Intent intent = new Intent(owner.fragment.context, MessageActivity.class);
                    intent.putExtra("userid", key);
                    owner.fragment.context.startActivity(intent);
                }else{
                    if(SessionManager.getInstance().getBuyInapp().equals("")){
                        owner.fragment.context.startActivity(new Intent(owner.fragment.context,AdsDialog.class));
                    }else{
                        Intent intent = new Intent(owner.fragment.context, MessageActivity.class);
                        intent.putExtra("userid", key);
                        owner.fragment.context.startActivity(intent);
                    }
                }

            }
        }else{
            // Clearing the flag sends the next tap back through the ad branch above.
            SessionManager.getInstance().clearShowAds();
            if(type==0){
                Intent intent = new Intent(owner.fragment.context, MessageActivity.class);
                intent.putExtra("userid", key);
                owner.fragment.context.startActivity(intent);
            }else{
                // An empty purchase value means nothing was bought, so non-zero types are routed
                // to AdsDialog instead of the chat.
                if(SessionManager.getInstance().getBuyInapp().equals("")){
                    owner.fragment.context.startActivity(new Intent(owner.fragment.context,AdsDialog.class));
                }else{
                    Intent intent = new Intent(owner.fragment.context, MessageActivity.class);
                    intent.putExtra("userid", key);
                    owner.fragment.context.startActivity(intent);
                }
            }
        }



    }


}
