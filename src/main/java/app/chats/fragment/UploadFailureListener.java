package app.chats.fragment;

import android.widget.Toast;

import c.d.b.c.j.f_2;

public class UploadFailureListener implements f_2 {
    final public ImageUploadObserver upload;
    public UploadFailureListener(ImageUploadObserver upload)
    {
        this.upload=upload;
    }
    @Override
    public void e(Exception e) {
        Toast.makeText(upload.fragment.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        upload.progressDialog.dismiss();
    }
}
