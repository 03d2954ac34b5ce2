package app.auth;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Publishes a finished auth request into the given LiveData, after storing the signed-in user on
 * success.
 */
public class TaskResultForwarder implements OnCompleteListener {
    public final AuthHolder authHolder;
    public final MutableLiveData data;

    public TaskResultForwarder(AuthHolder authHolder, MutableLiveData data) {
        this.authHolder = authHolder;
        this.data = data;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // Stored before data is set, so data's observers can already read the new user.
            authHolder.userLiveData.setValue(authHolder.auth.getCurrentUser());
        }
        // Published on failure too; observers must check isSuccessful themselves.
        data.setValue(task);
    }
}
