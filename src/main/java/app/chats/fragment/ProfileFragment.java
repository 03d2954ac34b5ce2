/*
 * Shows a user's profile and lets the user change the avatar. onCreateView binds the views,
 * attaches the click listeners and observes the view model's user data, which ProfileUserObserver
 * renders. A picked image comes back in onActivityResult, where it is compressed to JPEG and kept
 * in imageBytes. A storage reference for it is then placed in LiveData, and ImageUploadObserver
 * uploads it and, through its listeners, saves the URL. The public fields are the state those
 * helper classes read and write.
 */
package app.chats.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.ChatViewModel;
import app.auth.FirebaseRepository;
import app.util.LiveDataFactory;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

public class ProfileFragment extends Fragment {
    public TextView usernameText;
    public TextView bioText;
    public CircleImageView avatarView;
    public ImageView changeImageButton;
    public ImageView saveEditButton;
    public ChatViewModel profileViewModel;
    public Uri selectedImageUri;
    /**
     * Set by ImageUploadObserver and checked before a new upload so that uploads don't overlap.
     */
    public StorageTask uploadTask;
    public String username,imageUrl,bio;
    /**
     * JPEG bytes of the last picked image, read by ImageUploadObserver when the upload starts.
     */
    public byte[]imageBytes;
    /**
     * Set by the first constructor and replaced in onAttach, so a recreated fragment also has one;
     * used for toasts, the dialog, Glide and the content resolver.
     */
    public Context context;
    /**
     * Set by ImageUploadObserver and read by UploadContinuation for the download URL.
     */
    public StorageReference storageRef;
    public String uploadName;
    public ProfileFragment(Context context)
    {
        this.context=context;
    }

    /** The system recreates the tab through this one; the context is then the host it attaches to. */
    public ProfileFragment()
    {
    }

    @Override
    public void onAttach(Context host)
    {
        super.onAttach(host);
        this.context=host;
    }


    // launches the picker through the fragment manager's activity-result registry
    public static void launchImagePicker(ProfileFragment fragment)
    {
            Intent intent=new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Launching needs a host activity; a detached fragment throws instead of launching
            // nothing.
            // Records this fragment and request code 1 so the result is routed back here; 1
            // matches GALLERY_REQUEST_CODE.
            fragment.startActivityForResult(intent, GALLERY_REQUEST_CODE);

    }

    private static final int GALLERY_REQUEST_CODE = 1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Only a successful result for request code 1 that carries a content Uri is handled;
        // cancelled picks and other requests fall through.
        if(requestCode==GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data!=null && data.getData()!=null)
        {
            selectedImageUri=data.getData();
            Bitmap bitmap = null;
            try {
                FragmentActivity activity=getActivity();
                Objects.requireNonNull(activity);
                // Decodes the full image through the activity's content resolver; an IOException
                // is logged and leaves bitmap null.
                bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(),data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Content that can't be read or decoded gives no bitmap, and nothing is uploaded.
            if(bitmap==null)
            {
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 10 on the 0–100 JPEG scale gives a small, heavily compressed file. The bytes
            // are kept on the fragment because the upload starts later, in ImageUploadObserver.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
            imageBytes=baos.toByteArray();
            // Refuses a second upload while one runs.
            if(uploadTask != null && uploadTask.isInProgress())
            {
                Toast.makeText(context,"Upload in progress.",Toast.LENGTH_SHORT).show();
            }
            else {
                // Shown before the upload starts; UploadSuccessListener or UploadFailureListener
                // dismisses it.
                ProgressDialog progressDialog=new ProgressDialog(context);
                progressDialog.setMessage("Uploading Image.");
                progressDialog.show();
                if(selectedImageUri!=null){
                    // The object name is the current time in milliseconds plus the extension for
                    // the content's MIME type; for example, a type of image/png gives a name
                    // ending in ".png".
                    uploadName= Long.toString(System.currentTimeMillis());
                    FirebaseRepository repository = profileViewModel.repository;
                    MutableLiveData liveData = LiveDataFactory.create(repository);
                    ContentResolver contentResolver = context.getContentResolver();
                    liveData.setValue(repository.storageReference.child(uploadName + "."
                            + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(selectedImageUri))));
                    // The LiveData already holds the reference, so the observer receives it once
                    // this fragment is at least started, and that starts the upload.
                    profileViewModel.uploadReference = liveData;
                    profileViewModel.uploadReference.observe(this,new ImageUploadObserver(this,progressDialog));
                }
                else
                {
                    Toast.makeText(context,"No image selected.",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater li, ViewGroup vg, Bundle b) {
        View v= li.inflate(R.layout.fragment_profile,vg,false);
        FragmentActivity activity=getActivity();
        Objects.requireNonNull(activity);
        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // activity.
        profileViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(ChatViewModel.class);
        usernameText=v.findViewById(R.id.tv_profile_fragment_username);
        avatarView=v.findViewById(R.id.iv_profile_fragment);
        changeImageButton=v.findViewById(R.id.btn_profile_image_change);
        saveEditButton=v.findViewById(R.id.btn_save_edit_username);
        bioText= v.findViewById(R.id.tv_profile_fragment_bio);
        // The change button and the avatar both open the picker.
        changeImageButton.setOnClickListener(new ImagePickClickListener(this));
        avatarView.setOnClickListener(new AvatarClickListener(this));
        saveEditButton.setOnClickListener(new EditUsernameClickListener(this));
        bioText.setOnClickListener(new EditBioClickListener(this));
        // Listeners are wired before the user data is requested; ProfileUserObserver fills the
        // texts and avatar when userData changes.
        profileViewModel.loadUserData();
        profileViewModel.userData.observe(this,new ProfileUserObserver(this));


        return v;
    }

}
