/*
 * Robolectric tests of the profile tab inside HomeActivity. profileTab opens the tab from the
 * header picture. edit drives the edit sheet from the view that opens it. picked builds the result
 * a picture picker would return. The tests check name and bio edits, the picture upload, restoring
 * an open sheet after recreation, and refusal of a second picture during an upload.
 */
package app.chats.fragment;

import static app.chats.TabFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import app.chats.adapter.TabPagerAdapter;

import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * Kept as a field so a test can recreate the same activity and read its new instance.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /** Home for a signed-in user, on the tab that the header picture opens. */
    private ProfileFragment profileTab() {
        // An account must exist first, because the home screen reads the signed-in user's record.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        idle();
        // Clicking the header picture moves the pager to index 2, the profile tab read below.
        home.profileImage.performClick();
        idle();
        return (ProfileFragment) ((TabPagerAdapter) home.viewPager.getAdapter()).getItem(2);
    }

    /** Opens the edit sheet with the view, types the text and saves; the sheet closes. */
    private void edit(View opener, String text) {
        opener.performClick();
        // The sheet is added by a transaction, so pending transactions are run before it is looked
        // up by its "edit" tag.
        home.getSupportFragmentManager().executePendingTransactions();
        EditProfileSheet sheet = (EditProfileSheet) home.getSupportFragmentManager().findFragmentByTag("edit");
        sheet.textInput.setText(text);
        sheet.saveButton.performClick();
        idle();
        // Saving must close the sheet, so the "edit" tag no longer finds it.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("edit"));
    }

    private Intent picked(String name) throws Exception {
        // Writes a 4×4 JPEG into the cache directory; picked("7") makes 7.jpg. The file Uri goes
        // into the Intent's data, the way a content picker returns its choice.
        File file = new File(home.getCacheDir(), name + ".jpg");
        try (FileOutputStream jpeg = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void showsTheRecordEditsTheNameAndUploadsAPicture() throws Exception {
        String uid = account("ann@example.com", "Ann");
        ProfileFragment profile = profileTab();
        assertEquals(2, home.viewPager.getCurrentItem());
        assertEquals("Ann", profile.usernameText.getText().toString());
        assertEquals("Hey there!", profile.bioText.getText().toString());
        assertEquals(R.drawable.sample_img, shadowOf(profile.avatarView.getDrawable()).getCreatedFromResId());

        // The leading and trailing spaces are trimmed, giving "Annie", and the stored search key
        // becomes "annie".
        edit(profile.saveEditButton, " Annie ");
        assertEquals("Annie", profile.usernameText.getText().toString());
        // The home header's name also updates, not only the profile tab.
        assertEquals("Annie", home.nameText.getText().toString());
        assertEquals("annie", stored("Users/" + uid + "/search"));
        // Opening the sheet from the bio edits the bio, and the username checked next keeps the
        // value saved before.
        edit(profile.bioText, "Out walking");
        assertEquals("Out walking", profile.bioText.getText().toString());
        assertEquals("Annie", stored("Users/" + uid + "/username"));

        profile.changeImageButton.performClick();
        // The change-picture button starts a GET_CONTENT request for any image type, started from
        // the activity for a result.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        // Delivering the result through the activity routes it to the fragment that made the
        // request.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, picked("7"));
        idle();
        // The stored imageUrl is parsed as a Uri whose path must name a non-empty file beginning
        // with the fragment's upload name.
        Uri url = Uri.parse((String) stored("Users/" + uid + "/imageUrl"));
        File uploaded = new File(url.getPath());
        assertTrue(url.toString(), uploaded.getName().startsWith(profile.uploadName) && uploaded.length() > 0);
        // The progress dialog shown during the upload must be closed once it finishes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The picture loads off the main thread, so the test polls for at most 250 × 20 ms = 5 s,
        // running the looper between waits.
        for (int i = 0; i < 250 && profile.avatarView.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(String.valueOf(profile.avatarView.getDrawable()), profile.avatarView.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theTabsAndAnOpenEditSheetComeBackWhenHomeIsRecreated() {
        String uid = account("ann@example.com", "Ann");
        profileTab().bioText.performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        // recreate() destroys the activity and builds a new one from saved state, so home must
        // point at the new instance.
        home = controller.recreate().get();
        idle();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // fragments, so this finds the restored profile tab.
        ProfileFragment restored = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_home + ":2");
        assertEquals("Ann", restored.usernameText.getText().toString());
        EditProfileSheet sheet = (EditProfileSheet) home.getSupportFragmentManager().findFragmentByTag("edit");
        sheet.textInput.setText("Back soon");
        sheet.saveButton.performClick();
        idle();
        // The restored sheet still edits the bio, so saving changes the bio and leaves the
        // username as it was.
        assertEquals("Back soon", stored("Users/" + uid + "/bio"));
        assertEquals("Ann", stored("Users/" + uid + "/username"));
    }

    @Test
    public void refusesASecondPictureWhileOneUploads() throws Exception {
        account("ann@example.com", "Ann");
        ProfileFragment profile = profileTab();
        // Calling onActivityResult twice in a row, with no idle between, starts the second pick
        // while the first upload is still running.
        profile.onActivityResult(1, Activity.RESULT_OK, picked("1"));
        profile.onActivityResult(1, Activity.RESULT_OK, picked("2"));
        assertEquals("Upload in progress.", ShadowToast.getTextOfLatestToast());
    }
}
