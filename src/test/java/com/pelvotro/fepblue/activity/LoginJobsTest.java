/*
 * Runs the login flows of UserLoginActivity against the AppDriver server, started and stopped
 * around every test. Most tests open the screen with loginScreen, which waits for its asynchronous
 * set-up, fill the fields, press the login button, then either follow to the next activity or wait
 * for a dialog by its text. Dialogs are dismissed and ShadowDialog reset between attempts so the
 * next wait can only match a new dialog. Tests that stop and restart the server mid-test, and
 * goOffline which clears the active network, rely on what the app saved on the device surviving
 * that restart.
 */
package com.pelvotro.fepblue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelvotro.fepblue.testing.AppDriver.clickText;
import static com.pelvotro.fepblue.testing.AppDriver.viewText;
import static com.pelvotro.fepblue.testing.AppDriver.waitForDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.member.state.AppSession;
import app.ui.AppStrings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.pelvotro.fepblue.testing.AppDriver;

/** Login jobs on UserLoginActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void startServer() {
        AppDriver.startServer();
    }

    @After
    public void stopServer() {
        AppDriver.stopServer();
    }

    /** A login, then a launch once logged in: the main screen greets the member, and a new launch goes back there. */
    @Test
    public void logInShowsTheMainScreen() {
        // Logs in through the form and returns the activity the login screen went on to.
        Activity main = logIn(AppDriver.JANE, AppDriver.JANE_PASSWORD);

        assertTrue(main instanceof MainScreenActivity);
        AppDriver.waitFor("the greeting", () -> AppDriver.screenText(main).contains("Welcome, Jane"));
        // the glossaries are content kept in memory once fetched (an earlier test may have)
        assertTrue(AppSession.getHeaders().toString(), AppSession.getHeaders().entrySet().stream()
                .noneMatch(call -> "fail".equals(call.getValue()) && !call.getKey().startsWith("glossary")));

        // The first-run flag is written false so the new launch skips the welcome pages; with a
        // session in place it is then expected to reach the main screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("FEPBluePrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("DataService.appFirstRun", false).commit();
        assertTrue(AppDriver.follow(AppDriver.start(LaunchActivity.class)) instanceof MainScreenActivity);
    }

    /** An empty field is flagged on the field; a wrong password or an unknown user gets the login error. */
    @Test
    public void emptyFieldOrWrongPasswordGivesItsMessage() {
        UserLoginActivity login = loginScreen();
        type(login, AppDriver.JANE, "");
        // Calls the click handler directly with a null view; the missing password is reported with
        // setError on its field, not in a dialog.
        login.onLoginUserBtnClick(null);
        assertEquals("Enter your password", ((EditText) login.findViewById(R.id.et_password)).getError().toString());

        type(login, "", AppDriver.JANE_PASSWORD);
        login.onLoginUserBtnClick(null);
        assertEquals("Enter your username", ((EditText) login.findViewById(R.id.et_username)).getError().toString());

        // A known user with a wrong password and an unknown user must get the same dialog text.
        for (String user : new String[] {AppDriver.JANE, "nobody.here"}) {
            type(login, user, "wrong-password");
            login.findViewById(R.id.btn_login).performClick();
            Dialog dialog = waitForDialog("Your username or password is wrong. Try again.");
            assertTrue(viewText(dialog.getWindow().getDecorView()).contains("Login Error"));
            // Dismissing and resetting here keeps the next iteration's wait from matching this
            // dialog.
            ShadowDialog.getLatestDialog().dismiss();
            ShadowDialog.reset();
        }
        assertFalse(AppSession.isLoggedIn());
    }

    /** With "Save username" on, the next visit to login shows the username; off, it shows none. */
    @Test
    public void savedUsernameComesBack() {
        UserLoginActivity login = loginScreen();
        ((Switch) login.findViewById(R.id.switch_save_username)).setChecked(true);
        type(login, AppDriver.JANE, AppDriver.JANE_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // Following to the next screen lets the login finish before the server is restarted.
        AppDriver.follow(login);
        // The restart sits between the two visits, so the username shown next has to come from
        // what the app saved on the device.
        AppDriver.stopServer();
        AppDriver.startServer();

        UserLoginActivity again = loginScreen();
        assertEquals(AppDriver.JANE, ((EditText) again.findViewById(R.id.et_username)).getText().toString());
        assertTrue(((Switch) again.findViewById(R.id.switch_save_username)).isChecked());

        ((Switch) again.findViewById(R.id.switch_save_username)).setChecked(false);
        type(again, AppDriver.JANE, AppDriver.JANE_PASSWORD);
        again.findViewById(R.id.btn_login).performClick();
        AppDriver.follow(again);
        AppDriver.stopServer();
        AppDriver.startServer();

        UserLoginActivity third = loginScreen();
        assertEquals("", ((EditText) third.findViewById(R.id.et_username)).getText().toString());
    }

    /** Offline, the last login's credentials open the saved data; wrong ones three times lock it. */
    @Test
    public void offlineLoginUsesTheSavedCredentialsUntilThreeFailures() {
        // A first online login, which the offline logins below depend on.
        logIn(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        AppDriver.stopServer();
        AppDriver.startServer();
        // goOffline is called after each restart, before the offline phase that follows it.
        goOffline();

        Activity main = logIn(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        AppDriver.waitFor("the greeting", () -> AppDriver.screenText(main).contains("Welcome, Jane"));
        // The greeting alone would also show for an online login; this flag confirms the saved
        // data was used.
        assertTrue(AppSession.isLoggedInOffline());
        AppDriver.stopServer();
        AppDriver.startServer();
        goOffline();

        UserLoginActivity login = loginScreen();
        // Traced: attempts 0, 1 and 2 use a wrong password and get the first three messages;
        // attempt 3 uses the right password but still gets the expired message, because three
        // failures have locked the saved login.
        String[] messages = {"does not match the last successful login", "for the first time on this device",
                "your saved login has expired", "your saved login has expired"};
        for (int attempt = 0; attempt < 4; attempt++) {
            type(login, AppDriver.JANE, attempt < 3 ? "wrong-password" : AppDriver.JANE_PASSWORD);
            login.findViewById(R.id.btn_login).performClick();
            waitForDialog(messages[attempt]);
            ShadowDialog.getLatestDialog().dismiss();
            ShadowDialog.reset();
        }
        assertFalse(AppSession.isLoggedIn());
    }

    /** Offline with no login saved on this device (a fresh install), the login can't be made and says so. */
    @Test
    public void offlineLoginWithNothingSavedIsRefused() {
        // No login has been made in this test, so nothing is saved on the device when the network
        // is cleared.
        goOffline();
        UserLoginActivity login = loginScreen();
        type(login, AppDriver.JANE, AppDriver.JANE_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitForDialog("Login is not available right now");
        assertFalse(AppSession.isLoggedIn());
    }

    /** Continue without logging in opens the main screen logged out. */
    @Test
    public void continueWithoutLoggingInShowsTheGuestMainScreen() {
        UserLoginActivity login = loginScreen();
        clickText(login.getWindow().getDecorView(), "Continue without logging in");
        Activity main = AppDriver.follow(login);
        assertTrue(main instanceof MainScreenActivity);
        assertFalse(AppSession.isLoggedIn());
        // A guest sees this prompt on the main screen in place of plan details.
        assertTrue(AppDriver.screenText(main).contains("Log in to see your plan at a glance."));
    }

    /** Both parts of "Forgot Username? or Password?" open the member site's recovery page. */
    @Test
    public void forgotLinksOpenTheRecoveryPage() {
        UserLoginActivity login = loginScreen();
        TextView links = login.findViewById(R.id.tv_forgot_username_password);
        Spanned text = (Spanned) links.getText();
        // The text holds two clickable spans, one for each link, and both must open the same
        // recovery site.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            // Calls each span's onClick directly rather than touching the text.
            span.onClick(links);
            Intent browser = shadowOf(login).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://sso.portal.example/idp/startSLO.ping"));
        }
    }

    /** Each account problem the portal answers at login gets its dialog and way out. */
    @Test
    public void accountProblemsGetTheirDialogs() {
        UserLoginActivity login = loginScreen();
        // Columns are the username sent, the expected dialog text, and the button that opens a
        // browser, or null for a dialog with no such button.
        String[][] cases = {
                {"locked.out", "Your account is locked after too many failed tries.", "Reset Password"},
                {"password.expired", "Your password has expired. Reset it to log in.", "Reset Password"},
                {"terms.pending", "We have upgraded our security.", "Log in to MyBlue"},
                {"last.try", "One more failed try will lock your account.", null},
                {"busy.day", "The service is unavailable right now.", null},
                {"pat.quinn", "Your membership is no longer active.", null},
        };
        for (String[] problem : cases) {
            // The password is the same for every case; the username alone selects the portal's
            // answer.
            type(login, problem[0], "Old#Plan2019");
            login.findViewById(R.id.btn_login).performClick();
            Dialog dialog = waitForDialog(problem[1]);
            if (problem[2] != null) {
                assertTrue(clickText(dialog.getWindow().getDecorView(), problem[2]));
                Intent browser = shadowOf(login).getNextStartedActivity();
                // The username is given as the message, so a failure names the case.
                assertEquals(problem[0], Intent.ACTION_VIEW, browser.getAction());
            }
            dialog.dismiss();
            ShadowDialog.reset();
        }
        assertFalse(AppSession.isLoggedIn());

        // This user gets the update screen instead of a dialog.
        type(login, "old.app", "any");
        login.findViewById(R.id.btn_login).performClick();
        Activity update = AppDriver.follow(login);
        assertTrue(update instanceof AppUpdateAvailableActivity);
        assertTrue(AppDriver.screenText(update).contains("A new version of this app is available."));
        // A null from findFragmentByTag means no login error dialog was added under the tag
        // fep_alert_dialog before the update screen opened.
        assertNull("no login error behind the update screen", login.getFragmentManager().findFragmentByTag("fep_alert_dialog"));
    }

    /** A login screen and a main screen that the system recreates from saved state still work. */
    @Test
    public void recreatedScreensStillWork() {
        // setup() runs the activity through create, start and resume; recreate() then destroys it
        // and builds a new one from the saved instance state.
        ActivityController<UserLoginActivity> login = Robolectric.buildActivity(UserLoginActivity.class).setup();
        // The login is made on the recreated instance, not the original one.
        Activity main = AppDriver.loginAs(login.recreate().get(), AppDriver.JANE, AppDriver.JANE_PASSWORD);
        assertTrue(main instanceof MainScreenActivity);

        // A main screen built and then recreated on its own, with no intent from a login, must
        // still switch tabs.
        Activity recreated = Robolectric.buildActivity(MainScreenActivity.class).setup().recreate().get();
        ((BottomNavigationView) recreated.findViewById(R.id.navigation_fep)).setSelectedItemId(R.id.navigation_more);
        AppDriver.waitFor("the More tab", () -> AppDriver.screenText(recreated).contains("Log Out"));
    }

    /** The announcement the remote id names shows over login; close, link, do not show again. */
    @Test
    public void preLoginAnnouncementIsShownAndActedOn() {
        try {
            // AppStrings.value chooses which announcement the login screen shows; it is set back
            // to null in finally so later tests see none.
            AppStrings.value = "OPEN_SEASON";
            UserLoginActivity login = loginScreen();
            Dialog sheet = waitForDialog("Review your coverage for next year before the deadline.");
            assertTrue(clickText(sheet.getWindow().getDecorView(), "Learn more"));
            Dialog leaving = waitForDialog("You are about to open a website that is not part of this app.");
            assertTrue(clickText(leaving.getWindow().getDecorView(), "Continue"));
            assertEquals("https://www.plan.example/open-season", shadowOf(login).getNextStartedActivity().getDataString());
            // Continuing from the leaving-the-app dialog has also closed the announcement.
            assertFalse(sheet.isShowing());

            AppStrings.value = "SYSTEM_MAINTENANCE";
            // The login-in-progress flag is cleared before each new login screen here, and again
            // in finally so later tests do not inherit it.
            AppSession.setLoginInProgress(false);
            ShadowDialog.reset();
            loginScreen();
            sheet = waitForDialog("Some features may be unavailable");
            ((Switch) sheet.findViewById(R.id.switchDonotShowAgain)).setChecked(true);
            assertTrue(clickText(sheet.getWindow().getDecorView(), "OK"));
            assertFalse(sheet.isShowing());

            AppSession.setLoginInProgress(false);
            ShadowDialog.reset();
            loginScreen();
            // On the third visit, no dialog shown since the reset may hold the maintenance text.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                assertFalse(viewText(shown.getWindow().getDecorView()).contains("Some features may be unavailable"));
            }
        } finally {
            AppStrings.value = null;
            AppSession.setLoginInProgress(false);
        }
    }

    /** A call refused with the token message says the session timed out and leads back to login. */
    @Test
    public void timedOutSessionLeadsBackToLogin() {
        Activity main = logIn(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        AppDriver.waitFor("the home tiles", () -> AppDriver.screenText(main).contains("Claims"));
        // From here the server refuses calls with the token message, so the next data call brings
        // up the timeout dialog.
        AppDriver.expireSessions();

        main.findViewById(R.id.ll_claims).performClick();
        AppDriver.waitFor("the claims", () -> AppDriver.screenText(main).contains("Riverside Family Medicine"));
        // The claim row is found by its text; tap delivers touch events at the text's center, so
        // whichever view handles touches at that point gets them.
        tap(findText(main.getWindow().getDecorView(), "Riverside Family Medicine"));
        AppDriver.waitFor("the claim", () -> main.findViewById(R.id.btnViewEob) != null);
        main.findViewById(R.id.btnViewEob).performClick();
        // The call made for the explanation of benefits is refused, which brings up this dialog.
        Dialog timedOut = waitForDialog("Your session has timed out. Log in again to continue.");
        assertTrue(clickText(timedOut.getWindow().getDecorView(), "OK"));

        // After OK, the main screen is expected to have started the login screen with the session
        // cleared.
        Activity login = AppDriver.follow(main);
        assertTrue(login instanceof UserLoginActivity);
        assertFalse(AppSession.isLoggedIn());
        type(login, AppDriver.JANE, AppDriver.JANE_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppDriver.follow(login) instanceof MainScreenActivity);

        ShadowDialog.reset();
        // Started with the sessionTimedOut extra, the login screen must show a Login Required
        // dialog as it opens.
        AppDriver.start(UserLoginActivity.class, new Intent().putExtra("sessionTimedOut", true));
        assertTrue(viewText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Login Required"));
    }

    /** When the benefits and wellness-card calls fail at login, Try Again loads them. */
    @Test
    public void tryAgainLoadsTheDataThatFailed() {
        // setUnavailable(true, ...) makes the two named calls fail during the login; the matching
        // call with false below makes them answer again.
        AppDriver.setUnavailable(true, "get-member-benefits-data", "get-member-wellness-card-data");
        Activity main = logIn(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        AppDriver.waitFor("the failed dashboard", () -> AppDriver.screenText(main).contains("Your dashboard could not be loaded."));
        assertFalse(AppDriver.screenText(main).contains("Family deductible"));

        AppDriver.setUnavailable(false, "get-member-benefits-data", "get-member-wellness-card-data");
        main.findViewById(R.id.btn_try_again).performClick();
        AppDriver.waitFor("the dashboard", () -> AppDriver.screenText(main).contains("Family deductible"));
        assertFalse(AppDriver.screenText(main).contains("Your dashboard could not be loaded."));
        // After Try Again the headers map records the benefits call as a success.
        assertEquals("success", AppSession.getHeaders().get("memberBenefits"));
    }

    // ---------------------------------------------------------------------------------------------

    /** Opens the login screen and waits until its views are set up (after the announcement fetch). */
    private static UserLoginActivity loginScreen() {
        UserLoginActivity login = AppDriver.start(UserLoginActivity.class);
        // The forgot-links text is set as a Spanned only at the end of the screen's set-up, so it
        // is used as the sign that set-up has finished.
        TextView links = login.findViewById(R.id.tv_forgot_username_password);
        AppDriver.waitFor("the login views", () -> links.getText() instanceof Spanned);
        return login;
    }

    /**
     * Returns whatever activity the login screen went on to; callers check its type themselves.
     */
    private static Activity logIn(String user, String password) {
        UserLoginActivity login = loginScreen();
        type(login, user, password);
        login.findViewById(R.id.btn_login).performClick();
        return AppDriver.follow(login);
    }

    /**
     * Both fields are always written, so an empty string clears a field left from an earlier
     * attempt.
     */
    private static void type(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
    }

    /**
     * Clearing the active network info makes the app's connectivity checks report no network.
     */
    private static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string in
     * child order, or null when none does; contentEquals compares the characters, so styled text
     * still matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap on the view, delivered to the window as touch events. */
    private static void tap(View view) {
        // getLocationInWindow gives the view's top-left in window coordinates; adding half the
        // size gives its center, so a view at (0, 200) sized 400 by 100 is tapped at (200, 250).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Both events share the same down time; the up event comes 50 ms later, short enough to
        // count as a tap, not a long press.
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Dispatching from the root lets the view hierarchy route the events to the view under
        // that point.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The click that an up event triggers can be posted to the main looper rather than run at
        // once, so idling the looper runs it before the test goes on.
        ShadowLooper.idleMainLooper();
    }
}
