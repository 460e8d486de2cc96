/*
 * Walks an account-less member through registration: the primer from the login screen, personal
 * details, one of three identity checks, email, username and password, terms, remember-device and
 * the final screen, then a login with the new credentials. Each to... helper extends the one
 * before it, so every test reaches its step by replaying the earlier steps against a fresh server.
 * Steps are fragments, found by simple class name through nested child fragment managers and read
 * only once resumed, because steps replace each other asynchronously. Error dialogs are found
 * through Robolectric's list of shown dialogs and closed by their button text.
 */
package com.pelvotro.fepblue.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.LaunchActivity;
import com.pelvotro.fepblue.activity.UserLoginActivity;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.pelvotro.fepblue.registration.primer.RegistrationPrimerActivity;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.member.state.AppSession;
import app.mobile.client.data.crypto.CryptoHelper;

/**
 * Registration jobs: a member without an account (Maria Lopez, member ID 10000004, born
 * 09/30/1975, CSR PIN 552211, mailed PIN 86420, claim 2026301000401 of 07/16/2026) registers from
 * the login screen through the five steps, against the stand-in server, and logs in as the new user.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest {

    /**
     * Member ID of the member without an account, used by every path that should succeed.
     */
    private static final String MEMBER_ID = "10000004";

    @Before
    public void setUp() {
        AppDriver.startServer();
        // Stores the first-run flag as false before any activity starts. commit writes
        // synchronously, so the launch in each test already sees the value.
        RuntimeEnvironment.getApplication().getSharedPreferences("FEPBluePrefs", 0).edit()
                .putBoolean("DataService.appFirstRun", false).commit();
    }

    @After
    public void tearDown() {
        AppDriver.stopServer();
    }

    @Test
    public void startCreatingAnAccountFromTheLoginScreen() {
        Activity primer = openPrimer();
        assertTrue(AppDriver.screenText(primer).contains("Register for an account"));

        primer.findViewById(R.id.btnNext).performClick();
        Activity registration = AppDriver.follow(primer);
        assertTrue(registration instanceof RegistrationActivity);
        // The registration screen opens on the personal-information step, whose title comes from
        // the app's own string resource.
        assertTrue(AppDriver.screenText(registration).contains(registration.getString(R.string.nr_personal_info_title)));

        // The primer's Cancel goes back to the login screen.
        primer.findViewById(R.id.tvCancel).performClick();
        assertTrue(AppDriver.follow(primer) instanceof UserLoginActivity);
    }

    @Test
    public void enterPersonalDetailsWrongOrEmptyRefused() {
        Activity registration = openRegistration();
        // A four-digit member ID fails the local format check, showing the input error and keeping
        // Next off.
        enterPersonalDetails(registration, "1234", "Maria", "Lopez", "09/30/1975");
        assertEquals(View.VISIBLE, view(registration, "PersonalInfoFragment", R.id.inputError).getVisibility());
        assertFalse(view(registration, "PersonalInfoFragment", R.id.btnNext).isEnabled());

        // An empty last name keeps Next off even though every other field is valid.
        enterPersonalDetails(registration, MEMBER_ID, "Maria", "", "09/30/1975");
        assertFalse(view(registration, "PersonalInfoFragment", R.id.btnNext).isEnabled());

        // A last name one letter off passes the local checks, reaches the server and comes back as
        // an incorrect-information dialog.
        enterPersonalDetails(registration, MEMBER_ID, "Maria", "Lopes", "09/30/1975");
        tap(view(registration, "PersonalInfoFragment", R.id.btnNext));
        closeDialog(registration, R.string.nr_err_incorrect_info_title, R.string.nr_err_incorrect_info_agree);

        // The details of a member who already has an account bring the account-exists dialog
        // instead.
        enterPersonalDetails(registration, "10000001", "Jane", "Doe", "04/12/1980");
        tap(view(registration, "PersonalInfoFragment", R.id.btnNext));
        closeDialog(registration, R.string.nr_err_account_exists_title, R.string.nr_err_account_exists_disagree);

        enterPersonalDetails(registration, MEMBER_ID, "Maria", "Lopez", "09/30/1975");
        tap(view(registration, "PersonalInfoFragment", R.id.btnNext));
        // Once the options step is found, its root view covers the whole window, so all three
        // option texts can be searched together.
        View options = view(registration, "VerificationOptionsFragment", R.id.btnCsrPin).getRootView();
        assertTrue(text(options).contains("Get a PIN from Customer Service"));
        assertTrue(text(options).contains("Use the PIN we mail to you"));
        assertTrue(text(options).contains("Use an Explanation of Benefits"));
    }

    @Test
    public void verifyIdentityByCustomerServicePin() {
        Activity registration = toIdentityOptions();
        tap(view(registration, "VerificationOptionsFragment", R.id.btnCsrPin));
        EditText pin = (EditText) view(registration, "CsrVerificationFragment", R.id.etCsrPin);
        View verify = view(registration, "CsrVerificationFragment", R.id.btnVerifyOption);
        // Verify stays disabled while the PIN field is empty.
        assertFalse(verify.isEnabled());

        pin.setText("111111");
        tap(verify);
        // A wrong six-digit PIN is refused by the server with the incorrect-information dialog.
        closeDialog(registration, R.string.nr_err_incorrect_info_title, R.string.nr_err_incorrect_info_agree);

        pin.setText("552211");
        tap(verify);
        assertOnEmailStep(registration);
    }

    @Test
    public void verifyIdentityByMailedPin() {
        Activity registration = toIdentityOptions();
        tap(view(registration, "VerificationOptionsFragment", R.id.btnMailedPin));
        ((EditText) view(registration, "MailPinVerificationFragment", R.id.etMailedPin)).setText("86420");
        tap(view(registration, "MailPinVerificationFragment", R.id.btnVerifyOption));
        assertOnEmailStep(registration);
    }

    @Test
    public void verifyIdentityByClaimNumber() {
        Activity registration = toIdentityOptions();
        tap(view(registration, "VerificationOptionsFragment", R.id.btnClaimNumber));
        ((EditText) view(registration, "EobVerificationFragment", R.id.etClaimNumber)).setText("2026301000401");
        ((EditText) view(registration, "EobVerificationFragment", R.id.nrDOS)).setText("07/16/2026");
        tap(view(registration, "EobVerificationFragment", R.id.btnVerifyOption));
        assertOnEmailStep(registration);
    }

    @Test
    public void enterAndVerifyEmail() {
        Activity registration = toEmailStep();
        EditText email = (EditText) view(registration, "VerifyEmailFragment", R.id.nrEmailAddress);
        View next = view(registration, "VerifyEmailFragment", R.id.btnNext);
        email.setText("maria.lopez@");
        // An address cut off after the @ shows the error and keeps Next off.
        assertEquals(View.VISIBLE, view(registration, "VerifyEmailFragment", R.id.inputError).getVisibility());
        assertFalse(next.isEnabled());

        email.setText("jane.doe@example.com");
        tap(next);
        // An address already tied to an account brings the email-exists dialog.
        closeDialog(registration, R.string.nr_err_email_exists_title, R.string.nr_err_email_exists_disagree);

        email.setText("maria.lopez@example.com");
        tap(next);
        assertTrue(view(registration, "CreateUserFragment", R.id.nrUserName).isShown());
    }

    @Test
    public void chooseUsernameAndPassword() {
        Activity registration = toCreateUserStep();
        TextView error = (TextView) view(registration, "CreateUserFragment", R.id.userNameError);
        TextView passwordRules = (TextView) view(registration, "CreateUserFragment", R.id.passwordInfo);
        View next = view(registration, "CreateUserFragment", R.id.btnNext);

        enterCredentials(registration, "ml", "Garden!Rose77");
        // The length rule is reported before any character rule.
        assertEquals("Use 3 or more characters", error.getText().toString());
        enterCredentials(registration, "maria.lopez", "Garden!Rose77");
        // A dot makes the username invalid. The underscore used later is accepted.
        assertEquals("Please enter a valid username", error.getText().toString());
        assertFalse(next.isEnabled());

        // A weak password shows the rules list.
        enterCredentials(registration, "maria_lopez", "garden");
        assertTrue(passwordRules.isShown());
        assertTrue(passwordRules.getText().toString().contains("8-16 characters"));
        assertTrue(passwordRules.getText().toString().contains("Both uppercase and lowercase letters"));
        assertTrue(passwordRules.getText().toString().contains("At least 1 number"));
        assertTrue(passwordRules.getText().toString().contains("At least 1 special character"));
        assertFalse(next.isEnabled());

        enterCredentials(registration, "maria_lopez", "Garden!Rose77");
        // Once the password meets every rule, both the rules text and the username error are
        // hidden.
        assertFalse(passwordRules.isShown());
        assertFalse(error.isShown());
        tap(next);
        assertTrue(view(registration, "TermsAndConditionsFragment", R.id.swAgreeTnC).isShown());
    }

    @Test
    public void acceptTermsAndConditions() {
        Activity registration = toTermsStep();
        View next = view(registration, "TermsAndConditionsFragment", R.id.btnNext);
        assertFalse(next.isEnabled());
        ((Switch) view(registration, "TermsAndConditionsFragment", R.id.swAgreeTnC)).setChecked(true);
        tap(next);
        String remember = "Remember this device so you do not have to verify it next time.";
        assertTrue(text(view(registration, "RememberDeviceFragment", R.id.swRememberDevice).getRootView()).contains(remember));

        // the remember-device step covers the terms: a tap where Next was reaches no Next beneath
        View steps = view(registration, "FinalStepsFragment", R.id.childFinalStepsContainer);
        // Both locations are in window coordinates, so subtracting the container's location gives
        // Next's offset inside it, and half of Next's size moves the point to its centre. For
        // example, a container at (0, 200) and Next at (40, 900), 300 by 100 in size, give a tap
        // at (190, 750).
        int[] step = new int[2];
        int[] at = new int[2];
        steps.getLocationInWindow(step);
        next.getLocationInWindow(at);
        // The tap goes to the container that now holds the remember-device step. If the step did
        // not block it, the Next below would push a second remember-device step.
        tapAt(steps, at[0] - step[0] + next.getWidth() / 2f, at[1] - step[1] + next.getHeight() / 2f);
        String shown = text(registration.getWindow().getDecorView());
        // The same text found at its first and last index means it appears exactly once on screen.
        assertEquals("one remember-device step", shown.indexOf(remember), shown.lastIndexOf(remember));
    }

    @Test
    public void rememberThisDeviceAndCreateTheAccount() {
        Activity registration = toTermsStep();
        ((Switch) view(registration, "TermsAndConditionsFragment", R.id.swAgreeTnC)).setChecked(true);
        tap(view(registration, "TermsAndConditionsFragment", R.id.btnNext));
        ((Switch) view(registration, "RememberDeviceFragment", R.id.swRememberDevice)).setChecked(true);
        tap(view(registration, "RememberDeviceFragment", R.id.btnFinish));

        TextView info = (TextView) view(registration, "CongratulationsFragment", R.id.tvVerifyEmailInfo);
        // The congratulations text masks the email's local part, keeping only its first and last
        // characters.
        assertTrue(info.getText().toString().contains("m****z@example.com"));
        String kept = AppSession.getStringPref("StepUpBaseFragment.rememberMeToken", "");
        // With remember-device on, a token is stored in preferences in encrypted form, and
        // decrypting it must give something non-empty.
        assertFalse(CryptoHelper.decrypt(kept).isEmpty());
    }

    @Test
    public void finishRegistrationAndLogInAsTheNewUser() {
        Activity registration = toTermsStep();
        ((Switch) view(registration, "TermsAndConditionsFragment", R.id.swAgreeTnC)).setChecked(true);
        tap(view(registration, "TermsAndConditionsFragment", R.id.btnNext));
        // Finish is tapped without turning on remember-device, a path the previous test does not
        // take.
        tap(view(registration, "RememberDeviceFragment", R.id.btnFinish));
        tap(view(registration, "CongratulationsFragment", R.id.btnFinish));

        UserLoginActivity login = (UserLoginActivity) AppDriver.follow(registration);
        // The wait ends once the login button exists in the new login screen's layout.
        AppDriver.waitFor("the login form", () -> login.findViewById(R.id.btn_login) != null);
        ((EditText) login.findViewById(R.id.et_username)).setText("maria_lopez");
        ((EditText) login.findViewById(R.id.et_password)).setText("Garden!Rose77");
        login.findViewById(R.id.btn_login).performClick();
        Activity main = AppDriver.follow(login);
        assertTrue(main instanceof MainScreenActivity);
        AppDriver.waitFor("the home screen", () -> AppDriver.screenText(main).contains("Welcome, Maria"));
    }

    // --- the way through the steps

    private static Activity openPrimer() {
        UserLoginActivity login = (UserLoginActivity) AppDriver.follow(AppDriver.start(LaunchActivity.class));
        // Calls the login screen's sign-up handler directly with no view, the way its button
        // would.
        login.onSignUpUserBtnClick(null);
        Activity primer = AppDriver.follow(login);
        assertTrue(primer instanceof RegistrationPrimerActivity);
        return primer;
    }

    private static Activity openRegistration() {
        Activity primer = openPrimer();
        primer.findViewById(R.id.btnNext).performClick();
        return AppDriver.follow(primer);
    }

    private static Activity toIdentityOptions() {
        Activity registration = openRegistration();
        enterPersonalDetails(registration, MEMBER_ID, "Maria", "Lopez", "09/30/1975");
        tap(view(registration, "PersonalInfoFragment", R.id.btnNext));
        return registration;
    }

    private static Activity toEmailStep() {
        Activity registration = toIdentityOptions();
        tap(view(registration, "VerificationOptionsFragment", R.id.btnCsrPin));
        ((EditText) view(registration, "CsrVerificationFragment", R.id.etCsrPin)).setText("552211");
        tap(view(registration, "CsrVerificationFragment", R.id.btnVerifyOption));
        assertOnEmailStep(registration);
        return registration;
    }

    private static Activity toCreateUserStep() {
        Activity registration = toEmailStep();
        ((EditText) view(registration, "VerifyEmailFragment", R.id.nrEmailAddress)).setText("maria.lopez@example.com");
        tap(view(registration, "VerifyEmailFragment", R.id.btnNext));
        return registration;
    }

    private static Activity toTermsStep() {
        Activity registration = toCreateUserStep();
        enterCredentials(registration, "maria_lopez", "Garden!Rose77");
        tap(view(registration, "CreateUserFragment", R.id.btnNext));
        return registration;
    }

    private static void enterPersonalDetails(Activity registration, String memberId, String first, String last, String dob) {
        ((EditText) view(registration, "PersonalInfoFragment", R.id.nrMemberIdNumber)).setText(memberId);
        ((EditText) view(registration, "PersonalInfoFragment", R.id.nrFirstName)).setText(first);
        ((EditText) view(registration, "PersonalInfoFragment", R.id.nrLastName)).setText(last);
        ((EditText) view(registration, "PersonalInfoFragment", R.id.nrDob)).setText(dob);
    }

    /** Types the username, then moves on to the password, which has the username's availability checked. */
    private static void enterCredentials(Activity registration, String username, String password) {
        EditText name = (EditText) view(registration, "CreateUserFragment", R.id.nrUserName);
        // Focus moves to the username and then to the password. Leaving the username field starts
        // its availability check, whose progress indicator the final wait watches until it is no
        // longer visible.
        name.requestFocus();
        name.setText(username);
        EditText secret = (EditText) view(registration, "CreateUserFragment", R.id.nrPassword);
        secret.requestFocus();
        secret.setText(password);
        View progress = view(registration, "CreateUserFragment", R.id.pbUsernameValidating);
        AppDriver.waitFor("the username check", () -> progress.getVisibility() != View.VISIBLE);
    }

    private static void assertOnEmailStep(Activity registration) {
        assertTrue(view(registration, "VerifyEmailFragment", R.id.nrEmailAddress).isShown());
    }

    // --- screen helpers

    private static void tap(View view) {
        // performClick would run a listener even on a disabled view, so enablement is asserted
        // first to keep the tap honest.
        assertTrue("enabled: " + view, view.isEnabled());
        view.performClick();
        AppDriver.waitFor("the tap's work", () -> true);
    }

    /** A finger's tap on the view at (x, y) in its own coordinates. */
    private static void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // DOWN at the current uptime and UP 50 ms later at the same point make a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.waitFor("the tap's work", () -> true);
    }

    private static View view(Activity activity, String fragmentName, int id) {
        // Polls until the named fragment is resumed, has a view and holds the id. A fragment that
        // has not finished replacing the previous step would return null or stale views.
        AppDriver.waitFor(fragmentName, () -> {
            Fragment fragment = fragment(activity, fragmentName);
            return fragment != null && fragment.isResumed() && fragment.getView() != null
                    && fragment.getView().findViewById(id) != null;
        });
        return fragment(activity, fragmentName).getView().findViewById(id);
    }

    private static Fragment fragment(Activity activity, String name) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), name);
    }

    /**
     * Depth-first over each fragment and then its child fragments. It returns the first added
     * fragment with the simple class name, or null when none is found. isAdded skips fragments
     * that are listed but already removed.
     */
    private static Fragment find(FragmentManager manager, String name) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getClass().getSimpleName().equals(name) && fragment.isAdded()) {
                return fragment;
            }
            Fragment child = find(fragment.getChildFragmentManager(), name);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Waits for a dialog showing the title, and closes it with the button. */
    private static void closeDialog(Activity activity, int titleId, int buttonId) {
        String title = activity.getString(titleId);
        String button = activity.getString(buttonId);
        // A one-element array lets the lambda store the found dialog, since a lambda can only
        // capture effectively final locals.
        Dialog[] shown = new Dialog[1];
        AppDriver.waitFor("a dialog titled " + title, () -> {
            // If several shown dialogs carry the title, the last one in the list is kept.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), title) != null) {
                    shown[0] = dialog;
                }
            }
            return shown[0] != null;
        });
        View tapped = withText(shown[0].getWindow().getDecorView(), button);
        assertTrue("no " + button + " in the dialog", tapped != null);
        tapped.performClick();
        // Waiting for the dialog to close keeps the next step from seeing it still on screen.
        AppDriver.waitFor("the dialog to close", () -> !shown[0].isShowing());
    }

    private static View withText(View view, String label) {
        // Unlike findViewsWithText, this needs the whole text to match exactly, including case.
        // The tree is searched depth-first and the first match is returned.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View view) {
        StringBuilder text = new StringBuilder();
        // A view that is not VISIBLE adds nothing and stops the descent, so text inside hidden
        // containers is left out.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Each TextView adds its text followed by a newline, and its children follow in layout
            // order, giving the line-per-view strings the assertions search.
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(text(group.getChildAt(i)));
            }
        }
        return text.toString();
    }
}
