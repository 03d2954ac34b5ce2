/*
 * Closes the edit-profile sheet when cancel is tapped, without writing anything that was typed.
 */
package app.chats.fragment;

import android.view.View;

public class CancelProfileListener implements View.OnClickListener {

    public final EditProfileSheet sheet;

    public CancelProfileListener(EditProfileSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
    }
}
