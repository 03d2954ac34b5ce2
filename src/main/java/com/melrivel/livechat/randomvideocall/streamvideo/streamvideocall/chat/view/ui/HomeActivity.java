/*
 * Main screen after sign-in: a toolbar menu and a profile picture with their own click listeners,
 * and a pager holding the Chats, Users and Profile fragments, each given this activity. Its
 * ChatViewModel listens to the signed-in user's record, and HomeUserObserver receives each version
 * of it.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import app.ChatViewModel;
import app.auth.signup.OpenProfileTabListener;
import app.auth.signup.HomeToolbarMenuListener;
import app.auth.signup.HomeUserObserver;
import app.chats.adapter.TabPagerAdapter;
import app.chats.fragment.ChatsFragment;
import app.chats.fragment.ProfileFragment;
import app.chats.fragment.UserListFragment;
import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public FrameLayout progressBar;
    public LinearLayout contentLayout;
    public String userName, imageUrl;
    public TextView nameText;
    public CircleImageView profileImage;
    public ChatViewModel chatViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Views are kept in fields so the listeners and observers given this activity can reach
        // them.
        viewPager = findViewById(R.id.view_pager_home);
        progressBar = findViewById(R.id.progress_bar_home);
        contentLayout = findViewById(R.id.content_layout_home);
        nameText = findViewById(R.id.tv_home_username);
        profileImage = findViewById(R.id.profile_image_home);

        Toolbar toolbar = findViewById(R.id.toolbar_home);
        toolbar.inflateMenu(R.menu.menu_home);
        toolbar.setOnMenuItemClickListener(new HomeToolbarMenuListener(this));
        profileImage.setOnClickListener(new OpenProfileTabListener(this));

        // With this behaviour only the visible fragment is resumed; the others stop at started.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new ChatsFragment(this), "Chats");
        adapter.addFragment(new UserListFragment(this), "Users");
        adapter.addFragment(new ProfileFragment(this), "Profile");
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout_home)).setupWithViewPager(viewPager);

        // HomeUserObserver fills the header once the Users/<uid> record arrives.
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // Must come before observe, because currentUser stays null until loadCurrentUser assigns a
        // new LiveData.
        chatViewModel.loadCurrentUser();
        // The database listener stays attached, so the observer also sees each later change of the
        // record while the activity is at least started.
        chatViewModel.currentUser.observe(this, new HomeUserObserver(this));
    }
}
