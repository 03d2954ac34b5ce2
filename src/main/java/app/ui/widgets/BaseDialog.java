/*
 * Template for untitled dialogs on a transparent background that neither back press nor an outside
 * touch can dismiss. Subclasses supply the layout id and wire their views in initViews, which
 * onCreate calls after the content view is set.
 */
package app.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

public abstract class BaseDialog extends Dialog {

    public static final String TAG = BaseDialog.class.getSimpleName();


    public BaseDialog(Context context) {
        super(context);
    }



    public abstract int getLayoutResId();

    public abstract void initViews(Bundle savedInstanceState);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, or the framework rejects
        // the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(getLayoutResId());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // initViews runs last, so subclasses can look up views in the inflated layout.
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
        // Any exception from showing is logged and swallowed instead of reaching the caller.
        try {
            super.show();
        } catch (Exception e) {
            Log.e(TAG, "show: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
