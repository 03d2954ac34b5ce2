/*
 * Shows the failure message in a toast and dismisses the upload dialog when the upload or the URL
 * lookup fails.
 */
package app.chats.fragment;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public class UploadFailureListener implements OnFailureListener {
    final public ImageUploadObserver upload;
    public UploadFailureListener(ImageUploadObserver upload)
    {
        this.upload=upload;
    }
    @Override
    public void onFailure(Exception e) {
        Toast.makeText(upload.fragment.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        upload.progressDialog.dismiss();
    }
}
