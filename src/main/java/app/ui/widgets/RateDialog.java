/*
 * Dialog with a star rating bar plus later and never buttons, whose layout comes from the
 * getLayoutResId override. Changing the rating or pressing later dismisses the dialog and opens
 * the app's store listing. Never only dismisses. The RateListener given to the constructor must be
 * a FreeGifCallback, because each handler casts to it and reaches the activity to launch from
 * through its owner.handler.activity chain.
 */
package app.ui.widgets;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.Objects;

public class RateDialog extends BaseTouchDialog {
    public RatingBar ratingBar;
    public LinearLayout laterButton;
    public RateListener listener;

    /**
     * Declares no methods, so the dialog uses it only to carry the FreeGifCallback it casts to.
     */
    public interface RateListener {}

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_rate1;
    }

    @Override
    public void initViews(Bundle bundle) {
        ratingBar = findViewById(R.id.rb_stars);
        laterButton = findViewById(R.id.bt_later);

        this.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Runs on every rating change, whatever the value, because fromUser is not
                // checked.
                RateDialog.this.dismiss();
                // Another RateListener type fails here with ClassCastException, and a null
                // listener fails at requireNonNull with NullPointerException.
                FreeGifCallback callback = (FreeGifCallback) listener;
                Objects.requireNonNull(callback);
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                try {
                    // The copy restricted to the store package is tried first; if that app is
                    // absent, startActivity throws ActivityNotFoundException and the catch retries
                    // with the unrestricted intent so any handler of the link can open it.
                    callback.owner.handler.activity.startActivity(new Intent(intent).setPackage("com.android.vending"));
                } catch (ActivityNotFoundException e) {
                    callback.owner.handler.activity.startActivity(intent);
                }
            }
        });

        this.laterButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same flow as a rating change, so later also sends the user to the listing.
                RateDialog.this.dismiss();
                FreeGifCallback callback = (FreeGifCallback) listener;
                Objects.requireNonNull(callback);
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                try {
                    callback.owner.handler.activity.startActivity(new Intent(intent).setPackage("com.android.vending"));
                } catch (ActivityNotFoundException e) {
                    callback.owner.handler.activity.startActivity(intent);
                }
            }
        });

        findViewById(R.id.bt_never).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RateDialog.this.dismiss();
                // Only checks the listener's type and non-null value; nothing is launched.
                Objects.requireNonNull((FreeGifCallback) listener);
            }
        });
    }

    public RateDialog(Context context, RateListener rateListener) {
        super(context);
        this.listener = rateListener;
    }
}
