/*
 * Drives the app's entry screens under Robolectric, with the AppDriver server started before and
 * stopped after every test. Each test starts an activity with AppDriver.start, uses
 * AppDriver.follow to get the activity it went on to, and checks the outcome through screen text,
 * the "FEPBluePrefs" preferences read by prefs(), AppSession, and Robolectric shadows of started
 * intents and log output. The DataService.appFirstRun flag decides whether a launch shows the
 * welcome pages or goes to login, so tests of the later-run path write it as false first. The
 * Remote Config values come from a temporary JSON file named by a system property, and both are
 * removed in a finally block.
 */
package com.pelvotro.fepblue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.pelvotro.fepblue.testing.AppDriver.clickText;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import app.logging.DatedFileTree;
import app.logging.FepLog;
import app.member.state.AppSession;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.testing.AppDriver;

/** The launch, the welcome pages and TestActivity's server, switches and log sharing. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {

    @Before
    public void startServer() {
        AppDriver.startServer();
    }

    @After
    public void stopServer() {
        AppDriver.stopServer();
    }

    /** First run; prints the screen the launch reaches (the README's start command). */
    @Test
    public void firstLaunchShowsTheWelcomePages() {
        // AppDriver.follow returns the activity that the launch screen went on to start, so the
        // assertions check where a user lands, not LaunchActivity itself.
        Activity reached = AppDriver.follow(AppDriver.start(LaunchActivity.class));
        String screen = AppDriver.screenText(reached);
        // Printed so the test output shows which screen was reached and all of its text, even when
        // the assertions pass.
        System.out.println("Launch reached " + reached.getClass().getSimpleName() + ":\n" + screen);

        // Nothing has written the first-run flag in this test, so the launch takes the first-run
        // path.
        assertTrue(reached instanceof OnBoardingActivity);
        assertTrue(screen, screen.contains("Welcome") && screen.contains("Next"));
    }

    /** Later runs: a launch from a push goes to login and keeps the push's deep link. */
    @Test
    public void laterLaunchFromAPushGoesToLoginAndKeepsTheDeepLink() {
        // commit() writes synchronously, so the flag is stored before LaunchActivity reads it.
        prefs().edit().putBoolean("DataService.appFirstRun", false).commit();
        // These extras make the launch treat the intent as a push, which the assertion on the
        // caller extra "FCM" checks; deepLink carries the destination.
        Intent push = new Intent()
                .putExtra("google.sent_time", 1L)
                .putExtra("google.message_id", "m1")
                .putExtra("deepLink", "myPlan/claims");

        Activity reached = AppDriver.follow(AppDriver.start(LaunchActivity.class, push));

        assertTrue(reached instanceof UserLoginActivity);
        assertEquals("FCM", reached.getIntent().getStringExtra("caller"));
        // The deep link is read back from AppSession preferences, not from the intent, so it is
        // still there after the login screen.
        assertEquals("myPlan/claims", AppSession.getStringPref("Notifications.deepLink", ""));
    }

    /**
     * With Remote Config's min_app_version_android above 1.23.5: the launch that fetches it goes on
     * as before, the next launch goes to the update screen, whose button opens the store.
     */
    @Test
    public void launchBelowTheMinimumVersionGoesToTheUpdateScreen() throws IOException {
        // 1.24.0 is above the app's 1.23.5, so once these values are held the version check fails.
        Path values = Files.createTempFile("remoteconfig", ".json");
        Files.writeString(values, "{\"min_app_version_android\": \"1.24.0\"}");
        // The launches below read their Remote Config values from the file this property names.
        System.setProperty("remoteconfig.data", values.toString());
        try {
            // The first launch is expected to carry on to the welcome pages; only the second
            // launch is expected to reach the update screen.
            assertTrue(AppDriver.follow(AppDriver.start(LaunchActivity.class)) instanceof OnBoardingActivity);

            Activity update = AppDriver.follow(AppDriver.start(LaunchActivity.class));

            assertTrue(update instanceof AppUpdateAvailableActivity);
            assertTrue(AppDriver.screenText(update).contains("A new version of this app is available."));
            update.findViewById(R.id.btnUpdateApp).performClick();
            // The click starts the store intent at once, so the shadow's next started activity is
            // that intent.
            Intent store = shadowOf(update).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.pelvotro.fepblue", store.getDataString());
        } finally {
            // Runs even when an assertion fails, so later tests are not left with a minimum
            // version above the app's.
            System.clearProperty("remoteconfig.data");
            Files.delete(values);
        }
    }

    /** Next through the four pages, then Log In ends the first run and opens login. */
    @Test
    public void welcomePagesLeadToLogin() {
        // The activity opens on the first page; each of the three Next clicks below waits for the
        // next page's title, giving four pages in all.
        OnBoardingActivity welcome = AppDriver.start(OnBoardingActivity.class);
        for (String title : new String[] {"Secure", "Share", "Nearby"}) {
            welcome.findViewById(R.id.btnNext).performClick();
            AppDriver.waitFor(title, () -> AppDriver.screenText(welcome).contains(title));
        }
        // On the last page the button shows Log In, so one more click on btnNext ends the welcome
        // pages.
        assertTrue(AppDriver.screenText(welcome).contains("Log In"));

        welcome.findViewById(R.id.btnNext).performClick();

        assertTrue(AppDriver.follow(welcome) instanceof UserLoginActivity);
        // The default true makes the check fail when the key is missing, so it passes only when
        // the app wrote false.
        assertFalse(prefs().getBoolean("DataService.appFirstRun", true));
        assertTrue(welcome.isFinishing());
    }

    /** Choose the local stand-in among the servers, set the test switches, go on to login. */
    @Test
    public void testScreenChoosesTheLocalServerAndSwitches() {
        // Starting from another host means the wait below passes only after the spinner choice
        // changes the host.
        AppSession.setServerHost("devtest.example:8444");
        TestActivity test = AppDriver.start(TestActivity.class);
        Spinner servers = test.findViewById(R.id.spinner_servers);
        // The last entry of the spinner is the one expected to select localhost:8080.
        servers.setSelection(servers.getCount() - 1);
        AppDriver.waitFor("the server chosen", () -> "localhost:8080".equals(AppSession.getServerHost()));

        ((Switch) test.findViewById(R.id.swUseNotificationMock)).setChecked(true);
        ((Switch) test.findViewById(R.id.swIgnorePreeffective)).setChecked(true);

        assertTrue(AppSession.isTestUseNotificationMock());
        assertTrue(AppSession.isTestIgnorePreeffective());
        // The chosen index is also stored under TestActivity.envServerIdx; the default 0 could
        // match only if the spinner had a single entry.
        assertEquals(servers.getCount() - 1, AppSession.getIntPref("TestActivity.envServerIdx", 0));
        assertTrue(AppDriver.screenText(test).contains("App Version 1.23.5 Build 404567204"));
        // clickText finds the view showing that text under the decor view and clicks it.
        clickText(test.getWindow().getDecorView(), "Log In");
        assertTrue(AppDriver.follow(test) instanceof UserLoginActivity);
    }

    /** Share App Logs offers today's log file to an e-mail app. */
    @Test
    public void testScreenSharesTodaysLogFile() {
        TestActivity test = AppDriver.start(TestActivity.class);
        // clickText returns true only when it found and clicked a view with that text.
        assertTrue(clickText(test.getWindow().getDecorView(), "Share App Logs"));

        // The share goes through a chooser, so the started intent is ACTION_CHOOSER, with the
        // ACTION_SEND intent carried in EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(test).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(DatedFileTree.logFileName(), send.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri log = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream's path ends in the same name used as the subject, so the attached file is the
        // dated log that DatedFileTree names for today.
        assertEquals("/files/logs/" + DatedFileTree.logFileName(), log.getPath());
    }

    /** An error logged with no exception reaches crash reporting with its sensitive values masked. */
    @Test
    public void crashReportsMaskSensitiveValues() {
        // No throwable is passed, and the message carries a username and a password in JSON form.
        FepLog.logError("Login failed: {\"username\":\"jane.doe\",\"password\":\"Sunny!Day42\"}");

        // ShadowLog keeps log calls by tag; the last entry under FirebaseCrashlytics is the report
        // for the error logged just above.
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        ShadowLog.LogItem report = reports.get(reports.size() - 1);
        assertTrue(report.msg, report.msg.contains("Login failed") && !report.msg.contains("Sunny!Day42"));
        // A throwable is still attached to the report although none was logged, and its message
        // must be masked as well.
        assertFalse(report.throwable.getMessage(), report.throwable.getMessage().contains("Sunny!Day42"));
    }

    /**
     * The same preferences file the app reads DataService.appFirstRun from, so writes here change
     * how LaunchActivity routes.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FEPBluePrefs", Context.MODE_PRIVATE);
    }
}
