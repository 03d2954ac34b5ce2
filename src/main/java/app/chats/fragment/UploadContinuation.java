package app.chats.fragment;

import c.d.b.c.j.b_2;
import c.d.b.c.j.j_2;
import c.d.b.c.j.k_2;
import c.d.d.e0.c0;
import c.d.d.e0.d_2;
import c.d.d.e0.i_2;

import java.util.Objects;

/**
 * Chains the upload task into a download-URL request, passing the upload's failure through
 * unchanged.
 */
public class UploadContinuation implements b_2 {
    final public ImageUploadObserver upload;
    public UploadContinuation(ImageUploadObserver upload)
    {
        this.upload=upload;
    }
    @Override
    public Object a(j_2 task) {
        // A failed upload rethrows its own exception so listeners downstream receive that cause,
        // not a new one.
        try {
            if(!task.r())
            {
                Exception e= task.m();
                Objects.requireNonNull(e);
                throw e;
            }
            i_2 reference=upload.fragment.storageRef;
            Objects.requireNonNull(reference);
            k_2 taskSource=new k_2<>();
            c0 taskExecutor= c0.a;
            c0 instance= c0.a;
            // The URL lookup runs on the executor and completes taskSource, whose task is returned
            // as the continuation result.
            c0.c_4.execute(new d_2(reference, taskSource));
            return taskSource.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
