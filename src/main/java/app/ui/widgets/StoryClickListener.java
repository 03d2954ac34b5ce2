package app.ui.widgets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.MainActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.PlayStoryDialog;

import java.util.Objects;

public class StoryClickListener implements View.OnClickListener {

    public final StoryAdapter adapter;
    public final int position;
    public final StoryItem item;

    public StoryClickListener(final StoryAdapter adapter,
                              final int position,
                              final StoryItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * With the show-ads flag empty a user who has not bought sees an interstitial; with it set the
     * story opens directly and the flag is cleared, so ads alternate.
     */
    @Override
    public void onClick(final View v) {
        // Fails fast when the adapter was built without a StoryDialogOwner listener.
        final StoryDialogOwner owner = (StoryDialogOwner) adapter.selectListener;
        Objects.requireNonNull(owner);
        final Activity activity;
        final Intent intent;
        if (SessionManager.getInstance().getShowAds().equals("")) {
            // Only when no load failure is recorded and nothing was bought; the callback opens
            // the story after the ad, so this path must return.
            if (!AdManager.getInstance().loaded && SessionManager.getInstance().getBuyInapp().equals("")) {
                final AdManager adManager = AdManager.getInstance();
                final MainActivity mainActivity = owner.owner.activity;
                adManager.show(new StoryDialogCallback(owner, item));
                return;
            }
            activity = owner.owner.activity;
            intent = new Intent(owner.owner.activity, PlayStoryDialog.class);
        } else {
            SessionManager.getInstance().clearShowAds();
            activity = owner.owner.activity;
            intent = new Intent(owner.owner.activity, PlayStoryDialog.class);
        }
        // The same four extras are sent by StoryDialogCallback and must stay in step with it.
        activity.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtra("url", item.url)
                .putExtra("name", item.name)
                .putExtra("country", item.country)
                .putExtra("image", item.image));
    }
}
