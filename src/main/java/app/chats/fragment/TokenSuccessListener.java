/*
 * Receives the instance id result requested by ChatsFragment, casts it to InstanceIdResult, and
 * passes its token to the fragment's token view model.
 */
package app.chats.fragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

public class TokenSuccessListener implements OnSuccessListener {
    public final ChatsFragment owner;

    public TokenSuccessListener(ChatsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object res) {
        String newToken = ((InstanceIdResult) res).getToken();
        this.owner.tokenViewModel.updateToken(newToken);
    }
}
