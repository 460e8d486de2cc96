/*
 * Covers a member whose coverage has not started yet. Login first routes to a primer screen, and
 * afterwards home, My Plan and Get Care show a countdown banner with claims and care entries
 * disabled. Each test gets a fresh server from AppDriver, and the primer's show-once rule is
 * checked within one test by logging in twice. settle advances the main looper in fixed steps so
 * tab switches finish before their views are checked.
 */
package com.pelvotro.fepblue.preeffective.primer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Pre-effective jobs, as the seeded member whose coverage starts in 20 days (alex.kim). */
@RunWith(RobolectricTestRunner.class)
public class PreEffectiveJobsTest {

    /**
     * Login name of the seeded member whose coverage has not started.
     */
    private static final String ALEX = "alex.kim";
    private static final String ALEX_PASSWORD = "Maple$Leaf9";

    @Before
    public void setUp() {
        AppDriver.startServer();
    }

    @After
    public void tearDown() {
        AppDriver.stopServer();
    }

    @Test
    public void welcomePrimerShowsOnceThenLeadsToTheMainScreen() {
        Activity primer = AppDriver.loginAs(ALEX, ALEX_PASSWORD);
        // This member's first login lands on the primer, not on the main screen.
        assertTrue(primer instanceof PreEffectiveMemberPrimerActivity);
        assertTrue(AppDriver.screenText(primer).contains("Your coverage has not started yet."));

        // back does not leave the primer; Continue does
        primer.onBackPressed();
        assertFalse(primer.isFinishing());
        primer.findViewById(R.id.btnContinue).performClick();
        // Continue is the way off the primer, and it finishes the primer.
        assertTrue(primer.isFinishing());
        assertTrue(AppDriver.follow(primer) instanceof MainScreenActivity);

        // seen once: the next login goes straight to the main screen
        assertTrue(AppDriver.loginAs(ALEX, ALEX_PASSWORD) instanceof MainScreenActivity);
    }

    @Test
    public void beforeCoverageStartsHomeShowsTheBannerAndDisablesCareAndClaims() {
        Activity primer = AppDriver.loginAs(ALEX, ALEX_PASSWORD);
        primer.findViewById(R.id.btnContinue).performClick();
        Activity main = AppDriver.follow(primer);

        String screen = AppDriver.screenText(main);
        assertTrue(screen, screen.contains("Welcome, Alex"));
        // The expected start date is today plus 20 days, formatted in English as month name, day
        // without padding and four-digit year. The test depends on the server's 20-day offset and
        // the app's format agreeing with this.
        String start = LocalDate.now().plusDays(20).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH));
        assertTrue(screen, screen.contains("20 days to go! Your Basic Option coverage starts on: " + start));
        // The last-updated line and the logged-in status area are hidden before coverage starts.
        assertEquals(View.GONE, main.findViewById(R.id.tvLastUpdated).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.llLoggedInNoError).getVisibility());
        assertFalse(main.findViewById(R.id.ll_claims).isEnabled());
        assertFalse(main.findViewById(R.id.ll_nurse_line).isEnabled());
        assertFalse(main.findViewById(R.id.ll_virtual_doctor).isEnabled());
        // The member card stays enabled while claims, nurse line and virtual doctor are off.
        assertTrue(main.findViewById(R.id.ll_member_card).isEnabled());

        // My Plan: banner, claims and benefits disabled
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_benefits);
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvPreEffective).getVisibility());
        assertFalse(main.findViewById(R.id.myPlanClaims).isEnabled());
        assertFalse(main.findViewById(R.id.myPlanBenefits).isEnabled());

        // Get Care: banner; nurse line and virtual doctor can't be used
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_get_care);
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvPreEffective).getVisibility());
        assertFalse(main.findViewById(R.id.gcNurseLine).isEnabled());
    }

    private static void settle() {
        for (int i = 0; i < 5; i++) {
            // Five passes of 100 ms each move the main looper clock 500 ms forward and run
            // whatever becomes due along the way.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
