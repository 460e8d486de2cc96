/*
 * Exercises the claims screen end to end under Robolectric. Each test starts the portal server
 * through AppDriver, logs in, and opens Claims from Home's link; the server is stopped after each
 * test. The tests cover the medical list and its paging, claim details and tooltips, fetching and
 * reusing the EOB PDF, dialing customer service, the pharmacy tab, a timed-out session while
 * paging, and retry after the roster service fails. AppDriver.setUnavailable turns named server
 * services off to force the error paths. openClaims and tapRow wait with AppDriver.waitFor for the
 * claims pager and the details button to appear before they return.
 */
package com.pelvotro.fepblue.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.EobViewerActivity;
import com.pelvotro.fepblue.activity.UserLoginActivity;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;


import app.member.state.AppSession;

/** The claims screen, reached from Home's Claims link after logging in. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsJobsTest {

    @Before
    public void startServer() {
        AppDriver.startServer();
    }

    @After
    public void stopServer() {
        AppDriver.stopServer();
    }

    private static Activity openClaims() {
        // Logs in as AppDriver's default member, whose claims most tests read.
        return openClaims(AppDriver.JANE, AppDriver.JANE_PASSWORD);
    }

    private static Activity openClaims(String user, String password) {
        Activity main = AppDriver.loginAs(user, password);
        main.findViewById(R.id.ll_claims).performClick();
        // findViewById returns null for vpClaims until the claims screen has been added, so the
        // wait ends once the screen exists.
        AppDriver.waitFor("the claims screen", () -> main.findViewById(R.id.vpClaims) != null);
        return main;
    }

    /** Taps the list row at the adapter position as a finger does (the list reads its gestures). */
    private static void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvClaims);
        // The list is scrolled first so it lays out a view holder for this position. Off-screen
        // positions have no holder, and the wait below would never end.
        list.scrollToPosition(position);
        AppDriver.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the list, which is the coordinate space
        // dispatchTouchEvent on the list expects. The tap lands at the row's center.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN event followed 50 ms later by an UP at the same point reads as a tap to the
        // list's gesture handling. Calling performClick on the row would bypass that handling.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.waitFor("the claim's details", () -> activity.findViewById(R.id.btnViewEob) != null);
    }

    @Test
    public void d1_medicalClaimsListNewestFirst() {
        Activity main = openClaims();
        String shown = AppDriver.screenText(main);

        assertTrue(shown, shown.contains("Medical"));
        assertTrue(shown, shown.contains("Jane Doe\nRiverside Family Medicine\n10/14/2026\n$36.00\nAPPROVED"));
        // the list's own header tells when it was updated; the line above it stays empty
        assertEquals("", ((TextView) main.findViewById(R.id.tvInfoUpdated)).getText().toString());
        // The count of 5 is one header plus four claims. Adding a seeded claim for these
        // dispositions changes it.
        RecyclerView list = main.findViewById(R.id.rvClaims);
        // header row + every claim the server holds for dispositions 1, 2 and 9
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void d1_scrollingToTheEndLoadsTheNextPage() {
        // Sam has 33 claims: the first 30 come with login, the rest when the list reaches its end
        Activity main = openClaims("sam.rivera", "Harbor#7Light");
        RecyclerView list = main.findViewById(R.id.rvClaims);
        // 31 is one header plus the 30 claims of the first page.
        assertEquals(31, list.getAdapter().getItemCount());

        list.scrollToPosition(30);
        // Scrolling to position 30, the last loaded row, requests the rest. The count becomes 1 +
        // 33 = 34.
        AppDriver.waitFor("the next page", () -> list.getAdapter().getItemCount() == 34);
        // Position 33 is the last claim, which arrived with the second page.
        tapRow(main, 33);

        String shown = AppDriver.screenText(main);
        assertTrue(shown, shown.contains("Samuel Rivera\nProvider\nHarborview Physical Therapy\nDate of Service\n02/03/2026"
                + "\nClaim Number\n2026301000233"));
    }

    @Test
    public void d1_nextPageAfterTheSessionTimedOutAsksToLogInAgain() {
        Activity main = openClaims("sam.rivera", "Harbor#7Light");
        // After the sessions expire, the next page request made by scrolling is rejected and the
        // app shows a session notice.
        AppDriver.expireSessions();

        ((RecyclerView) main.findViewById(R.id.rvClaims)).scrollToPosition(30);
        // The notice is a fragment tagged "fep_alert_dialog" in the framework fragment manager,
        // not the support one.
        AppDriver.waitFor("the notice", () -> main.getFragmentManager().findFragmentByTag("fep_alert_dialog") != null);
        View notice = main.getFragmentManager().findFragmentByTag("fep_alert_dialog").getView();
        assertEquals(main.getString(R.string.step_up_session_timed_out),
                ((TextView) notice.findViewById(R.id.tvAlertMessage)).getText().toString());
        // Confirming the notice starts the login activity and clears the logged-in state, as the
        // two checks below show.
        notice.findViewById(R.id.btnAlertPositive).performClick();

        assertEquals(UserLoginActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppSession.isLoggedIn());
    }

    @Test
    public void d2_claimDetailsWithGlossaryTips() {
        Activity main = openClaims();
        tapRow(main, 3);
        String shown = AppDriver.screenText(main);

        assertTrue(shown, shown.contains("Emma Doe\nProvider\nLakeview Pediatric Associates\nDate of Service\n09/03/2026"
                + "\nClaim Number\n2026301000102\nTotal Provider Charges\n$1,320.50\nWhat We Paid\n$784.00\nYou Owe\n$196.00"));
        // Tooltip texts are read from the layouts that carry them, not from any visible text.
        assertEquals("Your share: deductible, coinsurance, copays and non-covered amounts.",
                main.findViewById(R.id.layoutYouOweTooltips).getTooltipText());
        assertEquals("What the plan paid the provider.", main.findViewById(R.id.layoutWhatWePaidTooltips).getTooltipText());

        main.findViewById(R.id.back).performClick();
        // Back returns to the list, so the details button disappears from the hierarchy.
        AppDriver.waitFor("the list again", () -> main.findViewById(R.id.btnViewEob) == null);
    }

    @Test
    public void d3_eobFetchedSavedAndOpened() {
        Activity main = openClaims();
        tapRow(main, 2);

        main.findViewById(R.id.btnViewEob).performClick();
        Activity viewer = AppDriver.follow(main);

        assertTrue(viewer instanceof EobViewerActivity);
        // The PDF is written to the app's files directory as EOB.pdf before the viewer opens.
        assertTrue(main.getFileStreamPath("EOB.pdf").exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the EOB is kept with the claim: asked again, it opens without the server
        main.getFileStreamPath("EOB.pdf").delete();
        // The service is down and the file was deleted, yet the file exists again afterwards. The
        // second open is therefore rebuilt from the copy kept with the claim.
        AppDriver.setUnavailable(true, "get-member-eob-pdf-data");
        main.findViewById(R.id.btnViewEob).performClick();
        assertTrue(AppDriver.follow(main) instanceof EobViewerActivity);
        assertTrue(main.getFileStreamPath("EOB.pdf").exists());
        // the wait spinner is gone, so the claim is usable on the way back
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void d3_eobServiceDownShowsTheError() {
        Activity main = openClaims();
        tapRow(main, 2);
        // The service is turned off after the details are open, so only the EOB request fails.
        AppDriver.setUnavailable(true, "get-member-eob-pdf-data");

        main.findViewById(R.id.btnViewEob).performClick();
        AppDriver.waitFor("the EOB error", () -> main.getFragmentManager().findFragmentByTag("fep_alert_dialog") != null);

        assertFalse(main.getFileStreamPath("EOB.pdf").exists());
        // After the error, no PDF is written and no viewer or other activity is started.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void d4_callCustomerServiceFromAClaim() {
        Activity main = openClaims();
        tapRow(main, 2);

        main.findViewById(R.id.tvContactNumber).performClick();

        Intent dial = Shadows.shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1-800-555-0110", dial.getDataString());
    }

    @Test
    public void d5_pharmacyTab() {
        Activity main = openClaims();
        TabLayout tabs = main.findViewById(R.id.tlClaims);

        tabs.getTabAt(1).select();
        // The condition is always true, so this waits for no particular view before the text
        // check.
        AppDriver.waitFor("the pharmacy tab", () -> true);

        assertTrue(AppDriver.screenText(main).contains("Pharmacy claims are coming soon."));
    }

    @Test
    public void d6_claimsThatFailedToLoadLoadOnTryAgain() {
        // The roster service is turned off before login, so the claims screen opens in its failure
        // state.
        AppDriver.setUnavailable(true, "get-member-medical-claims-roster-data");
        Activity main = openClaims();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llClaimsFailedService).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.vpClaims).getVisibility());

        // The service is turned back on before Try Again, so the reload succeeds.
        AppDriver.setUnavailable(false, "get-member-medical-claims-roster-data");
        main.findViewById(R.id.btnTryAgain).performClick();

        AppDriver.waitFor("the claims", () -> main.findViewById(R.id.vpClaims).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.llClaimsFailedService).getVisibility());
        // The rows load after the pager becomes visible, so this second wait is needed before
        // their text can be checked.
        AppDriver.waitFor("the list", () -> AppDriver.screenText(main).contains("Riverside Family Medicine"));
    }
}
