/*
 * Robolectric tests cover the More tab: the links it opens, contact details, FAQ, the fingerprint
 * setting, app info, rating and logging out. setUp logs Jane in and selects the More tab, and the
 * main field holds the screen every helper acts on; logOutThenLogInAgain replaces it with the next
 * member's screen. Taps are followed by idle, which lets the main looper run, and outcomes are
 * read from screen text, stored preferences and the data string of the intent each tap started.
 * appHandles registers fake installed apps to steer which intent the code picks.
 */
package com.pelvotro.fepblue.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Calendar;

import app.member.state.AppSession;

/** More tab jobs: web account, learn more, contact us, FAQ, fingerprint setting, app info, terms, social, rate, log out. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    /**
     * The main screen the helpers tap on; it is set in setUp and replaced after a fresh login.
     */
    private Activity main;

    @Before
    public void setUp() {
        AppDriver.startServer();
        // A fresh server per test, then login, so each test starts on Jane's More tab.
        main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_more);
        idle();
    }

    @After
    public void tearDown() {
        idle(); // lets ButterKnife's click debouncer enable clicks again for the next test
        AppDriver.stopServer();
    }

    private static void idle() {
        // The condition holds at once; the call is there for the looper run that waitFor performs
        // before checking it.
        AppDriver.waitFor("the main looper", () -> true);
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /** The address of the activity the last tap started (a browser, the dialer, the store). */
    private String opened() {
        // getNextStartedActivity removes the intent from the queue; if nothing was started it
        // returns null and this line throws.
        return Shadows.shadowOf(main).getNextStartedActivity().getDataString();
    }

    private String openedAfterTapping(int id) {
        tap(id);
        // peek leaves the intent in the queue, so opened() can still take it afterwards.
        AppDriver.waitFor("an activity started", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        return opened();
    }

    private String screen() {
        return AppDriver.screenText(main);
    }

    private static ArrayList<View> withText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // This flag matches views whose visible text contains the given text, not only exact
        // matches.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    private static void tapText(View root, String text) {
        // get(0) throws when nothing matches, which fails the test at the tap that could not
        // happen.
        withText(root, text).get(0).performClick();
        idle();
    }

    @Test
    public void myWebAccountOpensTheSignedOnPortal() {
        String url = openedAfterTapping(R.id.tvMyBlueAccount);
        // The ftk token must be exactly 32 lowercase hex characters, and the ssoURL parameter is
        // URL-encoded.
        assertTrue(url, url.matches("https://devtest\\.portal\\.example/web/guest/masignin\\?ftk=[0-9a-f]{32}"
                + "&ssoURL=https%3A%2F%2Fwww\\.portal\\.example%2Fmy-blue"));
    }

    @Test
    public void learnMoreOpensThePlanPage() {
        assertEquals("https://www.plan.example/learn-more", openedAfterTapping(R.id.tvLearnMore));
    }

    @Test
    public void contactUsDialsCustomerServiceAndTechSupport() {
        tap(R.id.tvContactUs);
        String screen = screen();
        assertTrue(screen, screen.contains("For questions about your plan or benefits:\nCustomer Service\n1-800-555-0110\n"));
        assertTrue(screen, screen.contains("For technical support:\nMyBlue® Contact Center\n1-800-555-0199\n"));

        // The search is limited to the logged-in contact block, so the same number elsewhere on
        // screen cannot be the one tapped.
        tapText(main.findViewById(R.id.contactLoggedIn), "1-800-555-0110");
        Intent call = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:1-800-555-0110", call.getDataString());
        tapText(main.findViewById(R.id.contactTechSupport), "1-800-555-0199");
        assertEquals("tel:1-800-555-0199", opened());
    }

    @Test
    public void contactUsWhileLoggedOutOpensTheContactPage() {
        // The first Log Out tap logs out but stays on the main screen as a guest, so the next tap
        // still finds the Contact Us item.
        tap(R.id.btnLogout);
        tap(R.id.tvContactUs);
        assertEquals(View.GONE, main.findViewById(R.id.contactLoggedIn).getVisibility());
        tapText(main.findViewById(R.id.contactNotLoggedIn), "Contact Us");
        assertEquals("https://www.plan.example/contact-us", opened());
    }

    @Test
    public void faqAnswersExpandAndCollapse() {
        tap(R.id.tvFaq);
        String answer = "Most claims are processed within 30 days of the date we receive them.";
        assertTrue(screen(), screen().contains("How do I see my ID card?\nWhen is my claim processed?\nHow do I reset my password?\n"));
        assertFalse(screen().contains(answer));

        RecyclerView list = main.findViewById(R.id.faq_RecyclerView);
        // Child 1 is the second FAQ row, the question about claims; tapping its question toggles
        // the answer.
        list.getChildAt(1).findViewById(R.id.questions).performClick();
        idle();
        // The answer must appear directly under its own question and above the next one.
        assertTrue(screen(), screen().contains("When is my claim processed?\n" + answer + "\nHow do I reset my password?\n"));
        list.getChildAt(1).findViewById(R.id.questions).performClick();
        idle();
        assertFalse(screen().contains(answer));
    }

    @Test
    public void fingerprintSignInTurnsOffAndOn() {
        tap(R.id.tvFingerPrintSignIn);
        Switch fingerprint = main.findViewById(R.id.switch_fingerprint_sign_in);
        assertTrue(fingerprint.isEnabled());
        // Fingerprint sign-in starts out switched on for a logged-in member.
        assertTrue("on until the member turns it off", fingerprint.isChecked());

        fingerprint.performClick();
        idle();
        // The setting is kept as the string "true" or "false"; the empty default would show it was
        // never written.
        assertEquals("false", AppSession.getStringPref("FingerprintSignInActivity.isFingerprintSignInEnabled", ""));
        // Switching off shows no dialog; only switching back on does.
        assertNull(main.getFragmentManager().findFragmentByTag("fep_alert_dialog"));

        fingerprint.performClick();
        idle();
        assertEquals("true", AppSession.getStringPref("FingerprintSignInActivity.isFingerprintSignInEnabled", ""));
        // no fingerprint verified yet: the next login offers it again, and a dialog says so
        assertEquals("false", AppSession.getStringPref("LoginActivity.isLoginFasterDialogShown", ""));
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("fep_alert_dialog");
        View window = dialog.getDialog().getWindow().getDecorView();
        assertFalse(withText(window, main.getString(R.string.msg_dialog_fingerprint_sign_in)).isEmpty());
    }

    @Test
    public void fingerprintSettingIsOffAndLockedWhileLoggedOut() {
        tap(R.id.btnLogout);
        tap(R.id.tvFingerPrintSignIn);
        Switch fingerprint = main.findViewById(R.id.switch_fingerprint_sign_in);
        // While logged out the switch is both unchecked and disabled, so a guest cannot change it.
        assertFalse(fingerprint.isEnabled());
        assertFalse(fingerprint.isChecked());
    }

    @Test
    public void aboutThisAppShowsVersionAndCopyright() {
        tap(R.id.tvAboutApp);
        String screen = screen();
        assertTrue(screen, screen.contains("Version 1.23.5 (build 404567204)\nCopyright "
                + Calendar.getInstance().get(Calendar.YEAR) + ". All rights reserved.\n"));
        assertTrue(screen, screen.contains("About This App"));
    }

    @Test
    public void termsAndConditionsOpenTheTermsPage() {
        String url = openedAfterTapping(R.id.tvTermsAndConditions);
        assertTrue(url, url.startsWith("https://devtest.portal.example/pilot/mobile/terms-and-conditions?"));
    }

    @Test
    public void socialIconsOpenEachNetworksPage() {
        // none of the apps is installed here, so each icon opens the web page
        assertEquals("https://www.plan.example/social/facebook", openedAfterTapping(R.id.ivFacebook));
        assertEquals("https://www.plan.example/social/twitter", openedAfterTapping(R.id.ivTwitter));
        assertEquals("https://www.plan.example/social/youtube", openedAfterTapping(R.id.ivYoutube));
        assertEquals("https://www.plan.example/social/pinterest", openedAfterTapping(R.id.ivPinterest));
        assertEquals("https://www.plan.example/social/instagram", openedAfterTapping(R.id.ivInstagram));
        assertEquals("https://www.plan.example/social/linkedin", openedAfterTapping(R.id.ivLinkedIn));
    }

    /** Makes an installed app answer this address. */
    private void appHandles(String packageName, String url) {
        // Installs an empty package and registers one of its activities to resolve a VIEW intent
        // for exactly this URL. Any package-manager query for that intent then finds the app,
        // while other URLs still resolve to nothing.
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        Shadows.shadowOf(main.getPackageManager()).installPackage(app);
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = packageName;
        handler.activityInfo.name = packageName + ".Main";
        Shadows.shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), handler);
    }

    @Test
    public void anInstalledSocialAppOpensInsteadOfTheWebPage() {
        // Once an app answers the app-specific address, the icon opens that address instead of the
        // web page.
        appHandles("com.facebook.katana", "fb://facewebmodal/f?href=https://www.plan.example/social/facebook");
        assertEquals("fb://facewebmodal/f?href=https://www.plan.example/social/facebook", openedAfterTapping(R.id.ivFacebook));
    }

    @Test
    public void rateTheAppOpensTheStoreListing() {
        // With nothing registered and activity checks off, the first choice, the store app
        // address, is the one recorded.
        assertEquals("market://details?id=com.pelvotro.fepblue", openedAfterTapping(R.id.btnRateUs));
    }

    @Test
    public void withoutAStoreAppRatingOpensTheStoreWebPage() {
        // With activity checks on, starting an intent that nothing resolves throws, so the market
        // address fails and the code falls back to the web address, which the registered browser
        // answers.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        appHandles("com.android.browser", "http://play.google.com/store/apps/details?id=com.pelvotro.fepblue");
        assertEquals("http://play.google.com/store/apps/details?id=com.pelvotro.fepblue", openedAfterTapping(R.id.btnRateUs));
    }

    /** The guest's main screen has no unread badge and no Incentives tab; the next member sees their own numbers */
    @Test
    public void logOutThenLogInAgain() {
        tap(R.id.tvContactUs);
        assertTrue(screen(), screen().contains("Customer Service\n1-800-555-0110\n"));
        // Back leaves the Contact Us page so the Log Out button is on screen again.
        main.onBackPressed();
        idle();
        tap(R.id.btnLogout);
        String out = screen();
        assertTrue(out, out.contains("You are not logged in\n"));
        assertTrue(out, out.contains("Log In\n"));
        assertFalse(out, out.contains("My Blue® Account"));
        assertFalse(AppSession.isLoggedIn());
        // The bottom bar's text must not contain Jane's unread count of 3 once she is logged out.
        assertFalse(AppDriver.viewText(MainScreenActivity.bottomNavigationView).contains("3"));
        assertNull(MainScreenActivity.bottomNavigationView.getMenu().findItem(R.id.navigation_incentives));

        // As a guest the same button now reads Log In and opens the login screen, which follow
        // picks up.
        tap(R.id.btnLogout);
        Activity login = AppDriver.follow(main);
        main = AppDriver.loginAs((UserLoginActivity) login, "sam.rivera", "Harbor#7Light");
        assertTrue(screen(), screen().contains("Welcome, Sam"));
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_more);
        idle();
        assertTrue(screen(), screen().contains("Samuel Rivera\nMy Blue® Account\n"));
        assertTrue(screen(), screen().contains("Log Out\n"));
        tap(R.id.tvContactUs);
        // Sam's plan shows its own Customer Service number, so the contact page did not keep
        // Jane's.
        assertTrue(screen(), screen().contains("Customer Service\n1-410-555-0115\n"));
    }
}
