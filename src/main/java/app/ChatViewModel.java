package app;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;

import app.auth.ReloadResultForwarder;
import app.auth.FirebaseRepository;
import app.util.LiveDataFactory;

/**
 * Live results of the chat screens' database queries. Callers also fill some of these fields
 * themselves with queries of their own on the repository.
 */
public class ChatViewModel extends ViewModel {
    /**
     * One holder serves every query of this model, so its firebaseUser is the user signed in when
     * the model was made.
     */
    public FirebaseRepository repository = new FirebaseRepository();
    public MutableLiveData<DataSnapshot> currentUser, userData, chatList, users, searchResults, messagesData;
    public MutableLiveData<StorageReference> uploadReference;
    public MutableLiveData<DatabaseReference> tokensReference;
    public MutableLiveData<Boolean> registrationResult;

    /** The signed-in user's record under Users/<uid>. */
    public void loadCurrentUser() {
        // Each call replaces the field with a new LiveData, so observers must subscribe after the
        // call to see its results.
        currentUser = listen(signedInUser());
    }

    /** The signed-in user's record, for the profile. */
    public void loadUserData() {
        userData = listen(signedInUser());
    }

    /** The users tab reads the signed-in user's record from userData to leave them out. */
    public void fetchUsers() {
        loadUserData();
    }

    /** Every message under Chats; the observer keeps those of one pair. */
    public void loadMessages() {
        // The whole Chats node is listened to, so any message change republishes every message.
        messagesData = listen(repository.database.getReference("Chats"));
    }

    private DatabaseReference signedInUser() {
        // Needs a signed-in user when the repository was made; a null firebaseUser throws here.
        return repository.database.getReference("Users").child(repository.firebaseUser.getUid());
    }

    private MutableLiveData<DataSnapshot> listen(DatabaseReference reference) {
        MutableLiveData<DataSnapshot> data = LiveDataFactory.create(repository);
        // The listener stays attached, so every later change is published, not only the first.
        reference.addValueEventListener(new ReloadResultForwarder(repository, data));
        return data;
    }
}
