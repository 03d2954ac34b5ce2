/*
 * Opens a profile bottom sheet for one list row when it is tapped. The adapter builds one of these
 * per bound row, capturing that row's name, image and bio. On click it stores a new sheet on the
 * shared adapter and shows it through the activity's fragment manager.
 */
package app.chats.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.chats.fragment.ShowProfileSheet;

public class ShowProfileListener implements View.OnClickListener {
    public final String username, imageUrl, bio;
    public final UserListAdapter adapter;

    public ShowProfileListener(UserListAdapter adapter, String username, String imageUrl, String bio) {
        this.adapter = adapter;
        this.username = username;
        this.imageUrl = imageUrl;
        this.bio = bio;
    }

    @Override
    public void onClick(View view) {
        // The adapter keeps only the newest sheet, so each tap replaces the reference.
        adapter.profileSheet = new ShowProfileSheet(username, imageUrl, bio, adapter.context);
        // Assumes the adapter's context is an AppCompatActivity; any other context fails this cast.
        FragmentManager fm = ((AppCompatActivity) adapter.context).getSupportFragmentManager();
        adapter.profileSheet.show(fm, "edit");
    }
}
