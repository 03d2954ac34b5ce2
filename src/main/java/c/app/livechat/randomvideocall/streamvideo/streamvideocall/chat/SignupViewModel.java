package c.app.livechat.randomvideocall.streamvideo.streamvideocall.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseUser;

import app.auth.AuthHolder;

/**
 * Sign-up state: the auth holder that creates the account and the new user it signed in.
 */
public class SignupViewModel extends ViewModel {
    public AuthHolder authHolder = new AuthHolder();
    /**
     * Null until assigned; it is not created here.
     */
    public MutableLiveData<FirebaseUser> userLiveData;
}
