/*
 * Shows a read-only bottom sheet with a user's avatar, name and bio. The constructor packs the
 * three strings into the "profile" argument array, and onCreate unpacks them so the values survive
 * recreation. The context is taken from the host in onAttach. onCreateView fills the views,
 * loading the image through Glide unless it is the literal "default".
 */
package app.chats.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class ShowProfileSheet extends BottomSheetDialogFragment {

    public Context context;
    public CircleImageView profileImage;
    public TextView usernameView, bioView;
    public String username, imageUrl, bio;

    public ShowProfileSheet(String name, String image, String bio, Context context) {
        this.username = name;
        this.imageUrl = image;
        this.bio = bio;
        this.context = context;
        Bundle arguments = new Bundle();
        // The index order must match the reads in onCreate: 0 is the name, 1 the image and 2 the
        // bio.
        arguments.putStringArray("profile", new String[]{name, image, bio});
        setArguments(arguments);
    }

    /** The system recreates a shown sheet through this one, from the arguments and the host. */
    public ShowProfileSheet() {
    }

    @Override
    public void onAttach(Context host) {
        super.onAttach(host);
        this.context = host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] profile = requireArguments().getStringArray("profile");
        this.username = profile[0];
        this.imageUrl = profile[1];
        this.bio = profile[2];
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_show_profile, container, false);
        Objects.requireNonNull(Objects.requireNonNull(this.getDialog()).getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.profileImage = view.findViewById(R.id.iv_profile_bottom_sheet);
        this.usernameView = view.findViewById(R.id.tv_profile__bottom_sheet_fragment_username);
        this.bioView = view.findViewById(R.id.tv_profile_bottom_sheet_fragment_bio);

        this.usernameView.setText(this.username);
        this.bioView.setText(this.bio);

        // A "default" value is shown as the bundled sample image instead of being loaded.
        if (this.imageUrl.equals("default")) {
            this.profileImage.setImageResource(R.drawable.sample_img);
        } else {
            Glide.with(this.context).load(this.imageUrl).into(this.profileImage);
        }
        return view;
    }
}
