/*
 * Non-cancelable dialog built on BaseDialog. Its single button stores the theme and round choices
 * in SessionManager preferences and then shows a RateDialog on the handler's activity. The
 * listener passed in must be a MainActivity.FreeGifHandler.DialogDismissListener, because the
 * click handler casts it to reach that activity.
 */
package app.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.MainActivity;

import java.util.Objects;

/**
 * Dialog whose continue button saves theme and round values and then opens RateDialog.
 */
public class FreeGifDialog extends BaseDialog {

    public FreeGifListener listener;

    public FreeGifDialog(Context context, int theme, FreeGifListener listener) {
        super(context);
        // The theme is set on the supplied context itself, not passed to the Dialog constructor.
        context.setTheme(theme);
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_free_gif;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        findViewById(R.id.freecontinue).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This dialog closes first, and the RateDialog then opens on the handler's
                        // activity rather than on this dialog's context.
                        dismiss();
                        SessionManager.getInstance().preferences.edit().putString("key_save_theme", "1").apply();
                        SessionManager.getInstance().preferences.edit().putString("key_save_round", "30").apply();
                        // A different FreeGifListener implementation fails this cast; a null
                        // listener passes the cast but makes requireNonNull throw.
                        final MainActivity.FreeGifHandler.DialogDismissListener dismissListener =
                                (MainActivity.FreeGifHandler.DialogDismissListener) listener;
                        Objects.requireNonNull(dismissListener);
                        new RateDialog(dismissListener.handler.activity, new FreeGifCallback(dismissListener)).show();
                    }
                });


    }

    public interface FreeGifListener {
    }
}
