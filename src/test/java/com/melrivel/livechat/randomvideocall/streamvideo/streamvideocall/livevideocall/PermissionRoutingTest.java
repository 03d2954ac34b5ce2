/*
 * Checks how Main8Activity, MicroPhonePermission and CameraPermissionActivity choose the next
 * screen from the permissions the app holds. Permissions are changed on the shadow application
 * between clicks, so the tests show that each screen checks them when clicked, not when created.
 * The two permission screens are driven through a request and its result by hand, first refused
 * and then granted, before their continue button is tested.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Main8Activity and the two permission screens send the user on by the permissions held. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRoutingTest {

    static void grant(String... permissions) {
        // Granting on the application's shadow makes every later permission check in the app see
        // the grant; Robolectric resets it between tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static String opened(Activity a, int id) {
        a.findViewById(id).performClick();
        // Throws NullPointerException if the click starts no activity.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void numbersScreenAsksForTheMicrophoneFirstThenTheCamera() {
        Main8Activity a = OnboardingFlowTest.start(Main8Activity.class);
        ((EditText) a.findViewById(R.id.edt_name)).setText("7");
        // With no permission held, the microphone is asked for first.
        assertEquals(MicroPhonePermission.class.getName(), opened(a, R.id.start));
        grant(Manifest.permission.RECORD_AUDIO);
        // The same instance is clicked again after the grant, so the route is decided at click
        // time.
        assertEquals(CameraPermissionActivity.class.getName(), opened(a, R.id.start));
    }

    @Test
    public void microphoneScreenRequestsThenTicksThenRoutesByCamera() {
        MicroPhonePermission a = OnboardingFlowTest.start(MicroPhonePermission.class);
        requestDenyThenGrant(a, Manifest.permission.RECORD_AUDIO);

        // Once the microphone is granted, continue goes to the camera screen, and once the camera
        // is also held it skips that screen and goes to FreeMainActivity.
        assertEquals(CameraPermissionActivity.class.getName(), opened(a, R.id.img_continue));
        grant(Manifest.permission.CAMERA);
        assertEquals(FreeMainActivity.class.getName(), opened(a, R.id.img_continue));
    }

    @Test
    public void cameraScreenRequestsThenTicksThenOpensFreeMainAfterSevenSeconds() {
        CameraPermissionActivity a = OnboardingFlowTest.start(CameraPermissionActivity.class);
        requestDenyThenGrant(a, Manifest.permission.CAMERA);

        a.findViewById(R.id.img_continue).performClick();
        // Continue hides itself and shows the pr view while the delay runs, which keeps the user
        // from tapping twice.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.img_continue).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.pr).getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Idling 7000 ms of main-looper time fires the delayed launch of FreeMainActivity.
        ShadowLooper.idleMainLooper(7000, TimeUnit.MILLISECONDS);
        assertEquals(FreeMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Continue asks for the permission; a refusal shows no tick, a grant shows it. */
    static void requestDenyThenGrant(Activity a, String permission) {
        a.findViewById(R.id.img_continue).performClick();
        // The request that the first continue made through the activity's permission request, read
        // back from the shadow.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // Robolectric records the system permission dialog as a started activity, so it is dropped
        // here so that later getNextStartedActivity calls see only the app's own screens.
        shadowOf(a).clearNextStartedActivities(); // the system's permission dialog
        assertEquals(permission, request.requestedPermissions[0]);
        // The result is passed in directly with request code 100; a screen that checked for
        // another code would not react, and the tick asserts would fail.
        a.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.INVISIBLE, a.findViewById(R.id.check).getVisibility());
        // Granted first, so any permission check the screen makes inside the callback agrees with
        // the granted result.
        grant(permission);
        a.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, a.findViewById(R.id.check).getVisibility());
    }
}
