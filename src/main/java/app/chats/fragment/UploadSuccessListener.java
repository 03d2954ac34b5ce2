package app.chats.fragment;

import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import app.auth.DeleteSuccessHandler;
import app.auth.UploadFailureHandler;
import app.auth.UploadStorageHolder;
import c.d.b.c.j.e_2;
import c.d.b.c.j.j_2;
import c.d.d.r.i_2;

/**
 * Runs when the download-URL task finishes; on success writes the URL under Users/userId as
 * "imageUrl".
 */
public class UploadSuccessListener implements e_2<Uri> {
    final public ImageUploadObserver upload;
    public UploadSuccessListener(ImageUploadObserver upload)
    {
        this.upload=upload;
    }
    @Override
    public void a(j_2<Uri> task) {
        if(task.r()) {
            String imageUrl=task.n().toString();
            final UploadStorageHolder model = upload.fragment.profileViewModel.repository;
            final MutableLiveData reference = c.b.b.a.a_2.w(model);
            String userId = model.user.U();
            HashMap<String, Object> values = new HashMap<>();
            values.put("imageUrl", imageUrl);
            i_2.b().d("Users").i(userId).l(values).c(new DeleteSuccessHandler(model,reference))
                    .e(new UploadFailureHandler(model,reference));
        }
        else {
            Toast.makeText(upload.fragment.context,"Failed",Toast.LENGTH_SHORT).show();
        }
        // Dismissed on both branches, so the dialog closes whether or not the URL was obtained.
        upload.progressDialog.dismiss();
    }
}
