/*
 * Saves the sheet's input to the signed-in user's record under Users/<uid> and closes the sheet.
 * In username mode it writes the trimmed name plus a lowercased copy under "search"; otherwise it
 * writes the trimmed bio. The write is asynchronous, and its success and failure handlers receive
 * a new LiveData from the repository. The sheet is dismissed at once without waiting for the
 * result.
 */
package app.chats.fragment;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.auth.CreateFailureHandler;
import app.auth.CreateSuccessHandler;
import app.auth.RenameFailureHandler;
import app.auth.RenameSuccessHandler;
import app.auth.FirebaseRepository;
import app.util.LiveDataFactory;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

public class SaveProfileListener implements View.OnClickListener {

    public final EditProfileSheet sheet;

    public SaveProfileListener(EditProfileSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        // usernameMode is set from the arguments in onCreate, so it is non-null once the sheet has
        // been created.
        if (this.sheet.usernameMode) {
            this.sheet.newUsername = this.sheet.textInput.getText().toString().trim();
            String username = this.sheet.newUsername;
            FirebaseRepository repository = this.sheet.viewModel.repository;
            MutableLiveData data = LiveDataFactory.create(repository);
            DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("Users").child(repository.firebaseUser.getUid());
            HashMap<String, Object> map = new HashMap<>();
            map.put("username", username);
            // Example: input "  Alice " is stored as "Alice" under username and "alice" under
            // search.
            map.put("search", username.toLowerCase());
            // updateChildren(map) updates only these keys and leaves the record's other fields as they are.
            userRef.updateChildren(map).addOnSuccessListener(new CreateSuccessHandler(repository, data)).addOnFailureListener(new CreateFailureHandler(repository, data));
        } else {
            this.sheet.newBio = this.sheet.textInput.getText().toString().trim();
            String bio = this.sheet.newBio;
            FirebaseRepository repository = this.sheet.viewModel.repository;
            MutableLiveData data = LiveDataFactory.create(repository);
            DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("Users").child(repository.firebaseUser.getUid());
            HashMap<String, Object> map = new HashMap<>();
            map.put("bio", bio);
            userRef.updateChildren(map).addOnSuccessListener(new RenameSuccessHandler(repository, data)).addOnFailureListener(new RenameFailureHandler(repository, data));
        }
        this.sheet.dismiss();
    }
}
