/*
 * Firebase value listener that rebuilds the host HoneyActivity's list on each data change and
 * installs a fresh HoneyAdapter in a two-column grid. Item clicks open infoctivity with the item's
 * fields as extras, sometimes after an interstitial. When the show-ads flag is empty and neither a
 * load failure nor a purchase is recorded, AdManager shows the ad, and its callback sets the flag
 * and opens the screen. The next click clears the flag and opens directly, so ads alternate.
 * Cancellation is ignored.
 */
package app.ui.widgets;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.HoneyActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.infoctivity;

import java.util.Objects;

/**
 * The type Honey data listener.
 */
public class HoneyDataListener implements ValueEventListener {

    public final HoneyActivity activity;

    /**
     * Instantiates a new Honey data listener.
     *
     * @param activity the activity
     */
    public HoneyDataListener(final HoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(final DatabaseError error) {
    }

    @Override
    public void onDataChange(final DataSnapshot dataSnapshot) {

        // The list is cleared and refilled in place, so each new adapter gets the same ArrayList
        // object.
        activity.items.clear();
        // Each child is one profile whose fields are read by key; a missing string field is left
        // null.
        for (final DataSnapshot child : dataSnapshot.getChildren()) {
            final HoneyItem honeyItem = new HoneyItem();
            honeyItem.id = child.child("id").getValue(int.class);
            honeyItem.image = child.child("image").getValue(String.class);
            honeyItem.name = child.child("name").getValue(String.class);
            honeyItem.year = child.child("year").getValue(String.class);
            honeyItem.country = child.child("country").getValue(String.class);
            honeyItem.love = child.child("love").getValue(String.class);
            honeyItem.gender = child.child("gender").getValue(String.class);
            activity.items.add(honeyItem);
        }
        // Lazily creates the shared registry if it does not exist yet.
        if (HoneyRegistry.instance == null) {
            HoneyRegistry.instance = new HoneyRegistry();

        }
        final HoneyRegistry registry = HoneyRegistry.instance;
        final HoneyActivity honeyActivity = activity;
        final RecyclerView recyclerView = honeyActivity.recyclerView;
        Objects.requireNonNull(registry);
        // Every data change installs a new layout manager and adapter, replacing the previous ones
        // rather than updating them.
        recyclerView.setLayoutManager(new GridLayoutManager(honeyActivity, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        activity.adapter = new HoneyAdapter(activity, activity.items, activity, new HoneyAdapter.HoneyItemListener() {
            @Override
            public void onItemClick(final int position, final HoneyItem item, final boolean isFirstItem) {

                Intent intent;
                final Activity activity;
                // An empty flag means this open is due for an ad. For example, the first click
                // with nothing bought shows the interstitial and sets the flag to "1"; the second
                // click takes the else branch, clears the flag and opens directly.
                if (SessionManager.getInstance().getShowAds().equals("")) {
                    // loaded true means the last interstitial load failed, and a non-empty
                    // purchase value skips ads. Either case falls through to a direct open that
                    // leaves the flag unset.
                    if (!AdManager.getInstance().loaded && SessionManager.getInstance().getBuyInapp().equals("")) {
                        final AdManager instance = AdManager.getInstance();
                        final HoneyActivity owner = HoneyDataListener.this.activity;
                        AdManager.AdLoadedCallback callback;
                        callback = new AdManager.AdLoadedCallback() {
                            @Override
                            public void onLoaded() {

                                // Setting the flag before opening makes the next click skip the
                                // ad.
                                SessionManager.getInstance().setShowAds("1");
                                final Intent intent = new Intent(HoneyDataListener.this.activity, infoctivity.class);
                                HoneyDataListener.this.activity.startActivity(intent.putExtra("name", item.name)
                                        .putExtra("id", "" + item.id)
                                        .putExtra("year", item.year).
                                                putExtra("country", item.country).
                                                putExtra("love", item.love).
                                                putExtra("image", item.image).putExtra("gender", item.gender).putExtra("lock", isFirstItem));
                            }
                        };
                        // show runs the callback after the interstitial closes, or at once if none
                        // is loaded; returning here keeps the screen from opening twice.
                        instance.show(callback);
                        return;
                    }
                    activity = HoneyDataListener.this.activity;
                    intent = new Intent(HoneyDataListener.this.activity, infoctivity.class);
                } else {
                    // The flag set after an ad makes this open skip the ad, and clears it.
                    SessionManager.getInstance().clearShowAds();
                    activity = HoneyDataListener.this.activity;
                    intent = new Intent(HoneyDataListener.this.activity, infoctivity.class);
                }
                // lock carries whether the tap came from the first item's photo.
                activity.startActivity(intent.putExtra("name", item.name)
                        .putExtra("id", "" + item.id)
                        .putExtra("year", item.year).
                                putExtra("country", item.country).
                                putExtra("love", item.love).
                                putExtra("image", item.image).putExtra("gender", item.gender).putExtra("lock", isFirstItem));
            }
        });
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }
}
