package app;

import androidx.lifecycle.ViewModel;

import app.auth.FirebaseRepository;
import app.notification.DeviceToken;

/**
 * Keeps this device's push token where senders look it up.
 */
public class TokenViewModel extends ViewModel {
    public void updateToken(String token) {
        // A new repository per call, so the user is read at call time.
        FirebaseRepository holder = new FirebaseRepository();
        DeviceToken stored = new DeviceToken();
        stored.text = token;
        // Overwrites any earlier token stored for this user.
        holder.database.getReference("Tokens").child(holder.firebaseUser.getUid()).setValue(stored);
    }
}
