/*
 * Shows a list of user records in a RecyclerView, one inflated row per record, with avatar, name,
 * online marker and crown icon. The constructor takes the list, a context, whether to show online
 * state and a click callback. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder, which wires two listeners per row: a ShowProfileListener on the avatar and a
 * UserClickListener on the whole row. The profileSheet field is written by those avatar listeners
 * rather than by the adapter itself.
 */
package app.chats.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.chats.fragment.ShowProfileSheet;
import app.model.UserRecord;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;

public class UserListAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation and Glide loads, and cast to an activity by ShowProfileListener.
     */
    public Context context;
    public ArrayList<UserRecord> users;
    public Boolean showOnline;
    public ShowProfileSheet profileSheet;
    public UserClickCallback clickCallback;

    public UserListAdapter(ArrayList<UserRecord> userList, Context context, Boolean showOnline, UserClickCallback callback) {
        this.users = userList;
        this.context = context;
        this.showOnline = showOnline;
        this.clickCallback = callback;
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the position it was
        // created for; row 5 only rebinds a holder made for row 5.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder vh = (UserViewHolder) holder;

        UserRecord currentUser = this.users.get(position);
        String image = currentUser.imageUrl;
        String name = currentUser.username;
        String bio = currentUser.bio;
        String status = currentUser.status;

        // showOnline is a boxed Boolean, so a null value throws when unboxed here.
        if (this.showOnline) {
            try {
                if (status.contains("online")) {
                    // Starts one ping process and blocks in waitFor until it exits; an exit code
                    // of 0 means the host answered.
                    Process ipProcess = Runtime.getRuntime().exec("ping -c 1 google.com");
                    int exitValue = ipProcess.waitFor();
                    if (exitValue == 0) {
                        // Shown for an online user while this device reaches the network.
                        vh.onlineStatus.setBackgroundResource(R.drawable.online_status);
                    }
                }
            } catch (InterruptedException | IOException e) {
                e.printStackTrace();
            }
        } else
            vh.onlineStatus.setVisibility(View.GONE);

        // The literal "default" selects the bundled image; any other value is handed to Glide as
        // the image source.
        if (image.equals("default")) {
            vh.profileImage.setImageResource(R.drawable.sample_img);
        } else {
            Glide.with(this.context).load(image).into(vh.profileImage);
        }
        vh.userName.setText(name);
        vh.profileImage.setOnClickListener(new ShowProfileListener(this, name, image, bio));

        // The first row never shows the crown and every other row does.
        if (position == 0) {
            vh.kingIcon.setVisibility(View.GONE);
        } else {
            vh.kingIcon.setVisibility(View.VISIBLE);
        }

        // itemView is the holder's row, so the whole row forwards taps.
        vh.itemView.setOnClickListener(new UserClickListener(this, position, currentUser));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.user_list_item_view, parent, false);
        return new UserViewHolder(v);
    }

    /**
     * Looks up the row's child views once per holder, so binding does not search the layout again.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        public ImageView onlineStatus, kingIcon;
        public TextView userName;
        public CircleImageView profileImage;

        public UserViewHolder(View itemView) {
            super(itemView);
            this.profileImage = itemView.findViewById(R.id.profile_image);
            this.userName = itemView.findViewById(R.id.user_name_list);
            this.onlineStatus = itemView.findViewById(R.id.iv_status_user_list);
            this.kingIcon = itemView.findViewById(R.id.king);
        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the tapped row's position and the
     * user's id.
     */
    public interface UserClickCallback {
        void onUserClick(int position, String userKey);
    }
}
