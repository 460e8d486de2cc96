/*
 * Runs fingerprint sign-in end to end on UserLoginActivity against the AppDriver server. setUp
 * installs the test keystore, grants the fingerprint permission, marks the keyguard secure, and
 * sets the sensor shadow to report hardware with one enrolled finger. turnOnFingerprintSignIn is
 * the shared first half: a password login, accepting the offer dialog, and a successful sensor
 * touch. The tests then either check the stored session flags or clear the session and log in
 * again by finger alone.
 */
package com.pelvotro.fepblue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelvotro.fepblue.testing.AppDriver.clickText;
import static com.pelvotro.fepblue.testing.AppDriver.viewText;
import static com.pelvotro.fepblue.testing.AppDriver.waitForDialog;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.member.state.AppSession;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.testing.AppDriver;
import keystore.standin.AndroidKeyStoreStandIn;

/**
 * Fingerprint sign-in jobs on UserLoginActivity: Robolectric's fingerprint sensor (one
 * finger enrolled, secure lock screen) and the keystore stand-in for the device's AndroidKeyStore.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintJobsTest {

    /**
     * The sensor shadow is kept so each test can fire authenticationSucceeds when a prompt is
     * showing.
     */
    private ShadowFingerprintManager sensor;

    @Before
    public void setUp() {
        AppDriver.startServer();
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        // Shadow.extract returns the Robolectric shadow behind the fingerprint service, which is
        // where the hardware and enrolment settings live.
        sensor = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    @After
    public void tearDown() {
        AppDriver.stopServer();
    }

    /** After a password login "Log In Faster" is offered; accepting it and touching the sensor turns fingerprint sign-in on. */
    @Test
    public void acceptingLogInFasterTurnsOnFingerprintSignIn() {
        Activity main = turnOnFingerprintSignIn();

        AppDriver.waitFor("the greeting", () -> AppDriver.screenText(main).contains("Welcome, Jane"));
        // Both flags are stored as the string "true". The "" default makes an absent key fail the
        // assertion.
        assertEquals("true", AppSession.getStringPref("FingerprintSignInActivity.isFingerprintSignInEnabled", ""));
        assertEquals("true", AppSession.getStringPref("FingerprintHandler.fingerprintVerified", ""));
    }

    /** With fingerprint sign-in on, the login screen opens the fingerprint prompt; an accepted finger logs in. */
    @Test
    public void acceptedFingerprintLogsInFromTheLoginScreen() {
        turnOnFingerprintSignIn();
        // Clearing the session makes the next login screen start signed out, so only the
        // fingerprint path can log in.
        AppSession.clearSession();

        UserLoginActivity login = AppDriver.start(UserLoginActivity.class);
        // The prompt is found by its message text, and its view must also contain the "Login In"
        // text.
        Dialog prompt = waitForDialog("Touch fingerprint sensor to continue.");
        assertTrue(viewText(prompt.getWindow().getDecorView()).contains("Login In"));
        sensor.authenticationSucceeds();

        Activity main = AppDriver.follow(login);
        AppDriver.waitFor("the greeting", () -> AppDriver.screenText(main).contains("Welcome, Jane"));
    }

    // ---------------------------------------------------------------------------------------------

    /** Logs in with the password, takes the "Log In Faster" offer and confirms with the finger. */
    private Activity turnOnFingerprintSignIn() {
        UserLoginActivity login = AppDriver.start(UserLoginActivity.class);
        // The form counts as ready once the button shows as disabled, which is its state while the
        // fields are empty.
        AppDriver.waitFor("the login form", () -> !login.findViewById(R.id.btn_login).isEnabled());
        ((EditText) login.findViewById(R.id.et_username)).setText(AppDriver.JANE);
        ((EditText) login.findViewById(R.id.et_password)).setText(AppDriver.JANE_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();

        Dialog offer = waitForDialog("Enable Fingerprint Sign In to log into your account faster next time.");
        assertTrue(viewText(offer.getWindow().getDecorView()).contains("Log In Faster"));
        // clickText must return true, meaning the button text was found in the offer and clicked.
        assertTrue(clickText(offer.getWindow().getDecorView(), "Use Fingerprint Sign In"));
        // A second "Confirm Fingerprint" dialog must appear before the sensor touch completes
        // enrolment.
        waitForDialog("Confirm Fingerprint");
        sensor.authenticationSucceeds();
        return AppDriver.follow(login);
    }
}
