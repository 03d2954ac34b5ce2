package app.auth;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Holds the auth instance and the user its last successful request left signed in.
 */
public class AuthHolder {
    public FirebaseAuth auth = FirebaseAuth.getInstance();
    /**
     * Starts empty; TaskResultForwarder sets it after each successful request.
     */
    public MutableLiveData<FirebaseUser> userLiveData = new MutableLiveData<>();
}
