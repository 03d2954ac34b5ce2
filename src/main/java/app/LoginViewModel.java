package app;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

import app.auth.AuthHolder;

/**
 * Login state: the auth holder, the latest sign-in request and the user signed in on arrival.
 */
public class LoginViewModel extends ViewModel {
    public AuthHolder authHolder = new AuthHolder();
    /**
     * Null until a caller assigns it; assign before observing.
     */
    public MutableLiveData<Task> loginResult;
    /**
     * Read once at construction; later sign-ins reach authHolder.userLiveData, not this field.
     */
    public MutableLiveData<FirebaseUser> currentUser = new MutableLiveData<>(authHolder.auth.getCurrentUser());
}
