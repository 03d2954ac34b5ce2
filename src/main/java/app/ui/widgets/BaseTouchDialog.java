/*
 * Same template as BaseDialog, except that a touch outside the window cancels the dialog.
 * Subclasses give the layout id and bind views in initViews, which runs after the content view is
 * set.
 */
package app.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

public abstract class BaseTouchDialog extends Dialog {

    public static final String TAG = BaseTouchDialog.class.getSimpleName();


    public BaseTouchDialog(Context context) {
        super(context);
    }


    public abstract int getLayoutResId();

    public abstract void initViews(Bundle savedInstanceState);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(getLayoutResId());
        setCancelable(false);
        // The platform Dialog turns cancelable back on when outside-touch cancel is enabled, so
        // this call, coming after setCancelable(false), also lets back press cancel the dialog.
        setCanceledOnTouchOutside(true);
        initViews(savedInstanceState);
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // Exceptions from showing are logged and swallowed, not propagated.
        try {
            super.show();
        } catch (Exception e) {
            Log.e(TAG, "show: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
