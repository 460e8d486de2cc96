/*
 * Runs the device verification flow. lee.chen logs in, the app shows the step-up notice, Next
 * opens StepUpActivity, and each test verifies by one method: the e-mailed code, the PIN or a
 * claim. The tests then check the dialogs and the screen that follows. view() waits until a named
 * fragment is resumed and looks a control up only inside it, since the fragments share ids such as
 * btnVerify. answerDialog finds a showing dialog by its exact message and taps a button by its
 * label.
 */
package com.pelvotro.fepblue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.member.state.AppSession;
import app.mobile.client.data.crypto.CryptoHelper;

/**
 * Step-up jobs: the seeded member lee.chen logs in from a device the server does not know,
 * and verifies it by the e-mailed code (284613), the customer-service PIN (4821) or a claim
 * (2026301000501 of 08/04/2026), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class StepUpJobsTest {

    @Before
    public void setUp() {
        AppDriver.startServer();
        // Stores appFirstRun as false in FEPBluePrefs before any activity starts. commit() writes
        // at once, so the launch activity reads the stored value.
        RuntimeEnvironment.getApplication().getSharedPreferences("FEPBluePrefs", 0).edit()
                .putBoolean("DataService.appFirstRun", false).commit();
    }

    @After
    public void tearDown() {
        AppDriver.stopServer();
    }

    @Test
    public void verifyThisDeviceByEmailedCode() {
        Activity stepUp = openStepUp();
        assertTrue(AppDriver.screenText(stepUp).contains("lee.chen@example.com"));
        EditText code = (EditText) view(stepUp, "StepUpEmailFragment", R.id.etEmailVerificationCode);
        View verify = view(stepUp, "StepUpEmailFragment", R.id.btnVerify);

        // A wrong code brings up the failure dialog and leaves the member on the step-up screen to
        // try again.
        code.setText("111111");
        tap(verify);
        answerDialog("Sorry, your device could not be verified.\n\nPlease check your entries and try again.", "OK");

        code.setText("284613");
        ((Switch) view(stepUp, "StepUpEmailFragment", R.id.swRememberDevice)).setChecked(true);
        tap(verify);
        answerDialog("Thank you. Your identity has been verified.", "OK");
        // With remember-device on, verifying stores an encrypted token in preferences. Decrypting
        // it must give non-empty text.
        assertFalse(CryptoHelper.decrypt(AppSession.getStringPref("StepUpBaseFragment.rememberMeToken", "")).isEmpty());
        Activity main = AppDriver.follow(stepUp);
        assertTrue(main instanceof MainScreenActivity);
        AppDriver.waitFor("the home screen", () -> AppDriver.screenText(main).contains("Welcome, Lee"));

        // the remembered device is not asked again
        AppSession.clearSession();
        // After the session is cleared, logging in again leads straight to MainScreenActivity with
        // no step-up notice, because this device was remembered.
        assertTrue(AppDriver.loginAs("lee.chen", "River&Stone58") instanceof MainScreenActivity);
    }

    @Test
    public void verifyThisDeviceByCustomerServicePin() {
        Activity stepUp = openStepUp();
        stepUp.findViewById(R.id.stepUpPin).performClick();
        EditText pin = (EditText) view(stepUp, "StepUpPinFragment", R.id.etPinCode);
        View verify = view(stepUp, "StepUpPinFragment", R.id.btnVerify);
        // Choosing the PIN method hides its own selector.
        assertEquals(View.GONE, stepUp.findViewById(R.id.stepUpPin).getVisibility());

        pin.setText("48210");
        // Five digits keep Verify disabled. tap() below asserts that four digits enable it.
        assertFalse(verify.isEnabled());
        pin.setText("4821");
        tap(verify);
        answerDialog("Thank you. Your identity has been verified.", "OK");
        assertTrue(AppDriver.follow(stepUp) instanceof MainScreenActivity);
    }

    @Test
    public void verifyThisDeviceByClaim() {
        Activity stepUp = openStepUp();
        stepUp.findViewById(R.id.stepUpEob).performClick();
        EditText claim = (EditText) view(stepUp, "StepUpEobFragment", R.id.etEobCode);
        View verify = view(stepUp, "StepUpEobFragment", R.id.btnVerify);

        // A claim needs both its number and its date before it verifies the device.
        claim.setText("2026301000501");
        ((EditText) view(stepUp, "StepUpEobFragment", R.id.etEobDate)).setText("08/04/2026");
        tap(verify);
        answerDialog("Thank you. Your identity has been verified.", "OK");
        assertTrue(AppDriver.follow(stepUp) instanceof MainScreenActivity);
    }

    @Test
    public void resendTheCodeOrUpdateTheEmail() {
        Activity stepUp = openStepUp();
        view(stepUp, "StepUpEmailFragment", R.id.tvResendCode).performClick();
        // The resend dialog names the address the code went to and its expiry.
        answerDialog("A new verification code has been sent to: lee.chen@example.com.\n\n"
                + "For security purposes, the verification code expires in 10 minutes.", "OK");

        view(stepUp, "StepUpEmailFragment", R.id.tvViewUpdateEmail).performClick();
        Intent browser = Shadows.shadowOf(stepUp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The update-email link opens the browser at the URL taken from the session's auth config.
        assertEquals(AppSession.getAuthConfig().getUpdateEmailUrl(), browser.getDataString());

        // the code the server sent before the resend still verifies the device
        ((EditText) view(stepUp, "StepUpEmailFragment", R.id.etEmailVerificationCode)).setText("284613");
        tap(view(stepUp, "StepUpEmailFragment", R.id.btnVerify));
        answerDialog("Thank you. Your identity has been verified.", "OK");
    }

    @Test
    public void returnToLoginFromTheStepUpNotice() {
        UserLoginActivity login = logIn();
        Activity notice = AppDriver.follow(login);
        assertTrue(notice instanceof StepUpAlertActivity);
        notice.findViewById(R.id.tvReturnToLogin).performClick();
        // Return to Login finishes the notice activity.
        assertTrue(notice.isFinishing());
    }

    private static UserLoginActivity logIn() {
        // The activity followed from LaunchActivity is cast to the login screen, so the cast fails
        // if launch goes anywhere else.
        UserLoginActivity login = (UserLoginActivity) AppDriver.follow(AppDriver.start(LaunchActivity.class));
        // Proceeds only once the login button reports disabled, then fills both fields and clicks
        // it. The caller follows whatever activity the click starts.
        AppDriver.waitFor("the login form", () -> !login.findViewById(R.id.btn_login).isEnabled());
        ((EditText) login.findViewById(R.id.et_username)).setText("lee.chen");
        ((EditText) login.findViewById(R.id.et_password)).setText("River&Stone58");
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private static Activity openStepUp() {
        // This account's device is unknown, so login must lead to the step-up notice and not to
        // Home.
        Activity notice = AppDriver.follow(logIn());
        assertTrue(notice instanceof StepUpAlertActivity);
        assertTrue(AppDriver.screenText(notice).contains("verify your identity to continue"));
        notice.findViewById(R.id.btnNext).performClick();
        Activity stepUp = AppDriver.follow(notice);
        assertTrue(stepUp instanceof StepUpActivity);
        return stepUp;
    }

    private static void tap(View view) {
        // Fails the test on a disabled control instead of clicking it anyway.
        assertTrue("enabled: " + view, view.isEnabled());
        view.performClick();
    }

    private static View view(Activity activity, String fragmentName, int id) {
        // Fragments are added asynchronously. The wait ends only when the named fragment is
        // resumed and has a view, so the id lookup below cannot hit a missing view.
        AppDriver.waitFor(fragmentName, () -> {
            Fragment fragment = fragment(activity, fragmentName);
            return fragment != null && fragment.isResumed() && fragment.getView() != null;
        });
        // The id is looked up inside that fragment only, so R.id.btnVerify resolves to the chosen
        // method's button and not to another fragment's.
        return fragment(activity, fragmentName).getView().findViewById(id);
    }

    private static Fragment fragment(Activity activity, String name) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Matches by simple class name and returns the first match in the support fragment
            // manager's list, or null when there is none.
            if (fragment.getClass().getSimpleName().equals(name)) {
                return fragment;
            }
        }
        return null;
    }

    /** Waits for a dialog showing the message, and taps its button. */
    private static void answerDialog(String message, String button) {
        // A one-element array lets the lambda hand the found dialog out to this method.
        Dialog[] shown = new Dialog[1];
        AppDriver.waitFor("a dialog saying " + message, () -> {
            // Scans every dialog Robolectric has shown. Each pass overwrites the slot, so the last
            // dialog that is still showing and has the message wins.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), message) != null) {
                    shown[0] = dialog;
                }
            }
            return shown[0] != null;
        });
        // The button is looked up by its label inside the same dialog's window.
        View tapped = withText(shown[0].getWindow().getDecorView(), button);
        assertTrue("no " + button + " in the dialog", tapped != null);
        tapped.performClick();
        // This wait is met at once. It gives the button's work a turn before the test goes on.
        AppDriver.waitFor("the button's work", () -> true);
    }

    private static View withText(View view, String text) {
        // contentEquals compares the whole text against any CharSequence, spanned text included.
        // The search runs depth first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
