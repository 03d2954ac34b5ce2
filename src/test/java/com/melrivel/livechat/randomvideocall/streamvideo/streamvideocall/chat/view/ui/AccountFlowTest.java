/*
 * Drives sign-up, login, password reset and the home screen under Robolectric by typing into
 * fields, clicking buttons and draining the main looper so FirebaseAuth and FirebaseDatabase
 * callbacks have run before anything is asserted. The static helpers fill fields by id, read the
 * next started activity and the latest toast, and create accounts that are left signed out. Each
 * test builds a new screen, then checks what it stores, the messages it shows and which screen it
 * opens next.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import app.ChatViewModel;
import app.model.UserRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-up, login, password reset, home and sign-out through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    /**
     * Runs the tasks queued on the main looper. Tests call it after each action so callbacks have
     * finished before the checks.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the views by id, clicks the button and lets the requests finish. */
    static void submit(Activity a, int button, int[] ids, String... texts) {
        // ids and texts pair by index, so texts needs at least ids.length entries. Extra texts are
        // ignored, and too few throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ids.length; i++) {
            ((TextView) a.findViewById(ids[i])).setText(texts[i]);
        }
        // The click comes only after every field is set, so the screen validates the whole form at
        // once.
        a.findViewById(button).performClick();
        idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns and returns null when nothing was
     * started, so a missing start fails here with a NullPointerException.
     */
    static void assertOpened(Activity a, Class<?> next) {
        assertEquals(next.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Only the most recent toast is compared, so a later toast in the same test replaces an
     * earlier one.
     */
    static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Creating the account leaves it signed in, which is why getCurrentUser works on the next
     * line. Signing out then leaves no current user for the screen under test, and the uid is
     * returned.
     */
    static String account(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, "secret1");
        String uid = auth.getCurrentUser().getUid();
        auth.signOut();
        return uid;
    }

    /**
     * Field ids in the order submit fills them: username, email, password for sign-up, and email,
     * password for login.
     */
    static final int[] SIGNUP = {R.id.et_signin_username, R.id.et_signin_email, R.id.et_signin_password};
    static final int[] LOGIN = {R.id.et_login_email, R.id.et_login_password};

    @Test
    public void signUpStoresTheUserRecordAndOpensHome() {
        SignupActivity a = Robolectric.setupActivity(SignupActivity.class);
        submit(a, R.id.btn_signin, SIGNUP, "Alice", "alice@example.com", "secret1");
        assertOpened(a, HomeActivity.class);
        // A separate view model loads the current user's record, so the check reads the stored
        // data rather than the screen.
        ChatViewModel model = new ChatViewModel();
        model.loadCurrentUser();
        idle();
        UserRecord record = model.currentUser.getValue().getValue(UserRecord.class);
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), record.id);
        assertEquals("Alice", record.username);
        assertEquals("alice@example.com", record.emailId);
        // The form does not collect image, bio or status, so the record gets fixed defaults for
        // them.
        assertEquals("default", record.imageUrl);
        assertEquals("Hey there!", record.bio);
        assertEquals("offline", record.status);
    }

    @Test
    public void signUpShowsEachFieldAndAccountError() {
        // Registers the address that the duplicate-email case below reuses.
        account("taken@example.com");
        SignupActivity a = Robolectric.setupActivity(SignupActivity.class);
        // With every field blank the screen shows one toast instead of per-field errors.
        submit(a, R.id.btn_signin, SIGNUP, "", "", "");
        assertToast("Fields are empty!");
        // With a single field blank, the error goes on that field's input instead of a toast.
        submit(a, R.id.btn_signin, SIGNUP, "", "bob@example.com", "secret1");
        assertEquals("Please enter your username.", a.usernameInput.getError().toString());
        submit(a, R.id.btn_signin, SIGNUP, "Bob", "", "secret1");
        assertEquals("Please enter your Email Id.", a.emailInput.getError().toString());
        submit(a, R.id.btn_signin, SIGNUP, "Bob", "bob@example.com", "");
        assertEquals("Please enter your password.", a.passwordInput.getError().toString());
        // A duplicate email is reported by toast once the request has run.
        submit(a, R.id.btn_signin, SIGNUP, "Bob", "taken@example.com", "secret1");
        assertToast("Email Id already exists.");
        submit(a, R.id.btn_signin, SIGNUP, "Bob", "bob@example.com", "12345");
        assertToast("Password length should be more then six characters.");
        // A failure clears and unlocks the form.
        assertEquals("", a.emailInput.getText().toString());
        assertTrue(a.emailInput.isClickable());
        assertEquals(View.GONE, a.progressBar.getVisibility());
        // No earlier call consumed a started intent, so null here means none of the six submits
        // opened another screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void loginOpensHome() {
        account("carol@example.com");
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        // account signed out, so no user is current and the login screen stays instead of moving
        // on.
        assertNull(shadowOf(a).getNextStartedActivity());
        submit(a, R.id.btn_login, LOGIN, "carol@example.com", "secret1");
        assertOpened(a, HomeActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void signedInUserSkipsLogin() {
        // Creating the user leaves it signed in, so just opening login is enough to skip to home.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("dave@example.com", "secret1");
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        assertOpened(a, HomeActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginShowsEachFieldAndAccountError() {
        account("erin@example.com");
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        submit(a, R.id.btn_login, LOGIN, "", "");
        assertToast("Fields are empty!");
        submit(a, R.id.btn_login, LOGIN, "", "secret1");
        assertEquals("Please enter your Email Id.", a.emailInput.getError().toString());
        submit(a, R.id.btn_login, LOGIN, "erin@example.com", "");
        assertEquals("Please enter your password.", a.passwordInput.getError().toString());
        // A wrong password for an existing account and an unknown address give two different
        // toasts.
        submit(a, R.id.btn_login, LOGIN, "erin@example.com", "wrong12");
        assertToast("Wrong password or username , please try again.");
        submit(a, R.id.btn_login, LOGIN, "nobody@example.com", "secret1");
        assertToast("Invalid credentials, please try again.");
        // After the failed attempts the button is clickable again.
        assertTrue(a.loginButton.isClickable());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void passwordResetReportsSuccessOrTheError() {
        account("frank@example.com");
        ForgetPasswordActivity a = Robolectric.setupActivity(ForgetPasswordActivity.class);
        int[] email = {R.id.et_forget_email};
        // An unknown address shows the error text from the reset request and leaves the form
        // usable, with no screen opened.
        submit(a, R.id.btn_forget_send, email, "nobody@example.com");
        assertToast("There is no user record corresponding to this identifier. The user may have been deleted.");
        assertTrue(a.emailInput.isClickable());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A successful reset toasts and returns to login.
        submit(a, R.id.btn_forget_send, email, "frank@example.com");
        assertToast("Please check your Email.");
        assertOpened(a, LoginActivity.class);
    }

    @Test
    public void homeShowsTheUserAndSignsOut() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("gina@example.com", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Home reads the signed-in user's record from Users/uid, so the record is written before
        // the screen opens.
        FirebaseDatabase.getInstance().getReference("Users").child(uid)
                .setValue(new UserRecord(uid, "Gina", "gina@example.com", "1", "default", "Hi", "online"));
        HomeActivity a = Robolectric.setupActivity(HomeActivity.class);
        idle();
        assertEquals("Gina", a.nameText.getText().toString());
        assertEquals(View.VISIBLE, a.contentLayout.getVisibility());
        assertEquals(3, a.viewPager.getAdapter().getCount());
        ((Toolbar) a.findViewById(R.id.toolbar_home)).getMenu().performIdentifierAction(R.id.menu_sign_out, 0);
        // The sign-out menu action finishes on the looper, so the checks wait for it.
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertOpened(a, LoginActivity.class);
    }
}
