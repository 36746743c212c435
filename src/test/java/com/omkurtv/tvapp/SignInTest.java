/*
 * Tests the sign-in screen under Robolectric against the in-memory server that serve() starts
 * fresh for each test. The tests cover QR confirmation, account register and login, device auto
 * login, input checks and the back key. Helpers click views and then wait on the main looper
 * through waitFor. waitFor gives up silently after about 10 s, so a timeout shows up as the next
 * assertion failing. assertSignedIn checks both that HomeActivity was started and that
 * ConfigRepository saved the expected user.
 */
package com.omkurtv.tvapp;

import static com.omkurtv.tvapp.stub.StartApp.serve;
import static com.omkurtv.tvapp.stub.StartApp.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.base.ConfigRepository;

import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.UserLoginActivity;
import com.omkurtv.tvapp.stub.ApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    ApiServer server;
    UserLoginActivity activity;

    @Before
    public void open() throws Exception {
        // serve runs first, so the server, the ANDROID_ID and the saved API address all exist
        // before setup() creates, starts and resumes the activity.
        server = serve();
        activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
    }

    @After
    public void close() {
        // Every test gets a new server with no accounts, so names such as alice1 can be registered
        // again in later tests.
        server.stop();
    }

    /** Waits for the activity that the screen opens. */
    Intent opened() throws Exception {
        // Peeking leaves the intent queued. If waitFor times out, the next line returns null and
        // the caller fails on that null.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Taking the intent off the queue means later getNextStartedActivity checks see only
        // activities started after this one.
        return shadowOf(activity).getNextStartedActivity();
    }

    void assertSignedIn(String user) throws Exception {
        assertEquals(HomeActivity.class.getName(), opened().getComponent().getClassName());
        // The path msg.info.user follows the server's answer shape, which is code, then msg, then
        // info and user.
        assertEquals(user, ConfigRepository.loadUser().msg.info.user);
    }

    String toast() throws Exception {
        waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        String text = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
        // Without the reset, the old toast would still be the latest one, so the next toast() call
        // would return at once with stale text.
        ShadowToast.reset();
        return text;
    }

    void submit(Dialog dialog, int button, String user, String pass) {
        ((EditText) dialog.findViewById(R.id.login_user)).setText(user);
        ((EditText) dialog.findViewById(R.id.login_pass)).setText(pass);
        // The answer comes back asynchronously, so callers follow this with toast() or
        // assertSignedIn, which both wait for it.
        dialog.findViewById(button).performClick();
    }

    @Test
    public void qrSignInOpensHomeOnceConfirmed() throws Exception {
        ImageView qr = activity.findViewById(R.id.QreCode);
        waitFor(() -> qr.getDrawable() != null && activity.logoImage.getDrawable() != null);
        // waitFor does not fail on timeout, so this assertion makes a missing QR image fail here.
        assertNotNull(qr.getDrawable());
        // Registering phone1 creates the account that confirmQr requires. opened() then removes
        // the HomeActivity intent this starts, so the null check below sees only what the QR path
        // starts.
        submit(showDialog(), R.id.login_register, "phone1", "secret");
        opened();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Until confirmation, the server answers login_check with "not confirmed", so nothing may
        // be started in this time.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // This throws unless the screen asked for a QR (login_qr) with this same device id.
        server.confirmQr(activity.deviceId, "phone1");
        // Advances the looper clock by 2 s, so delayed posts also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSignedIn("phone1");
    }

    Dialog showDialog() {
        activity.findViewById(R.id.phone_login).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void accountSignIn() throws Exception {
        Dialog dialog = showDialog();
        submit(dialog, R.id.login_register, "alice1", "secret");
        assertSignedIn("alice1");
        submit(dialog, R.id.login_register, "alice1", "other");
        // The server's failure message reaches the user as the toast text.
        assertEquals("user name is taken", toast());
        submit(dialog, R.id.login_submit, "alice1", "wrong");
        assertEquals("wrong password", toast());
        // Neither failed request may open a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        submit(dialog, R.id.login_submit, "alice1", "secret");
        assertSignedIn("alice1");
    }

    @Test
    public void autoLoginUsesTheDeviceAccount() throws Exception {
        activity.findViewById(R.id.auto_login).performClick();
        // The expected name is "tv-" plus the ANDROID_ID that serve sets, matching the server's
        // device_login rule.
        assertSignedIn("tv-a1b2c3d4e5f60718");
    }

    @Test
    public void loginChecksInputBeforeAnyRequest() throws Exception {
        Dialog dialog = showDialog();
        // The inputs are a blank name, a four-letter name and a blank password. Only the messages
        // must differ; their wording is not fixed.
        submit(dialog, R.id.login_submit, "  ", "secret");
        String emptyName = toast();
        submit(dialog, R.id.login_submit, "abcd", "secret");
        String shortName = toast();
        submit(dialog, R.id.login_submit, "abcdef", " ");
        String emptyPass = toast();
        // Set.of throws on duplicate elements, so two equal messages fail the test at this line.
        assertEquals(3, java.util.Set.of(emptyName, shortName, emptyPass).size());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A six-letter name passes, and so does a two-letter password.
        submit(dialog, R.id.login_register, "abcdef", "pw");
        // This is read right after the click, so the toast must be shown before any answer
        // arrives.
        assertEquals("Registering…", ShadowToast.getTextOfLatestToast());
        assertSignedIn("abcdef");
    }

    @Test
    public void backShowsTheLauncherHome() throws Exception {
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(opened().hasCategory(Intent.CATEGORY_HOME));
        // Back shows the launcher's home screen but leaves this screen open.
        assertFalse(activity.isFinishing());
    }
}
