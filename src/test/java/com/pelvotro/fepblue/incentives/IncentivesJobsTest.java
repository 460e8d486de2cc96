/*
 * Exercises the Incentives tab under Robolectric, with AppDriver's server started before and
 * stopped after each test. Most tests log in, select the incentives item on the static bottom
 * navigation, and let time pass through settle. They then check the fragment in fragmentContainer,
 * the visibility of views, the flattened screen text, or the browser intent started after the
 * leaving-the-app question is confirmed. The push tests relaunch the launch activity with push
 * extras and follow it to the main screen. The programs RecyclerView is measured and laid out by
 * hand before its cards are read or clicked.
 */
package com.pelvotro.fepblue.incentives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.pelvotro.fepblue.testing.AppDriver.clickText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.LocationPromptActivity;
import com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.member.state.AppSession;

/** Incentives jobs on the Incentives tab, as Jane (Standard) and Sam (Blue Focus, RAPIP). */
@RunWith(RobolectricTestRunner.class)
public class IncentivesJobsTest {

    /**
     * Credentials of a second test member, for whom the tab shows the doctor program panel instead
     * of a reward balance.
     */
    private static final String SAM = "sam.rivera";
    private static final String SAM_PASSWORD = "Harbor#7Light";

    @Before
    public void setUp() {
        AppDriver.startServer();
    }

    @After
    public void tearDown() {
        AppDriver.stopServer();
    }

    @Test
    public void incentivesShowTheRewardBalanceAndEachProgram() {
        FragmentActivity main = openIncentives(AppDriver.JANE, AppDriver.JANE_PASSWORD);

        String screen = AppDriver.screenText(main);
        assertTrue(screen, screen.contains("Reward balance\n75.00"));
        assertTrue(screen, screen.contains("Ways to Earn"));
        String programs = programsText(main);
        assertTrue(programs, programs.contains("Online health coaching"));
        assertTrue(programs, programs.contains("Blue Health Assessment"));
        // For a member with a balance, the doctor program panel stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.rpip_initial).getVisibility());
    }

    @Test
    public void blueFocusWithNoRewardsYetShowsTheDoctorProgramWithoutABalance() {
        FragmentActivity main = openIncentives(SAM, SAM_PASSWORD);

        // No balance view for this member, but the doctor program panel is shown in its place.
        assertEquals(View.GONE, main.findViewById(R.id.reward_balance_view).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rpip_initial).getVisibility());
    }

    @Test
    public void programCardOpensItsDetailsAndSteps() {
        FragmentActivity main = openIncentives(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        RecyclerView list = main.findViewById(R.id.incentives_states_view);
        // Without laying out the list first, getChildAt(0) finds no card to click.
        layOut(list);
        // The click goes to view_foreground, the card's clickable layer.
        list.getChildAt(0).findViewById(R.id.view_foreground).performClick();
        settle(300);

        assertTrue(shown(main) instanceof IncentivesDetailFragment);
        String screen = AppDriver.screenText(main);
        assertTrue(screen, screen.contains("Online health coaching\nGoal 2 of 3"));
        assertTrue(screen, screen.contains("Steps"));
    }

    @Test
    public void coachingPushOpensTheCoachingDetails() {
        openIncentives(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        // The push follows a login made in the same test, so the app opens straight onto the
        // linked details.
        FragmentActivity main = tapPush("incentivesOHC");

        assertTrue(shown(main) instanceof IncentivesDetailFragment);
        // The bottom navigation also moves to the incentives item, not only the fragment.
        assertEquals(R.id.navigation_incentives, MainScreenActivity.bottomNavigationView.getSelectedItemId());
        assertTrue(AppDriver.screenText(main).contains("Online health coaching\nGoal 2 of 3"));
    }

    @Test
    public void doctorProgramPushOpensTheDoctorProgramDetails() {
        openIncentives(SAM, SAM_PASSWORD);
        FragmentActivity main = tapPush("incentivesRAPIP");

        assertTrue(shown(main) instanceof IncentivesDetailFragment);
        assertTrue(AppDriver.screenText(main).contains("Find a primary care doctor"));
    }

    /** The member, still logged in, taps a push that names an app route. */
    private static FragmentActivity tapPush(String deepLink) {
        // Clearing the first-run flag in the app's preferences makes the launch count as a
        // returning member's.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("FEPBluePrefs", android.content.Context.MODE_PRIVATE)
                .edit().putBoolean("DataService.appFirstRun", false).commit();
        // The google.* extras give the intent the shape of a Firebase push, and deepLink names the
        // route to open.
        Intent push = new Intent()
                .putExtra("google.sent_time", 1L)
                .putExtra("google.message_id", "m2")
                .putExtra("deepLink", deepLink);
        // AppDriver.follow moves from the launch activity to the activity it starts, which must be
        // a FragmentActivity.
        FragmentActivity main = (FragmentActivity) AppDriver.follow(
                AppDriver.start(com.pelvotro.fepblue.activity.LaunchActivity.class, push));
        settle(300);
        return main;
    }

    @Test
    public void waysToEarnAndSpendOpenTheWellnessSitesSignedIn() {
        FragmentActivity main = openIncentives(AppDriver.JANE, AppDriver.JANE_PASSWORD);

        // Spending and card activity open the wellness site through the sign-in page, with the
        // path URL-encoded in the link.
        main.findViewById(R.id.ways_to_spend_cta).performClick();
        Intent spend = continueToBrowser(main);
        assertTrue(spend.getDataString(), spend.getDataString().contains("/web/guest/masignin?ftk="));
        assertTrue(spend.getDataString(), spend.getDataString().contains("wellness%2Fspend"));

        main.findViewById(R.id.card_activity_cta).performClick();
        assertTrue(continueToBrowser(main).getDataString().contains("wellness%2Fcard-activity"));

        main.findViewById(R.id.incentive_cta).performClick();
        // The earn link for a contract holder goes to the site directly, without sign-in.
        assertEquals("https://www.plan.example/wellness/earn", continueToBrowser(main).getDataString());
    }

    /** An adult dependent on Standard is offered more programs, where a contract holder gets more ways to earn. */
    @Test
    public void adultDependentOnStandardIsOfferedMorePrograms() {
        // Logs in as an adult dependent on Standard, whose earn link points elsewhere than the
        // contract holder's.
        FragmentActivity main = openIncentives("max.doe", "Cedar&Path52");

        main.findViewById(R.id.incentive_cta).performClick();
        assertEquals("https://www.plan.example/wellness/programs", continueToBrowser(main).getDataString());
    }

    @Test
    public void doctorProgramFindsADoctorAndExplainsHowItWorks() {
        FragmentActivity main = openIncentives(SAM, SAM_PASSWORD);

        main.findViewById(R.id.rpipHowItWorks).performClick();
        assertEquals("https://www.plan.example/wellness/how-it-works", continueToBrowser(main).getDataString());

        // without the location permission asked yet, finding a doctor first asks for it
        main.findViewById(R.id.rpipFindDoctor).performClick();
        // The first attempt starts the location prompt instead of a browser intent.
        assertEquals(LocationPromptActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // once location is allowed, it opens the provider search signed in
        Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission grant and the pre-ask flag together let the second tap go past the
        // prompt.
        AppSession.putStringPref("UserLocationService.locationPermPreaskShown", "true");
        main.findViewById(R.id.rpipFindDoctor).performClick();
        String search = continueToBrowser(main).getDataString();
        assertTrue(search, search.contains("/web/guest/masignin?ftk="));
        assertTrue(search, search.contains("ssoURL=https%3A%2F%2Fsso.portal.example"));
    }

    @Test
    public void failedIncentivesOfferARetryThatLoadsThem() {
        // With the journey-status call failing, the tab shows the error text and hides the
        // balance.
        AppDriver.setUnavailable(true, "get-journey-status");
        FragmentActivity main = openIncentives(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        assertTrue(AppDriver.screenText(main).contains("Incentives could not be loaded."));
        assertEquals(View.GONE, main.findViewById(R.id.reward_balance_view).getVisibility());

        AppDriver.setUnavailable(false, "get-journey-status");
        main.findViewById(R.id.btnTryAgain).performClick();
        // The retry reloads in the background, so the test polls until the balance text appears.
        AppDriver.waitFor("the incentives", () -> AppDriver.screenText(main).contains("Reward balance"));
        String screen = AppDriver.screenText(main);
        assertTrue(screen, screen.contains("Reward balance\n75.00"));
        assertTrue(programsText(main).contains("Online health coaching"));
    }

    @Test
    public void staleIncentivesAreRefreshedOnceWhenTheTabOpens() {
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        // more than a minute since the profile was loaded
        AppSession.setServerOffset(System.currentTimeMillis() - 120000L);
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_incentives);
        // The profile counts as refreshed once now minus the offset is under 60000 ms again; an
        // offset set 120000 ms back fails this until a reload resets it.
        AppDriver.waitFor("the refreshed profile", () -> System.currentTimeMillis() - AppSession.getServerOffset() < 60000L);
        settle(1000);
        // The fragment is captured after the refresh so the next check can prove that it is not
        // replaced a second time.
        Fragment refreshed = shown((FragmentActivity) main);

        settle(1000);
        // Same instance a second later: the stale data triggered exactly one refresh.
        assertSame(refreshed, shown((FragmentActivity) main));
        assertTrue(AppDriver.screenText(main).contains("Reward balance\n75.00"));
    }

    private static FragmentActivity openIncentives(String user, String password) {
        FragmentActivity main = (FragmentActivity) AppDriver.loginAs(user, password);
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_incentives);
        // 500 ms lets the tab switch and the first load finish before the fragment check.
        settle(500);
        assertTrue(shown(main) instanceof IncentivesFragment);
        return main;
    }

    /** Confirms the "leaving the app" question and returns the browser intent that follows. */
    private static Intent continueToBrowser(Activity main) {
        // The poll ends only when a dialog is showing and clickText reports that it clicked
        // Continue, which covers a dialog that opens after a network call.
        AppDriver.waitFor("the leaving-the-app question", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && clickText(dialog.getWindow().getDecorView(), "Continue");
        });
        Intent browser = nextStarted(main);
        // Every link tested here opens as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        return browser;
    }

    private static String programsText(Activity main) {
        RecyclerView list = main.findViewById(R.id.incentives_states_view);
        layOut(list);
        StringBuilder text = new StringBuilder();
        // Only the cards laid out in the list are read, which is why layOut runs first.
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(textOf(list.getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * Depth-first text of every visible TextView under the view, one line each; a hidden branch
     * adds nothing.
     */
    private static String textOf(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The list sits in a scroll view; lay it out at the screen's width so its cards are bound. */
    private static void layOut(RecyclerView list) {
        // The width comes from the parent, the scroll view, which has already been laid out.
        int width = ((View) list.getParent()).getWidth();
        // EXACTLY fixes the width, while UNSPECIFIED leaves the height uncapped so the list
        // measures to the height of its content.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
    }

    private static Fragment shown(FragmentActivity activity) {
        // The fragment shown in fragmentContainer, or null when none is attached.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        // Polls Robolectric's queue of started intents until one appears; each intent is taken off
        // the queue once read.
        AppDriver.waitFor("a screen started from " + activity.getClass().getSimpleName(), () -> {
            next[0] = Shadows.shadowOf(activity).getNextStartedActivity();
            return next[0] != null;
        });
        assertNotNull(next[0]);
        return next[0];
    }

    /**
     * Each 100 ms step advances the main looper by 100 ms of scheduled time and sleeps 20 ms of
     * real time, so background calls can finish; settle(300) runs three steps.
     */
    private static void settle(long millis) {
        for (long waited = 0; waited < millis; waited += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt is recorded again and the loop goes on, so the looper still
                // advances for the full time.
                Thread.currentThread().interrupt();
            }
        }
    }
}
