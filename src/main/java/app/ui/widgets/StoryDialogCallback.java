/*
 * Ad callback that opens PlayStoryDialog for the captured story without animation, once
 * AdManager.show finishes or skips the interstitial. It passes the story's url, name, country and
 * image as extras.
 */
package app.ui.widgets;

import android.content.Intent;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.PlayStoryDialog;

public class StoryDialogCallback implements AdManager.AdLoadedCallback {

    public final StoryDialogOwner owner;
    public final StoryItem item;

    public StoryDialogCallback(final StoryDialogOwner owner,
                               final StoryItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onLoaded() {

        // Setting the flag first makes the next story tap open directly and clear the flag, so
        // interstitials alternate.
        SessionManager.getInstance().setShowAds("1");
        owner.owner.activity.startActivity(new Intent(owner.owner.activity, PlayStoryDialog.class)
                .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtra("url", item.url)
                .putExtra("name", item.name)
                .putExtra("country", item.country)
                .putExtra("image", item.image));
    }
}
