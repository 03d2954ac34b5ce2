/*
 * Turns a finished upload into a lookup of the uploaded file's download URL. Otherwise it passes
 * the upload's failure on, so the chained task fails with the same exception.
 */
package app.chats.fragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

import java.util.Objects;

public class UploadContinuation implements Continuation {
    final public ImageUploadObserver upload;
    public UploadContinuation(ImageUploadObserver upload)
    {
        this.upload=upload;
    }
    @Override
    public Object then(Task task) {
        try {
            if(!task.isSuccessful())
            {
                Exception e= task.getException();
                Objects.requireNonNull(e);
                throw e;
            }
            StorageReference reference=upload.fragment.storageRef;
            Objects.requireNonNull(reference);
            // The URL lookup's task is returned as the continuation result.
            return reference.getDownloadUrl();
        } catch (Throwable thrown) {
            // then() declares no checked exceptions, so the upload's Exception is thrown through
            // rethrow, and the Tasks library fails the chained task with it.
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original Throwable leaves unchanged.
        throw (T) thrown;
    }
}
