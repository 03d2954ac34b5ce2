package app.auth;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The database and the signed-in user (as it was when the holder was made).
 */
public class UploadStorageHolder {
    public FirebaseDatabase database = FirebaseDatabase.getInstance();
    public FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
}
