package app.ui.widgets;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.MainActivity;

/**
 * FreeGifCallback class
 */
public class FreeGifCallback implements RateDialog.RateListener {

    /**
     * Keeps the dismiss listener that opened the popup; it overrides no callback methods.
     */
    public final MainActivity.FreeGifHandler.DialogDismissListener owner;

    /**
     * Instantiates a new FreeGifCallback.
     *
     * @param owner the owner
     */
    public FreeGifCallback(final MainActivity.FreeGifHandler.DialogDismissListener owner) {
        this.owner = owner;
    }
}
