package app.auth;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/**
 * The database, the signed-in user (as it was when the holder was made) and the storage root
 * that profile pictures are uploaded under.
 */
public class FirebaseRepository {
    public FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Read once at construction: null when nobody is signed in, and not changed by later sign-ins
     * or sign-outs.
     */
    public FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
    public StorageReference storageReference = FirebaseStorage.getInstance().getReference();
}
