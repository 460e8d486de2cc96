/*
 * Robolectric tests drive the home screen end to end through AppDriver, which brings a server up
 * before each test and takes it down after, so every test starts from the same member data. A test
 * reaches the main screen by logging in with loginAs, by continuing as a guest from the login
 * screen, or through launchAndLogIn, which starts at the launch activity with a chosen intent.
 * Assertions read the flattened screen text, view states, the fragment in fragmentContainer, the
 * selected item of MainScreenActivity's static bottomNavigationView, and the intents the activity
 * started. Looper time is advanced by settle, and started intents are taken one at a time by
 * nextStarted.
 */
package com.pelvotro.fepblue.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.pelvotro.fepblue.testing.AppDriver.clickText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.LaunchActivity;
import com.pelvotro.fepblue.activity.LocationPromptActivity;
import com.pelvotro.fepblue.activity.MemberIdCardActivity;
import com.pelvotro.fepblue.activity.UserLoginActivity;
import com.pelvotro.fepblue.communication.CommunicationActivity;
import com.pelvotro.fepblue.getcare.GetCareFragment;
import com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment;
import com.pelvotro.fepblue.incentives.IncentivesFragment;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.pelvotro.fepblue.myplan.MyPlanFragment;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.member.state.AppSession;

/** Home screen jobs: the dashboard, its quick links, the tabs, the badge, the tour, push links, rating. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        // Each test gets a fresh server so the unread counts, tour progress and plan figures it
        // sees come from the same starting data.
        AppDriver.startServer();
    }

    @After
    public void tearDown() {
        AppDriver.stopServer();
    }

    @Test
    public void dashboardGreetsTheMemberWithTheBenefitsSummary() {
        // loginAs returns the screen that login leads to; for Jane that is the main screen with
        // Home showing.
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);

        String screen = AppDriver.screenText(main);
        assertTrue(screen, screen.contains("Welcome, Jane"));
        // Only the prefix is checked; the rest of the line is not compared.
        assertTrue(screen, screen.contains("Updated "));
        // The deductible block must appear as consecutive lines of screen text, and its figures
        // agree: a limit of 700 less 425 met leaves 275 remaining.
        assertTrue(screen, screen.contains("Family deductible\nLimit: $700\nMet: $425\nRemaining: $275"));
        assertTrue(screen, screen.contains("Family out-of-pocket maximum"));
    }

    @Test
    public void loggedOutHomeOffersLoginWithoutMemberLinksOrIncentives() {
        Activity login = AppDriver.start(UserLoginActivity.class);
        // The click result is asserted so that a missing guest button fails here instead of
        // leaving the test on the login screen.
        assertTrue(clickText(login.getWindow().getDecorView(), "Continue without logging in"));
        MainScreenActivity main = (MainScreenActivity) AppDriver.follow(login);

        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home_dashboard_logged_out).getVisibility());
        assertFalse(main.findViewById(R.id.ll_member_card).isEnabled());
        assertFalse(main.findViewById(R.id.ll_claims).isEnabled());
        assertFalse(main.findViewById(R.id.ll_nurse_line).isEnabled());
        // The bottom menu returns null for an item it does not contain, so null means the guest
        // gets no Incentives tab at all, not a hidden one.
        assertNull(MainScreenActivity.bottomNavigationView.getMenu().findItem(R.id.navigation_incentives));

        main.findViewById(R.id.btn_login).performClick();
        // nextStarted takes the intent off the started queue, so the next check in a test sees
        // only later starts.
        assertEquals(UserLoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void quickLinksOpenTheirScreens() {
        FragmentActivity main = (FragmentActivity) AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);

        main.findViewById(R.id.ll_member_card).performClick();
        assertEquals(MemberIdCardActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        main.findViewById(R.id.ll_nurse_line).performClick();
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getDataString().startsWith("tel:"));

        main.findViewById(R.id.ll_find_provider).performClick();
        assertEquals(LocationPromptActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        main.findViewById(R.id.ll_with_communications).performClick();
        assertEquals(CommunicationActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        main.findViewById(R.id.ll_virtual_doctor).performClick();
        // The virtual doctor link switches tabs and replaces the fragment, so looper time must
        // pass before the container and the selected tab can be read.
        settle(300);
        assertTrue(shown(main) instanceof VirtualDoctorFragment);
        assertEquals(R.id.navigation_get_care, MainScreenActivity.bottomNavigationView.getSelectedItemId());

        // Home is selected again first, since the claims card belongs to the Home layout, which
        // the Get Care tab has replaced.
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        settle(300);
        main.findViewById(R.id.ll_claims).performClick();
        settle(300);
        assertTrue(shown(main) instanceof ClaimsFragment);
        assertEquals(R.id.navigation_benefits, MainScreenActivity.bottomNavigationView.getSelectedItemId());
    }

    @Test
    public void findProviderWithLocationAllowedOpensTheProviderSearchSignedIn() {
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        // the member allowed location on an earlier visit
        Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // With permission granted and the pre-ask already marked as shown, the tap skips the
        // location prompt and goes straight to the leaving-the-app dialog.
        AppSession.putStringPref("UserLocationService.locationPermPreaskShown", "true");

        main.findViewById(R.id.ll_find_provider).performClick();
        // The condition both finds the dialog and clicks Continue, so the wait ends only once the
        // click has actually happened.
        AppDriver.waitFor("the leaving-the-app question", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && clickText(dialog.getWindow().getDecorView(), "Continue");
        });
        Intent browser = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().contains("/web/guest/masignin?ftk="));
        // The ssoURL parameter is URL-encoded: %3A%2F%2F stands for "://".
        assertTrue(browser.getDataString(), browser.getDataString().contains("ssoURL=https%3A%2F%2Fsso.portal.example"));
    }

    @Test
    public void bottomTabsSwitchSections() {
        FragmentActivity main = (FragmentActivity) AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        assertTrue(shown(main) instanceof HomeFragment);

        // tabs and screens are parallel arrays, so tab i must show screens[i]; the list ends on
        // Home so the final check sees the greeting again.
        int[] tabs = {R.id.navigation_benefits, R.id.navigation_get_care, R.id.navigation_incentives,
                R.id.navigation_more, R.id.navigation_home};
        Class<?>[] screens = {MyPlanFragment.class, GetCareFragment.class, IncentivesFragment.class,
                MoreFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            MainScreenActivity.bottomNavigationView.setSelectedItemId(tabs[i]);
            settle(300);
            // getClass is compared exactly, so a subclass of the expected fragment would fail
            // here.
            assertEquals(screens[i], shown(main).getClass());
        }
        assertTrue(AppDriver.screenText(main).contains("Welcome, Jane"));
    }

    @Test
    public void dependentUnder18HasNoIncentivesTabAndNothingUnreadShowsNoCount() {
        // This member is a dependent under 18, whose main screen drops the Incentives tab but
        // keeps More.
        Activity main = AppDriver.loginAs("emma.doe", "Kite*Rain37");

        assertTrue(AppDriver.screenText(main).contains("Welcome, Emma"));
        assertNull(MainScreenActivity.bottomNavigationView.getMenu().findItem(R.id.navigation_incentives));
        assertNotNull(MainScreenActivity.bottomNavigationView.getMenu().findItem(R.id.navigation_more));
        // nothing unread: no count on the Home tab or the messages card
        View homeTab = MainScreenActivity.bottomNavigationView.findViewById(R.id.navigation_home);
        // The count is INVISIBLE rather than GONE, so a check for GONE would fail even though
        // nothing shows.
        assertEquals(View.INVISIBLE, homeTab.findViewById(R.id.tvCommunicationCounts).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_with_communications)
                .findViewById(R.id.tvCommunicationCounts).getVisibility());
    }

    @Test
    public void homeTabAndMessagesCardShowTheUnreadCount() {
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);

        View homeTab = MainScreenActivity.bottomNavigationView.findViewById(R.id.navigation_home);
        TextView badge = homeTab.findViewById(R.id.tvCommunicationCounts);
        // Jane's data has three unread messages, and the same number must appear on the tab badge
        // and on the messages card.
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        TextView card = main.findViewById(R.id.ll_with_communications).findViewById(R.id.tvCommunicationCounts);
        assertEquals("3", card.getText().toString());
    }

    @Test
    public void productTourCardOpensItsTargetOrIsDismissedForGood() {
        // An empty intent stands for a plain app start with no push payload.
        FragmentActivity main = launchAndLogIn(new Intent());
        // The tour dialog comes up only after a delay, so 1.5 s of looper time (15 steps of 100
        // ms) is run before the dialog is read.
        settle(1500);
        Dialog tour = ShadowDialog.getLatestDialog();
        assertTrue(tour.isShowing());
        // a card without a show limit is left out
        assertEquals("Your ID card, anytime", ((TextView) tour.findViewById(R.id.ptTitle)).getText().toString());
        assertEquals(R.drawable.ic_pt_member_id, Shadows.shadowOf(
                ((ImageView) tour.findViewById(R.id.ptIcon)).getDrawable()).getCreatedFromResId());
        // "Show me" opens the card's own target, here the ID card screen.
        tour.findViewById(R.id.ptShowMe).performClick();
        assertEquals(MemberIdCardActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // the next start of the app shows the next card; "not now" retires it
        AppSession.clearSession();
        main = launchAndLogIn(new Intent());
        settle(1500);
        tour = ShadowDialog.getLatestDialog();
        assertEquals("Track your claims", ((TextView) tour.findViewById(R.id.ptTitle)).getText().toString());
        // "Not now" is expected to close the dialog and retire this card, so the third launch
        // shows a different one.
        tour.findViewById(R.id.ptDismiss).performClick();
        settle(100);
        assertFalse(tour.isShowing());

        AppSession.clearSession();
        main = launchAndLogIn(new Intent());
        settle(1500);
        tour = ShadowDialog.getLatestDialog();
        assertEquals("Get care your way", ((TextView) tour.findViewById(R.id.ptTitle)).getText().toString());
        // this card names no icon
        assertEquals(View.GONE, tour.findViewById(R.id.ptIcon).getVisibility());
    }

    /** A tab tapped before the tour's second is up leaves the tour for the next visit to Home. */
    @Test
    public void leavingHomeAtOnceHoldsTheTourBack() {
        FragmentActivity main = launchAndLogIn(new Intent());
        // The tab is switched before any looper time passes, so the tour's delayed step finds Home
        // already gone.
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_more);
        settle(1500);
        assertTrue(shown(main) instanceof MoreFragment);
        // "PT" is the tag the tour fragment would carry; null shows it was never added.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PT"));
    }

    /** With Remote Config's teladoc_disabled set: Home shows the urgent-care card in place of the virtual doctor. */
    @Test
    public void teladocDisabledShowsUrgentCareInPlaceOfTheVirtualDoctor() throws IOException {
        // A temporary JSON file holds the Remote Config values, and the system property points the
        // app at that file for this test only.
        Path values = Files.createTempFile("remoteconfig", ".json");
        Files.writeString(values, "{\"teladoc_disabled\": \"true\"}");
        System.setProperty("remoteconfig.data", values.toString());
        try {
            FragmentActivity main = launchAndLogIn(new Intent());

            String screen = AppDriver.screenText(main);
            assertTrue(screen, screen.contains("Urgent Care") && !screen.contains("Virtual Doctor"));
        } finally {
            // The property is cleared and the file deleted even when an assertion fails, so later
            // tests see the default config.
            System.clearProperty("remoteconfig.data");
            Files.delete(values);
        }
    }

    @Test
    public void pushNotificationLinkOpensItsScreenAfterLogin() {
        // The two google.* extras make the launch intent look like a delivered push message, and
        // deepLink names the screen to open after login.
        Intent push = new Intent()
                .putExtra("google.sent_time", 1L)
                .putExtra("google.message_id", "m1")
                .putExtra("deepLink", "updateIDCard");
        FragmentActivity main = launchAndLogIn(push);

        assertEquals(MemberIdCardActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The stored link is reset to an empty string once used; the default "x" tells a cleared
        // value apart from a missing key.
        assertEquals("", AppSession.getStringPref("Notifications.deepLink", "x"));
    }

    @Test
    public void pushLinkWhileLoggedOutAsksForLoginOnce() {
        // A link is left pending as if a push had arrived while the member was logged out.
        AppSession.putStringPref("Notifications.deepLink", "financialDashboard");
        Activity login = AppDriver.start(UserLoginActivity.class);
        assertTrue(clickText(login.getWindow().getDecorView(), "Continue without logging in"));
        Activity main = AppDriver.follow(login);
        // With a link pending, even the guest main screen sends the member on to the login screen.
        assertEquals(UserLoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        login = AppDriver.start(UserLoginActivity.class);
        assertTrue(clickText(login.getWindow().getDecorView(), "Continue without logging in"));
        main = AppDriver.follow(login);
        settle(300);
        // On the second guest visit nothing is started, because the first visit already used up
        // the pending link's login request.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rateAppAskedOnTheSecondLoginAfterAPageWasViewed() {
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        // On the first login no rate dialog appears, even though the member has not yet viewed a
        // page.
        assertNull(rateDialog(main));
        // Opening the ID card counts as the page view that makes the next login eligible for the
        // rate question.
        main.findViewById(R.id.ll_member_card).performClick();
        assertEquals(MemberIdCardActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        View rate = rateDialog(main);
        assertNotNull(rate);
        // the "Yes" button leads to the store
        ArrayList<View> yes = new ArrayList<>();
        // The Yes button is matched by its content description, not its visible text.
        rate.findViewsWithText(yes, "Yes", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        yes.get(0).performClick();
        Intent store = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id="));

        // answered once, never asked again
        main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        // Two more logins are run, so neither the third nor the fourth login asks again after the
        // question was answered.
        main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        assertNull(rateDialog(main));
    }

    /**
     * Marks the app as already run and then logs Jane in from the launch activity with the given
     * intent. commit writes the flag synchronously, so LaunchActivity reads false and skips its
     * first-run path.
     */
    private static FragmentActivity launchAndLogIn(Intent intent) {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("FEPBluePrefs", android.content.Context.MODE_PRIVATE)
                .edit().putBoolean("DataService.appFirstRun", false).commit();
        // The launch activity is expected to hand off to the login screen; the cast fails the test
        // if it starts anything else.
        Activity login = AppDriver.follow(AppDriver.start(LaunchActivity.class, intent));
        return (FragmentActivity) AppDriver.loginAs((UserLoginActivity) login, AppDriver.JANE, AppDriver.JANE_PASSWORD);
    }

    /**
     * Gives the screen 300 ms and then returns the rate dialog's view, or null when no fragment
     * with that tag was added. The dialog lives in the framework fragment manager, not the support
     * one.
     */
    private static View rateDialog(Activity main) {
        settle(300);
        android.app.Fragment dialog = main.getFragmentManager().findFragmentByTag("fep_rate_dialog");
        return dialog == null ? null : dialog.getView();
    }

    /**
     * Returns whatever fragment currently occupies fragmentContainer; it is null if nothing has
     * been added yet.
     */
    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Waits until the activity has started something and returns that intent, removing it from the
     * queue. The one-element array lets the lambda hand its result back out.
     */
    private static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        AppDriver.waitFor("a screen started from " + activity.getClass().getSimpleName(), () -> {
            next[0] = Shadows.shadowOf(activity).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Runs the main looper in 100 ms steps until at least millis has passed; 300 gives 3 steps,
     * and 150 rounds up to 2 steps (200 ms).
     */
    private static void settle(long millis) {
        for (long waited = 0; waited < millis; waited += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                // A short real sleep in each step gives other threads, such as server responses,
                // time to post their results to the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so an interrupt is not lost; the loop itself
                // still runs to the end.
                Thread.currentThread().interrupt();
            }
        }
    }
}
