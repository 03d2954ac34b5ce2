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
import androidx.activity.ComponentActivity$b;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import b.a.g.d_2$a;
import b.l.b.c0;
import b.l.b.m;
import b.l.b.p;

import c.d.d.e0.a0;
import c.d.d.e0.i_2;

import app.ChatViewModel;
import app.auth.UploadStorageHolder;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Profile screen: shows name, bio and avatar, and uploads a newly picked avatar image to storage.
 */
public class ProfileFragment extends m {
    public TextView usernameText;
    public TextView bioText;
    public CircleImageView avatarView;
    public ImageView changeImageButton;
    public ImageView saveEditButton;
    public ChatViewModel profileViewModel;
    public Uri selectedImageUri;
    public a0 uploadTask;
    public String username,avatarKey,bio;
    public byte[]imageBytes;
    public Context context;
    public i_2 storageRef;
    public String uploadName;
    public ProfileFragment(Context context1)
    {
        this.context=context1;
    }


    // launches the picker through the fragment manager's activity-result registry
    public static void launchImagePicker(ProfileFragment fragment)
    {
            Intent intent=new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Launching needs a host activity; a detached fragment throws instead of launching
            // nothing.
            if (fragment.E == null) {
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
            c0 fragmentManager = fragment.t();
            b.a.g.c_2<Intent> launcher = fragmentManager.w;
            Bundle options = null;
            // Without a registered launcher there is no activity-result route, so the request is
            // refused.
            if (launcher == null) {
                Objects.requireNonNull(fragmentManager.q);
                throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
            }
            // Records this fragment and request code 1 so the result is routed back here; 1
            // matches GALLERY_REQUEST_CODE.
            fragmentManager.z.addLast(new c0.k_2(fragment.q, 1));
            b.a.g.c_2<Intent> registeredLauncher = fragmentManager.w;
            Objects.requireNonNull(registeredLauncher);
            d_2$a launcherImpl = (d_2$a) registeredLauncher;
            launcherImpl.this$0.e.add(launcherImpl.val$a);
            b.a.g.d_2 registry = launcherImpl.this$0;
            int requestCode = launcherImpl.val$b;
            b.a.g.g.a_2 contract = launcherImpl.val$c;
            ComponentActivity$b activityRegistry = (ComponentActivity$b) registry;
            ComponentActivity activity = activityRegistry.this$0;
            b.a.g.g.a_2.a_3 synchronousResult = contract.b(activity, intent);
            // A contract that answers without launching is delivered on the main looper, keeping
            // delivery asynchronous as for a real launch.
            if (synchronousResult != null) {
                new Handler(Looper.getMainLooper()).post(new b.a.b_2(activityRegistry, requestCode, synchronousResult));
            } else {
                Intent launchIntent = contract.a(activity, intent);
                // Gives the extras the activity's class loader so custom parcelables in them can
                // be read.
                if (launchIntent.getExtras() != null && launchIntent.getExtras().getClassLoader() == null) {
                    launchIntent.setExtrasClassLoader(activity.getClassLoader());
                }
                // Options travel as an extra; they are moved out and passed to the start call so
                // the target never sees them.
                if (launchIntent.hasExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) {
                    options = launchIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    launchIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                }
                // Permission requests go through the permission API; a null list becomes an empty
                // array.
                if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(launchIntent.getAction())) {
                    String[] permissions = launchIntent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                    b.i.b.a_2.c(activity, permissions == null ? new String[0] : permissions, requestCode);
                } else if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST".equals(launchIntent.getAction())) {
                    b.a.g.f_2 senderRequest = (b.a.g.f_2) launchIntent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
                    try {
                        IntentSender intentSender = senderRequest.k;
                        Intent fillInIntent = senderRequest.l;
                        int flagsMask = senderRequest.m;
                        int flagsValues = senderRequest.n;
                        int compatValue = b.i.b.a_2.b;
                        activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, 0, options);
                    } catch (IntentSender.SendIntentException e) {
                        new Handler(Looper.getMainLooper()).post(new b.a.c_2(activityRegistry, requestCode, e));
                    }
                } else {
                    int compatValue = b.i.b.a_2.b;
                    activity.startActivityForResult(launchIntent, requestCode, options);
                }
            }

    }

    /**
     * Must equal the code queued in launchImagePicker, otherwise picked images are ignored.
     */
    private static final int GALLERY_REQUEST_CODE = 1;
    @Override
    public void I(int requestCode, int resultCode, Intent data){
        super.I(requestCode,resultCode,data);
        // Ignores cancelled picks, other request codes and results without a content Uri.
        if(requestCode==GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data!=null && data.getData()!=null)
        {
            selectedImageUri=data.getData();
            Bitmap bitmap = null;
            try {
                p activity=h();
                Objects.requireNonNull(activity);
                bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(),data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 10 of 100 keeps the upload small at the cost of visible JPEG artifacts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
            imageBytes=baos.toByteArray();
            a0 uploadTaskImpl=uploadTask;
            // Clears the bits in 0x1d0 and treats any remaining state bit as busy, refusing a
            // second upload while one runs.
            if(uploadTaskImpl != null && ((uploadTaskImpl.j & ~0x1d0) == 0? 0 : 1)!=0)
            {
                Toast.makeText(context,"Upload in progress.",Toast.LENGTH_SHORT).show();
            }
            else {
                ProgressDialog progressDialog=new ProgressDialog(context);
                progressDialog.setMessage("Uploading Image.");
                progressDialog.show();
                if(selectedImageUri!=null){
                    // Current time in milliseconds names the file, so uploads a millisecond apart
                    // could collide.
                    uploadName= Long.toString(System.currentTimeMillis());
                    UploadStorageHolder repository = profileViewModel.repository;
                    MutableLiveData liveData = c.b.b.a.a_2.w(repository);
                    ContentResolver contentResolver = context.getContentResolver();
                    // The extension comes from the content's MIME type, e.g. image/jpeg gives
                    // "uploadName.jpg".
                    liveData.setValue(repository.storageReference.d(uploadName + "."
                            + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(selectedImageUri))));
                    profileViewModel.uploadReference = liveData;
                    // Observing the new reference triggers ImageUploadObserver, which performs the
                    // actual upload.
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
    public View Q(LayoutInflater li, ViewGroup vg, Bundle b) {
        View v= li.inflate(R.layout.fragment_profile,vg,false);
        p activity=h();
        Objects.requireNonNull(activity);
        profileViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(ChatViewModel.class);
        usernameText=v.findViewById(R.id.tv_profile_fragment_username);
        avatarView=v.findViewById(R.id.iv_profile_fragment);
        changeImageButton=v.findViewById(R.id.btn_profile_image_change);
        saveEditButton=v.findViewById(R.id.btn_save_edit_username);
        bioText= v.findViewById(R.id.tv_profile_fragment_bio);
        changeImageButton.setOnClickListener(new ImagePickClickListener(this));
        avatarView.setOnClickListener(new AvatarClickListener(this));
        saveEditButton.setOnClickListener(new EnableEditClickListener(this));
        bioText.setOnClickListener(new DisableEditClickListener(this));
        // Loading is requested before observing; LiveData still delivers the latest value to the
        // new observer.
        profileViewModel.loadUserData();
        profileViewModel.userData.observe(this,new UserDataObserver2(this));


        return v;
    }

}
