/*
 * Drives the benefits screens end to end under Robolectric against a local portal server on port
 * 8080. It checks the Home deductible and out-of-pocket summary, the financial dashboard's tabs,
 * rows that depend on the plan, and recovery after benefits fail to load. Most tests start the
 * server through AppDriver and log in. Two build their own server from an edited copy of the seed
 * JSON through startServerWith and keep it in ownServer. tearDown stops ownServer if it is set and
 * always calls AppDriver.stopServer. The helpers open the dashboard by clicking through Benefits,
 * idling the main looper after each click, and read tab titles and TextView text for the
 * assertions.
 */
package com.pelvotro.fepblue.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import app.member.state.AppSession;
import portal.PortalServer;

/**
 * Benefits jobs: the Home summary, the financial dashboard's deductible, out-of-pocket and
 * visit-limit tabs, and retrying benefits that failed to load, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitsJobsTest {

    /**
     * Holds the server this class started from edited seed data. It is null when a test uses
     * AppDriver's server, and it is set back to null after a manual stop so tearDown does not call
     * stop on it a second time.
     */
    private PortalServer ownServer;

    @After
    public void tearDown() {
        if (ownServer != null) {
            ownServer.stop();
        }
        AppDriver.stopServer();
    }

    @Test
    public void homeShowsTheFamilyDeductibleAndOutOfPocketSummary() {
        AppDriver.startServer();
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);

        // Each remaining figure is the limit minus the amount met: 700 − 425 = 275 and 12,000 −
        // 2,150 = 9,850. A seed change to one of the three values needs the other two updated to
        // match.
        assertEquals("Limit: $700", text(main, R.id.tv_family_deductible_limit));
        assertEquals("Met: $425", text(main, R.id.tv_family_deductible_met));
        assertEquals("Remaining: $275", text(main, R.id.tv_family_deductible_remain));
        assertEquals("Limit: $12,000", text(main, R.id.tv_family_in_oop_limit));
        assertEquals("Met: $2,150", text(main, R.id.tv_family_in_oop_met));
        assertEquals("Remaining: $9,850", text(main, R.id.tv_family_in_oop_remain));
        // This member gets family figures on Home, so the individual rows stay hidden. isShown is
        // also false when any ancestor view is hidden.
        assertFalse(main.findViewById(R.id.ll_individual_deductible).isShown());
        assertFalse(main.findViewById(R.id.ll_individual_oop).isShown());
    }

    @Test
    public void financialDashboardShowsTheDeductible() {
        AppDriver.startServer();
        // openFinancialDashboard returns the same activity it was given, so the call can wrap
        // loginAs directly.
        Activity main = openFinancialDashboard(AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD));

        // For this member's plan the dashboard opens on the Deductible tab. The edited plan in the
        // mixed-plan test opens on Out-Of-Pocket instead.
        assertEquals("Deductible", selectedTab(main));
        assertEquals("Standard Option", text(main, R.id.tvPlanTypeDeductible));
        String screen = AppDriver.screenText(main);
        // Passing the screen text as the failure message prints everything rendered when a check
        // fails. On the individual row, 350 − 350 shows a fully met deductible as $0 remaining.
        assertTrue(screen, screen.contains("Family deductible\n$700 limit\n$425 met\n$275 remaining"));
        assertTrue(screen, screen.contains("Individual deductible\n$350 limit\n$350 met\n$0 remaining"));
    }

    @Test
    public void homeOutOfPocketRowOpensTheOutOfPocketTab() {
        AppDriver.startServer();
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        // The click starts navigation and a tab change; idling the main looper lets both finish
        // before the assertions run.
        main.findViewById(R.id.ll_family_oop).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Out-Of-Pocket", selectedTab(main));
        String screen = AppDriver.screenText(main);
        // The family block is followed by a second limit, met and remaining set: 24,000 − 2,150 =
        // 21,850. The check pins both sets in this order.
        assertTrue(screen, screen.contains("Family out-of-pocket maximum\n$12,000 limit\n$2,150 met\n$9,850 remaining"
                + "\n$24,000 limit\n$2,150 met\n$21,850 remaining"));
        assertTrue(screen, screen.contains("Individual out-of-pocket maximum\n$6,000 limit\n$1,480 met\n$4,520 remaining"));
    }

    @Test
    public void visitLimitsTabShowsEachServiceUsedAndRemaining() {
        AppDriver.startServer();
        Activity main = openFinancialDashboard(AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD));
        ((ViewPager) main.findViewById(R.id.vpBenefits)).setCurrentItem(2);
        // Pager index 2 is the third page. Idling after switching to it lets the Visit Limits page
        // lay out before its views are read.
        ShadowLooper.idleMainLooper();

        assertEquals("Visit Limits", selectedTab(main));
        // Nurse visits: 25 limit − 3 completed = 22 remaining.
        assertEquals("25 limit", text(main, R.id.tv_visits_nurse_limit));
        assertEquals("3 completed", text(main, R.id.tv_visits_nurse_completed));
        assertEquals("22 remaining", text(main, R.id.tv_visits_nurse_remain));
        assertEquals("8 remaining", text(main, R.id.tv_visits_manipulative_remain));
        assertEquals("22 remaining", text(main, R.id.tv_visits_acupuncture_remain));
        // The "Combined Physical/Occupational/Speech Therapy Visits" record relabels its row.
        assertEquals(main.getString(R.string.benefit_combined_physical), text(main, R.id.tv_visits_combined));
        assertEquals("65 remaining", text(main, R.id.tv_visits_combined_remain));
        assertEquals("12 remaining", text(main, R.id.tv_visits_maternity_remain));
        assertTrue(main.findViewById(R.id.tvVisitLimitDisclaimer).isShown());
        // For this member the mental health and substance use row is absent from the visible text.
        assertFalse(AppDriver.screenText(main).contains("Mental health and substance use"));
    }

    @Test
    public void basicAndFocusPlansShowTheirOwnRowsAndTabs() throws IOException {
        // Basic with family coverage: no deductible anywhere, the dashboard opens on out-of-pocket.
        startServerWith(seed -> jane(seed).getAsJsonObject("profile").addProperty("coreGroup", "D112"));
        // The seed edit changed the first member's profile core group before the server started,
        // so this login sees the edited plan.
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        assertFalse(main.findViewById(R.id.ll_family_deductible).isShown());
        assertFalse(main.findViewById(R.id.ll_individual_deductible).isShown());
        assertTrue(main.findViewById(R.id.ll_individual_oop).isShown());
        assertTrue(main.findViewById(R.id.ll_family_oop).isShown());
        openFinancialDashboard(main);
        TabLayout tabs = main.findViewById(R.id.tlBenefits);
        // This plan shows only two tabs. The default member has at least three, since its Visit
        // Limits page is at index 2.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Out-Of-Pocket", selectedTab(main));
        // Both servers are stopped before the second login. ownServer is cleared so tearDown skips
        // it, and AppDriver.startServer serves the unedited seed data in its place.
        AppDriver.stopServer();
        ownServer.stop();
        ownServer = null;

        // Blue Focus self only: the individual rows, and no manipulative or maternity visit rows.
        AppDriver.startServer();
        // This is a second seeded member with self-only coverage, so Home shows the individual
        // rows instead of the family rows.
        main = AppDriver.loginAs("sam.rivera", "Harbor#7Light");
        assertTrue(main.findViewById(R.id.ll_individual_deductible).isShown());
        assertFalse(main.findViewById(R.id.ll_family_deductible).isShown());
        assertEquals("Remaining: $350", text(main, R.id.tv_individual_deductible_remain));
        assertEquals(main.getString(R.string.benefits_summary_individual_oop), text(main, R.id.tv_individual_in_oop));
        openFinancialDashboard(main);
        ((ViewPager) main.findViewById(R.id.vpBenefits)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("25 limit", text(main, R.id.tv_visits_nurse_limit));
        // isShown is false whether the row is hidden or gone, so this check covers both ways the
        // plan can drop it.
        assertFalse(main.findViewById(R.id.ll_visits_manipulative1).isShown());
        assertFalse(main.findViewById(R.id.ll_visits_mhsa1).isShown());
        assertFalse(AppDriver.screenText(main).contains("Maternity visits"));
    }

    @Test
    public void benefitsThatFailedToLoadCanBeRetried() throws IOException {
        // With the benefits entry removed from the first member, benefits fail to load at login.
        // Both Home and the dashboard then show their error state.
        startServerWith(seed -> jane(seed).remove("benefits"));
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        assertTrue(AppDriver.screenText(main).contains("This information could not be loaded."));
        openFinancialDashboard(main);
        assertTrue(main.findViewById(R.id.llBenefitsFailedService).isShown());
        // The failure layout and the tab pager are shown one at a time, never together.
        assertFalse(main.findViewById(R.id.vpBenefits).isShown());

        // The server holds the member's benefits again; Try Again loads them.
        ownServer.stop();
        // startServerWith cleared the portal.data property, so this restart on the same port runs
        // without it and the member's benefits are back.
        ownServer = PortalServer.start(8080);
        main.findViewById(R.id.btnTryAgain).performClick();
        // The reload triggered by Try Again is awaited with waitFor instead of a single looper
        // idle.
        AppDriver.waitFor("the benefits tabs", () -> main.findViewById(R.id.vpBenefits).isShown());

        assertFalse(main.findViewById(R.id.llBenefitsFailedService).isShown());
        assertEquals("Deductible", selectedTab(main));
        assertTrue(AppDriver.screenText(main).contains("Family deductible\n$700 limit\n$425 met\n$275 remaining"));
    }

    /** Starts the stand-in server on a copy of the seed data changed by {@code edit}. */
    private void startServerWith(Consumer<JsonObject> edit) throws IOException {
        // The seed path is relative to the working directory. The parsed tree is passed to edit,
        // which changes it in place before it is written out.
        JsonObject seed = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/data/portal-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        // The edited copy goes to a temp file that is deleted when the JVM exits.
        Path copy = Files.createTempFile("portal-data", ".json");
        copy.toFile().deleteOnExit();
        Files.write(copy, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set only around PortalServer.start and cleared in finally. This way,
        // later starts in the same JVM never see it, even if start throws.
        System.setProperty("portal.data", copy.toString());
        try {
            ownServer = PortalServer.start(8080);
        } finally {
            System.clearProperty("portal.data");
        }
        // Points the app's session at the local server, so the login that follows talks to it.
        AppSession.setServerHost("localhost:8080");
    }

    private static JsonObject jane(JsonObject seed) {
        // Returns the first entry of the members array, which these edits treat as the default
        // login member.
        return seed.getAsJsonArray("members").get(0).getAsJsonObject();
    }

    private static Activity openFinancialDashboard(Activity main) {
        // The main looper is idled after each click so the Benefits screen exists before its
        // dashboard link is looked up.
        main.findViewById(R.id.navigation_benefits).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.myPlanFinancialDashboard).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static String selectedTab(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tlBenefits);
        // String.valueOf turns a null tab title into "null", so the comparison fails instead of
        // throwing.
        return String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is missing from the current layout or does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
