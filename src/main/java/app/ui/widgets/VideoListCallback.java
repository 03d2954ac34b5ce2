/*
 * Database value listener that rebuilds MainActivity's story grid from each snapshot. It refills
 * activity.items, then gives the recycler view a new layout manager, animator and adapter, so it
 * relies on MainActivity exposing items, recyclerView and adapter. On cancellation the last list
 * stays on screen.
 */
package app.ui.widgets;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.MainActivity;

import java.util.Objects;

public class VideoListCallback implements ValueEventListener {
    public final MainActivity activity;

    public VideoListCallback(MainActivity main) {
        activity = main;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Cancellation is ignored.
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Clearing first makes a repeated snapshot replace the list rather than append to it.
        activity.items.clear();
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            StoryItem storyItem = new StoryItem();
            // getValue returns null for a missing child, so absent fields leave null strings;
            // items keep the snapshot's child order.
            storyItem.image = child.child("urlImage").getValue(String.class);
            storyItem.name = child.child("name").getValue(String.class);
            storyItem.url = child.child("urlVideo").getValue(String.class);
            storyItem.country = child.child("country").getValue(String.class);
            activity.items.add(storyItem);
        }
        // Creates the shared HoneyRegistry if none exists yet, so the requireNonNull check after
        // it cannot fail.
        if (HoneyRegistry.instance == null) {
            HoneyRegistry.instance = new HoneyRegistry();
        }
        HoneyRegistry registry = HoneyRegistry.instance;
        Objects.requireNonNull(registry);
        // Two columns; the layout manager and adapter are built anew on every snapshot, not
        // reused.
        activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        activity.recyclerView.setHasFixedSize(true);
        activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // StoryDialogOwner wraps this listener so the adapter can reach back to the activity
        // through it.
        activity.adapter = new StoryAdapter(activity, activity.items, new StoryDialogOwner(this));
        activity.recyclerView.setAdapter(activity.adapter);
        // Notify the adapter's observers that the data changed.
        activity.adapter.notifyDataSetChanged();
    }
}
