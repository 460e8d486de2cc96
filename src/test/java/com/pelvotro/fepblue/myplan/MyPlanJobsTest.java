/*
 * Exercises the My Plan tab: its hub tiles, the logged-out state, the enrollment roster, a
 * member's details, and editing them, each test against a fresh local server. The helpers chain
 * together: myPlan logs in and selects the tab, member opens the enrollment tile and clicks the
 * roster row with the matching name, and tests then read the whole screen through
 * AppDriver.screenText. touch stands in for a real finger wherever a disabled view must ignore the
 * tap, while performClick runs a listener regardless. Most actions are followed by idle or a
 * waitFor so posted and asynchronous work settles before assertions.
 */
package com.pelvotro.fepblue.myplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.UserLoginActivity;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.member.state.AppSession;

/** My plan jobs: the hub, while logged out, the family roster, a member's enrollment info and editing it. */
@RunWith(RobolectricTestRunner.class)
public class MyPlanJobsTest {

    @Before
    public void setUp() {
        AppDriver.startServer();
    }

    @After
    public void tearDown() {
        idle(); // lets ButterKnife's click debouncer enable clicks again for the next test
        AppDriver.stopServer();
    }

    private static void idle() {
        AppDriver.waitFor("the main looper", () -> true);
    }

    private static void tab(int item) {
        // The bottom bar is reached through a static field of MainScreenActivity rather than
        // through an activity instance. The idle lets the tab switch and its content load run.
        MainScreenActivity.bottomNavigationView.setSelectedItemId(item);
        idle();
    }

    /** Logs Jane in and opens My Plan from the bottom bar. */
    private static Activity myPlan() {
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        tab(R.id.navigation_benefits);
        return main;
    }

    /** My Plan → Enrollment tile → the roster → the row of the named member. */
    private static Activity member(String name) {
        // Convenience for the default member. The overload below takes an already logged-in main
        // screen for other members.
        return member(myPlan(), name);
    }

    private static Activity member(Activity main, String name) {
        // A real touch, not performClick, so a disabled enrollment tile would open nothing and the
        // name search below would fail.
        touch(main.findViewById(R.id.myPlanEnrollment));
        RecyclerView roster = main.findViewById(R.id.rvMemberRoster);
        // Only rows that are currently laid out are children of the RecyclerView. A member further
        // down than the visible area is not found and the AssertionError is raised.
        for (int i = 0; i < roster.getChildCount(); i++) {
            View row = roster.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_member_roster_name)).getText().toString())) {
                // The click goes to the row's foreground view, not to the row itself.
                row.findViewById(R.id.view_foreground_member_roster).performClick();
                idle();
                return main;
            }
        }
        throw new AssertionError("no roster row for " + name);
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static void saveAndWait(Activity main, String expected) {
        main.findViewById(R.id.btnMemberEditSave).performClick();
        // Polls until the expected message appears anywhere on screen. The message also serves as
        // the wait's label in a timeout report.
        AppDriver.waitFor(expected, () -> AppDriver.screenText(main).contains(expected));
    }

    /** Taps the button with this text in the app's alert dialog. */
    private static void tapDialogButton(Activity activity, String label) {
        // Assumes the alert dialog is already showing; the only caller waits for it first. Labels
        // match as case-insensitive substrings, and get(0) throws if no button matches.
        android.app.Fragment dialog = activity.getFragmentManager().findFragmentByTag("fep_alert_dialog");
        ArrayList<View> buttons = new ArrayList<>();
        ((DialogFragment) dialog).getDialog().getWindow().getDecorView().findViewsWithText(buttons, label, View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        idle();
    }

    /** A finger's tap: unlike performClick, a disabled view ignores it. */
    private static void touch(View view) {
        // DOWN at the current uptime and UP 10 ms later, both at (1, 1) inside the view. An
        // enabled clickable view turns the pair into a click, while a disabled one takes the
        // events without clicking.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static void tapText(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // Searches the whole window and clicks the first view whose text contains the string,
        // ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        idle();
    }

    @Test
    public void myPlanHubShowsTheTilesFromTheServerContent() {
        Activity main = myPlan();

        String screen = AppDriver.screenText(main);
        assertTrue(screen, screen.contains("Claims\nMedical and pharmacy claims and EOBs\n"));
        assertTrue(screen, screen.contains("Benefits\nWhat your plan covers\n"));
        assertTrue(screen, screen.contains("Financial dashboard\nDeductible, out-of-pocket and visit limits\n"));
        assertTrue(screen, screen.contains("Enrollment\nFamily members and enrollment changes\n"));
        // For a member whose coverage is active, the enrollment tile is enabled and the
        // pre-effective banner is gone.
        assertTrue(main.findViewById(R.id.myPlanEnrollment).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.tvPreEffective).getVisibility());
    }

    @Test
    public void preEffectiveMemberSeesTheBannerAndTilesThatDoNotOpen() {
        // This member's login lands on the pre-effective primer first, and Continue leads to the
        // main screen.
        Activity primer = AppDriver.loginAs("alex.kim", "Maple$Leaf9");
        primer.findViewById(R.id.btnContinue).performClick();
        Activity main = AppDriver.follow(primer);
        tab(R.id.navigation_benefits);

        String screen = AppDriver.screenText(main);
        assertTrue(screen, screen.contains("Coming soon: your Basic Option coverage starts"));
        assertTrue(screen, screen.contains("Enrollment\nFamily members and enrollment changes\n"));
        touch(main.findViewById(R.id.myPlanEnrollment));
        // The touch on the disabled tile opens no roster, so the roster title never appears.
        assertFalse(AppDriver.screenText(main).contains("Family Members"));
    }

    @Test
    public void myPlanWhileLoggedOutOffersTheLogin() {
        UserLoginActivity login = AppDriver.start(UserLoginActivity.class);
        // The wait ends once the login button reports disabled, which this test takes as the form
        // being ready.
        AppDriver.waitFor("the login form", () -> !login.findViewById(R.id.btn_login).isEnabled());
        tapText(login, "Continue without logging in");
        Activity main = AppDriver.follow(login);
        tab(R.id.navigation_benefits);

        String screen = AppDriver.screenText(main);
        assertTrue(screen, screen.contains("Log in to see your plan.\nLog In\n"));
        // Logged out, the hub shows only the login prompt and none of the member tiles.
        assertFalse(screen, screen.contains("Enrollment"));
        main.findViewById(R.id.btnLogin).performClick();
        Activity next = AppDriver.follow(main);
        assertEquals(UserLoginActivity.class, next.getClass());
        // Logging in from the screen that My Plan opened still reaches the home greeting.
        assertTrue(AppDriver.screenText(AppDriver.loginAs((UserLoginActivity) next, AppDriver.JANE, AppDriver.JANE_PASSWORD)).contains("Welcome, Jane"));
    }

    @Test
    public void enrollmentTileListsTheFamilyMembers() {
        Activity main = myPlan();
        touch(main.findViewById(R.id.myPlanEnrollment));

        String screen = AppDriver.screenText(main);
        assertTrue(screen, screen.contains("JANE DOE\nContract Holder\n04/12/1980\n"
                + "JOHN DOE\nSpouse\n07/22/1978\n"
                + "EMMA DOE\nDependent\n02/09/2014\n"));
        assertTrue(screen, screen.contains("Family Members"));
        RecyclerView roster = main.findViewById(R.id.rvMemberRoster);
        // The solid star marks the first row only. The second row keeps the star's space through
        // INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, roster.getChildAt(0).findViewById(R.id.iv_star_solid).getVisibility());
        assertEquals(View.INVISIBLE, roster.getChildAt(1).findViewById(R.id.iv_star_solid).getVisibility());
    }

    /** A roster that failed to load shows its members after Try Again. */
    @Test
    public void failedRosterShowsItsMembersAfterTryAgain() {
        // Marks the roster service as unavailable so the first load fails and shows the failure
        // layout. Turning it back on before Try Again lets the retry succeed.
        AppDriver.setUnavailable(true, "get-members-roster");
        Activity main = myPlan();
        touch(main.findViewById(R.id.myPlanEnrollment));
        assertEquals(View.VISIBLE, main.findViewById(R.id.llMemberRosterFailedService).getVisibility());

        AppDriver.setUnavailable(false, "get-members-roster");
        main.findViewById(R.id.btnTryAgainMemberRoster).performClick();
        RecyclerView roster = main.findViewById(R.id.rvMemberRoster);
        // The retry is asynchronous, so the test waits until the adapter has laid out at least one
        // row.
        AppDriver.waitFor("the members", () -> roster.getChildCount() > 0);
        assertTrue(AppDriver.screenText(main).contains("JANE DOE\nContract Holder"));
    }

    /** A row scrolled out and reused for a member whose details do not open opens nothing. */
    @Test
    public void reusedRowOfAMemberWithoutAccessOpensNothing() {
        Activity main = myPlan();
        touch(main.findViewById(R.id.myPlanEnrollment));
        RecyclerView roster = main.findViewById(R.id.rvMemberRoster);
        // one row in sight, and a row that leaves it goes straight to reuse
        View jane = roster.getChildAt(0);
        // The first three rows belong to members whose details open. Keeping their view objects
        // lets the test prove later that one of them was reused.
        List<View> rowsOfMembersWithAccess = Arrays.asList(jane, roster.getChildAt(1), roster.getChildAt(2));
        // With no view cache, a row that scrolls off goes straight to the recycled pool, so the
        // next row to bind takes one of these three views.
        roster.setItemViewCacheSize(0);
        // Shrinking the list to the height of one row leaves a single row on screen.
        roster.getLayoutParams().height = jane.getHeight();
        roster.requestLayout();
        idle();
        // Three scrolls of one row height each move the top of the list from item 0 to item 3, the
        // fourth member. That member's row must be bound into a recycled view.
        for (int i = 0; i < 3; i++) {
            roster.scrollBy(0, jane.getHeight());
            idle();
        }
        View row = roster.getChildAt(0);
        assertTrue(rowsOfMembersWithAccess.contains(row));
        assertEquals("MAX DOE", ((TextView) row.findViewById(R.id.tv_member_roster_name)).getText().toString());

        // Clicking the reused row must not open details. The absence of the "Gender:" label shows
        // that the reused view kept no click action from its earlier member.
        row.findViewById(R.id.view_foreground_member_roster).performClick();
        idle();
        String screen = AppDriver.screenText(main);
        assertFalse(screen, screen.contains("Gender:"));
    }

    @Test
    public void memberRowShowsEnrollmentInfoAndItsLinkSignsOnToTheWebsite() {
        Activity main = member("JOHN DOE");

        String screen = AppDriver.screenText(main);
        // Only the last four SSN digits are shown. A spouse gets no contact-information link.
        assertTrue(screen, screen.contains("John Doe\nSpouse\nGender: Male\nDate of birth: 07/22/1978\nSSN: XXX-XX-4322\nEdit\n"
                + "Record life events\n"));
        assertFalse(screen, screen.contains("View and edit contact information"));

        RecyclerView links = main.findViewById(R.id.enrollment_sso_links);
        // The first link button opens a leaving-the-app dialog before anything is launched.
        links.getChildAt(0).findViewById(R.id.ibt_helpful_links).performClick();
        AppDriver.waitFor("the leaving-the-app dialog", () -> main.getFragmentManager().findFragmentByTag("fep_alert_dialog") != null);
        tapDialogButton(main, "Continue");
        // After Continue, the started intent carries a sign-in URL with a 32-hex-digit token and
        // the target page, URL-encoded, as the ssoURL parameter. Dots are escaped in the pattern
        // so they match only literal dots.
        String url = Shadows.shadowOf(main).getNextStartedActivity().getDataString();
        assertTrue(url, url.matches("https://devtest\\.portal\\.example/web/guest/masignin\\?ftk=[0-9a-f]{32}"
                + "&ssoURL=https%3A%2F%2Fwww\\.plan\\.example%2Fweb%2Fguest%2Flife-events"));
    }

    /** A member under 18 sees her one link under its own title; only the contact link is retitled for her. */
    @Test
    public void underEighteenMemberSeesHerLinkUnderItsOwnTitle() {
        // Logs in with the under-18 member's own account rather than as the contract holder.
        Activity main = AppDriver.loginAs("emma.doe", "Kite*Rain37");
        tab(R.id.navigation_benefits);
        String screen = AppDriver.screenText(member(main, "EMMA DOE"));
        assertTrue(screen, screen.contains("Record life events\n"));
        assertFalse(screen, screen.contains("View Contact Information"));
    }

    @Test
    public void enrollmentLinksFollowTheMemberTypeAndAMissingSsnIsSaidSo() {
        Activity main = member("JANE DOE");
        String holder = AppDriver.screenText(main);
        assertTrue(holder, holder.contains("Jane Doe\nContract Holder\nGender: Female\n"));
        // The contract holder gets all three enrollment links, in this order.
        assertTrue(holder, holder.contains("Record life events\nView and edit contact information\nUpdate other health insurance\n"));

        // Back returns from the member's details to the roster while staying on the same activity.
        main.onBackPressed();
        idle();
        RecyclerView roster = main.findViewById(R.id.rvMemberRoster);
        // The third row is the child. The roster calls her a Dependent, but her details say Child
        // and report a missing SSN in words.
        roster.getChildAt(2).findViewById(R.id.view_foreground_member_roster).performClick();
        idle();
        String child = AppDriver.screenText(main);
        assertTrue(child, child.contains("Emma Doe\nChild\nGender: Female\nDate of birth: 02/09/2014\nSSN: not on file\n"));
    }

    @Test
    public void editedDateOfBirthAndSsnAreSavedOnTheServer() {
        Activity main = member("EMMA DOE");
        main.findViewById(R.id.btnEditMemberInfo).performClick();
        idle();
        // The edit form opens filled with the stored date of birth.
        assertEquals("02/09/2014", ((EditText) main.findViewById(R.id.etMemberDob)).getText().toString());
        type(main, R.id.etMemberDob, "02/19/2014");
        // The SSN goes in twice. The second field confirms the first, and both must match for the
        // save to be allowed.
        type(main, R.id.etMemberSsn1, "123456789");
        type(main, R.id.etMemberSsn2, "123456789");
        saveAndWait(main, "The member information was saved.");

        String screen = AppDriver.screenText(main);
        // The saved SSN 123456789 is shown masked to its last four digits, XXX-XX-6789.
        assertTrue(screen, screen.contains("Date of birth: 02/19/2014\nSSN: XXX-XX-6789\nEdit\n"));

        // the server keeps it: the roster of a new login shows it
        Activity again = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        tab(R.id.navigation_benefits);
        touch(again.findViewById(R.id.myPlanEnrollment));
        assertTrue(AppDriver.screenText(again).contains("EMMA DOE\nDependent\n02/19/2014\n"));
    }

    @Test
    public void saveStaysOffUntilTheInputIsValidAndChanged() {
        Activity main = member("JOHN DOE");
        View save = main.findViewById(R.id.btnMemberEditSave);
        main.findViewById(R.id.btnEditMemberInfo).performClick();
        idle();
        // Opening the form without changing anything leaves save disabled.
        assertFalse("nothing changed", save.isEnabled());

        type(main, R.id.etMemberDob, "01/01/2099");
        assertFalse("a future date", save.isEnabled());
        // A date of birth in the future disables save and shows the date error.
        assertEquals(View.VISIBLE, main.findViewById(R.id.errorMemberDob).getVisibility());

        type(main, R.id.etMemberDob, "07/22/1978");
        // Five digits are too short. Nine are needed before the SSN counts as complete.
        type(main, R.id.etMemberSsn1, "12345");
        assertFalse("a short SSN", save.isEnabled());
        type(main, R.id.etMemberSsn1, "123456789");
        // The confirmation differs only in its last digit, which is enough to block save and show
        // the mismatch error.
        type(main, R.id.etMemberSsn2, "123456780");
        assertFalse("SSNs that differ", save.isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.errorMemberSsn2).getVisibility());
        type(main, R.id.etMemberSsn2, "123456789");
        assertTrue(save.isEnabled());

        // Cancel discards the valid edits, so the details still show the original date and masked
        // SSN.
        main.findViewById(R.id.tvCancelMemberEdit).performClick();
        idle();
        String screen = AppDriver.screenText(main);
        assertTrue(screen, screen.contains("Date of birth: 07/22/1978\nSSN: XXX-XX-4322\nEdit\n"));
    }

    @Test
    public void aSaveTheServerRejectsOrCannotReachIsReported() {
        Activity main = member("JOHN DOE");
        main.findViewById(R.id.btnEditMemberInfo).performClick();
        idle();
        type(main, R.id.etMemberDob, "02/30/1978"); // the app's lenient date check lets it through
        // The server rejects the impossible date with its own message.
        saveAndWait(main, "Invalid date of birth");
        // After the rejection the save button is still visible, which shows the form stays open.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnMemberEditSave).getVisibility());

        AppSession.setServerHost("localhost:1"); // nothing answers there
        saveAndWait(main, "The member information could not be saved. Please try again.");
        // After the network failure the typed date is still in the form.
        assertTrue(AppDriver.screenText(main).contains("02/30/1978"));
    }
}
