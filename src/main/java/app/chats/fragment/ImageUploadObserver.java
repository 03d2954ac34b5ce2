/*
 * Starts the avatar upload when the fragment's LiveData delivers a storage reference. It uploads
 * the fragment's compressed bytes there, chains a download-URL lookup, and hands the result to the
 * success and failure listeners. The fragment, this observer and those listeners share state
 * through public fields, and the listeners dismiss the dialog held here.
 */
package app.chats.fragment;

import android.app.ProgressDialog;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.Objects;

public class ImageUploadObserver implements Observer {
    final public ProfileFragment fragment;
    final public ProgressDialog progressDialog;
    public ImageUploadObserver(ProfileFragment fragment,ProgressDialog progressDialog)
    {
        this.fragment=fragment;
        this.progressDialog=progressDialog;
    }
    @Override
    public void onChanged(Object o) {
        StorageReference storageRef=(StorageReference)o;
        // Stored on the fragment so UploadContinuation can ask this same reference for its
        // download URL.
        fragment.storageRef=storageRef;
        byte[] bytes=fragment.imageBytes;
        Objects.requireNonNull(storageRef);
        UploadTask task=storageRef.putBytes(bytes);
        fragment.uploadTask=task;
        Task urlTask = fragment.uploadTask.continueWithTask(new UploadContinuation(this));
        // Both listeners run on the main thread, so they can show toasts and dismiss the dialog.
        urlTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD,new UploadSuccessListener(this));
        urlTask.addOnFailureListener(TaskExecutors.MAIN_THREAD,new UploadFailureListener(this));
    }
}
