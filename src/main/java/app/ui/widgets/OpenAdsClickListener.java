package app.ui.widgets;

import android.content.Intent;
import android.view.View;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

/**
 * Open ads click listener.
 */
public class OpenAdsClickListener implements View.OnClickListener {

    /**
     * Opens AdsDialog from a blurred item's remove label.
     */
    public final HoneyAdapter adapter;

    /**
     * Instantiates a new Open ads click listener.
     *
     * @param adapter the adapter
     */
    public OpenAdsClickListener(final HoneyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        adapter.context.startActivity(new Intent(adapter.context, AdsDialog.class));
    }
}
