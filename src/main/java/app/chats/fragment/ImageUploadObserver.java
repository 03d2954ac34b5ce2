package app.chats.fragment;

import android.app.ProgressDialog;

import androidx.lifecycle.Observer;

import c.d.b.c.j.j0;
import c.d.b.c.j.l_2;
import c.d.d.e0.h0;
import c.d.d.e0.i_2;

import java.util.Objects;

/**
 * Starts the byte upload once the storage reference arrives and wires the URL, success and failure
 * handlers onto it.
 */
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
        i_2 storageRef=(i_2)o;
        fragment.storageRef=storageRef;
        byte[] bytes=fragment.imageBytes;
        Objects.requireNonNull(storageRef);
        // Fails fast if the picker result produced no image bytes.
        c.d.b.c.c.k_2.f(bytes != null, "bytes cannot be null");
        h0 task=new h0(storageRef,null,bytes);
        // Queues the new task to run; H() starts it only when the state change is accepted.
        if(task.E(2,false))
        {
            task.H();
        }
        // Stored so ProfileFragment can tell whether an upload is still running before starting
        // another.
        fragment.uploadTask=task;
        j0 urlTask = (j0) fragment.uploadTask.u(null, new UploadContinuation(this));
        urlTask.d(l_2.a,new UploadSuccessListener(this));
        urlTask.f(l_2.a,new UploadFailureListener(this));
    }
}
