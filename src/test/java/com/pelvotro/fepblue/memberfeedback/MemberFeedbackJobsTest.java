/*
 * Drives the member feedback screen under Robolectric, with AppDriver starting a local server
 * before each test and stopping it after. The helpers share one pattern: act on a view, then idle
 * so the work that action posted runs before anything is asserted. dialog waits for a
 * DialogFragment with a given tag and returns its window's root view, which shows then searches
 * for text. The tests cover reaching the screen from the rating prompt, a send that succeeds, a
 * send that fails, and leaving the screen without sending.
 */
package com.pelvotro.fepblue.memberfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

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

import app.member.state.AppSession;
import app.ui.RateAppUtils;

/** Send feedback after answering "not happy" to the rate-the-app prompt. */
@RunWith(RobolectricTestRunner.class)
public class MemberFeedbackJobsTest {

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
        // The condition is already true, so this wait does nothing but let AppDriver process
        // pending main-looper work, as its label says.
        AppDriver.waitFor("the main looper", () -> true);
    }

    private static void tap(Activity activity, int id) {
        // performClick calls the click listener directly without any touch dispatch. The idle
        // after it lets any work the listener posted finish before the caller reads the screen.
        activity.findViewById(id).performClick();
        idle();
    }

    private static View dialog(Activity activity, String tag) {
        // The fragment manager adds dialog fragments asynchronously, so the tag is polled for
        // before the lookup. The cast assumes the tag belongs to a DialogFragment.
        AppDriver.waitFor("dialog " + tag, () -> activity.getFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // With FIND_VIEWS_WITH_TEXT a TextView matches when its text contains the search string,
        // ignoring case. For example, a longer sentence that contains "the app?" counts as showing
        // it.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return !views.isEmpty();
    }

    private static void write(Activity sad, String feedback) {
        ((EditText) sad.findViewById(R.id.etMemberFeedbackSad)).setText(feedback);
    }

    /** Logged in as Jane with the feedback screen open, as the "not happy" answer opens it. */
    private static Activity feedbackScreen() {
        // Starts the feedback screen directly after logging in, without going through the rating
        // prompt, so tests that only need the screen skip that setup.
        AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        return AppDriver.start(MemberFeedbackSadActivity.class);
    }

    @Test
    public void notHappyAnswerLeadsToFeedbackThatIsSent() {
        // a second login after looking at the ID card: the app asks how it is doing
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        tap(main, R.id.ll_member_card);
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_more);
        idle();
        tap(main, R.id.btnLogout);
        tap(main, R.id.btnLogout);
        // follow returns the activity the main screen started after logout. It is cast to the
        // login screen and used for the second login, which is the login that brings up the
        // prompt.
        main = AppDriver.loginAs((UserLoginActivity) AppDriver.follow(main), AppDriver.JANE, AppDriver.JANE_PASSWORD);
        View prompt = dialog(main, "fep_rate_dialog");
        assertTrue(shows(prompt, "How are you enjoying\nthe app?"));
        ArrayList<View> no = new ArrayList<>();
        // The No button is matched by its content description, not its visible text. get(0) throws
        // if nothing matches.
        prompt.findViewsWithText(no, "No", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        no.get(0).performClick();
        idle();

        Activity sad = AppDriver.follow(main);
        assertEquals(MemberFeedbackSadActivity.class, sad.getClass());
        // On the first visit the do-not-show-again link is hidden. The last test shows it
        // appearing on a later visit.
        assertEquals(View.GONE, sad.findViewById(R.id.tvMemberFeedbackSadMessageDoNotShowAgain).getVisibility());
        // Submit starts disabled because the feedback field is still empty.
        assertFalse(sad.findViewById(R.id.btn_member_feedback_sad_submit).isEnabled());
        write(sad, "The claims list is slow to load.");
        tap(sad, R.id.btn_member_feedback_sad_submit);

        View thanks = dialog(sad, "fep_alert_dialog");
        assertTrue(shows(thanks, "Your feedback helps us make fepblue better for our members."));
        thanks.findViewById(R.id.btnAlertPositive).performClick();
        // Confirming the thank-you dialog finishes the feedback screen.
        assertTrue(sad.isFinishing());
    }

    @Test
    public void submitNeedsSomeTextAndAFailedSendIsReported() {
        Activity sad = feedbackScreen();
        View submit = sad.findViewById(R.id.btn_member_feedback_sad_submit);
        write(sad, "   ");
        // Text that is only spaces does not count as feedback, so submit stays off.
        assertFalse(submit.isEnabled());
        write(sad, "Hard to find my EOBs.");
        assertTrue(submit.isEnabled());

        // Pointing the session at a port where nothing listens makes the next send fail at the
        // network level.
        AppSession.setServerHost("localhost:1"); // nothing answers there
        tap(sad, R.id.btn_member_feedback_sad_submit);
        View error = dialog(sad, "fep_alert_dialog");
        assertTrue(shows(error, "Sorry, your message could not be sent at this time. Please try again later."));
        error.findViewById(R.id.btnAlertPositive).performClick();
        idle();
        // After a failed send, dismissing the error leaves the screen open with the text still in
        // place, so the member can try again.
        assertFalse(sad.isFinishing());
    }

    @Test
    public void notNowAndDoNotShowAgainReturnToTheApp() {
        Activity sad = feedbackScreen();
        tap(sad, R.id.btn_member_feedback_sad_not_now);
        // Not now both finishes this screen and starts the main screen. The shadow records the
        // started intent for the next assertion to read.
        assertTrue(sad.isFinishing());
        assertEquals(MainScreenActivity.class.getName(),
                Shadows.shadowOf(sad).getNextStartedActivity().getComponent().getClassName());
        // Not now must not set the flag that suppresses the prompt; only the do-not-show-again
        // link sets it.
        assertFalse(RateAppUtils.isSadDoNotShowClicked());

        // seen before: the second time it also offers not to ask again
        Activity again = AppDriver.start(MemberFeedbackSadActivity.class);
        // The same activity class opened a second time now shows the link.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvMemberFeedbackSadMessageDoNotShowAgain).getVisibility());
        tap(again, R.id.tvMemberFeedbackSadMessageDoNotShowAgain);
        assertTrue(again.isFinishing());
        // Tapping the link both closes the screen and records the choice in RateAppUtils.
        assertTrue(RateAppUtils.isSadDoNotShowClicked());
    }
}
