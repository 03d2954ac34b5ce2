package app.chats.fragment;

import static app.chats.TabFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private final AppCompatActivity host = host();

    private void edit(ProfileFragment profile, int opener, String text) {
        profile.requireView().findViewById(opener).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        EditProfileSheet sheet = (EditProfileSheet) host.getSupportFragmentManager().findFragmentByTag("edit");
        sheet.usernameInput.setText(text);
        sheet.saveButton.performClick();
        idle();
    }

    @Test
    public void showsAndEditsNameAndBio() {
        String uid = account("ann@example.com", "Ann");
        ProfileFragment profile = show(host, new ProfileFragment(host));
        assertEquals("Ann", profile.usernameText.getText().toString());
        assertEquals("Hey there!", profile.bioText.getText().toString());

        edit(profile, R.id.btn_save_edit_username, " Annie ");
        assertEquals("Annie", profile.usernameText.getText().toString());
        assertEquals("annie", stored("Users/" + uid + "/search"));

        edit(profile, R.id.tv_profile_fragment_bio, "Out walking");
        assertEquals("Out walking", profile.bioText.getText().toString());
        assertEquals("Annie", stored("Users/" + uid + "/username"));
    }

    private Intent picked(String name) throws Exception {
        File file = new File(host.getCacheDir(), name + ".jpg");
        try (FileOutputStream jpeg = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void uploadsPickedPictureAndStoresItsUrl() throws Exception {
        String uid = account("ann@example.com", "Ann");
        ProfileFragment profile = show(host, new ProfileFragment(host));
        profile.changeImageButton.performClick();
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());

        shadowOf(host).receiveResult(request, Activity.RESULT_OK, picked("7"));
        idle();
        String url = (String) stored("Users/" + uid + "/imageUrl");
        assertTrue(url, url.startsWith("gs://") && url.contains("/uploads/" + profile.uploadName));
    }

    @Test
    public void refusesSecondPictureWhileOneUploads() throws Exception {
        account("ann@example.com", "Ann");
        ProfileFragment profile = show(host, new ProfileFragment(host));
        profile.onActivityResult(1, Activity.RESULT_OK, picked("1"));
        profile.onActivityResult(1, Activity.RESULT_OK, picked("2"));
        assertEquals("Upload in progress.", ShadowToast.getTextOfLatestToast());
    }
}
