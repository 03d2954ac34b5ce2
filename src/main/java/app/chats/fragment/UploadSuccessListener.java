/*
 * Finishes an avatar upload. On success it writes the download URL to the user's database node;
 * otherwise it shows a toast. In both cases it dismisses the upload dialog. It runs on every
 * completion of the URL task, so on failure UploadFailureListener runs as well.
 */
package app.chats.fragment;

import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import app.auth.UploadSuccessHandler;
import app.auth.UploadFailureHandler;
import app.auth.FirebaseRepository;
import app.util.LiveDataFactory;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;

public class UploadSuccessListener implements OnCompleteListener<Uri> {
    final public ImageUploadObserver upload;
    public UploadSuccessListener(ImageUploadObserver upload)
    {
        this.upload=upload;
    }
    @Override
    public void onComplete(Task<Uri> task) {
        if(task.isSuccessful()) {
            String imageUrl=task.getResult().toString();
            final FirebaseRepository repository = upload.fragment.profileViewModel.repository;
            final MutableLiveData result = LiveDataFactory.create(repository);
            String userId = repository.firebaseUser.getUid();
            HashMap<String, Object> values = new HashMap<>();
            values.put("imageUrl", imageUrl);
            // updateChildren changes only imageUrl under Users/<uid> and leaves username and bio
            // as they are. The outcome goes to the repository's handlers along with a new
            // LiveData.
            FirebaseDatabase.getInstance().getReference("Users").child(userId).updateChildren(values).addOnSuccessListener(new UploadSuccessHandler(repository,result))
                    .addOnFailureListener(new UploadFailureHandler(repository,result));
        }
        else {
            Toast.makeText(upload.fragment.context,"Failed",Toast.LENGTH_SHORT).show();
        }
        upload.progressDialog.dismiss();
    }
}
