package app;

import androidx.lifecycle.ViewModel;

import app.auth.UploadStorageHolder;
import app.notification.TextHolder;

/**
 * Keeps this device's push token where senders look it up.
 */
public class ChatRequestViewModel extends ViewModel {
    public void updateToken(String token) {
        UploadStorageHolder holder = new UploadStorageHolder();
        TextHolder stored = new TextHolder();
        stored.text = token;
        holder.database.getReference("Tokens").child(holder.firebaseUser.getUid()).setValue(stored);
    }
}
