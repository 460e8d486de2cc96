/*
 * Robolectric tests cover the Get Care tab: plan-specific costs, provider and urgent-care search,
 * the nurse line, the virtual doctor and the location menu. Each test logs a member in, or
 * continues as a guest, and then selects the tab with getCare. Every tap goes through tap, which
 * lets the main looper run afterwards. Location requests are answered by answerPrompt, which
 * grants the permission in Robolectric when allowed and calls the prompt's permission callback
 * directly. External links pass through a "Leaving the App" dialog that continueToBrowser
 * confirms, returning the URL the browser was asked to open.
 */
package com.pelvotro.fepblue.getcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.LocationPromptActivity;
import com.pelvotro.fepblue.activity.UserLoginActivity;
import com.pelvotro.fepblue.preeffective.primer.PreEffectiveMemberPrimerActivity;
import com.pelvotro.fepblue.testing.AppDriver;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Get care jobs: the Get Care tab's care options with the plan's costs, find a provider,
 * urgent care, the nurse line, the virtual doctor and the location menu, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class GetCareJobsTest {

    @Before
    public void startServer() {
        // Each test gets a fresh server, so members and plans start from the same data.
        AppDriver.startServer();
    }

    @After
    public void stopServer() {
        // lets the tapped buttons take taps again (their re-enabling is posted to the main looper)
        AppDriver.waitFor("the main looper", () -> true);
        // The server is stopped only after the looper has run, so no posted work is left behind.
        AppDriver.stopServer();
    }

    /** Jane (Standard) sees the four care options with the Standard costs. */
    @Test
    public void careOptionsShowTheCostsOfMyPlan() {
        Activity main = getCare(AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD));
        String screen = AppDriver.screenText(main);
        // Each care option is checked as title, subtitle and cost on consecutive lines; the
        // provider search has no cost, so the urgent-care title follows its subtitle directly.
        assertTrue(screen, screen.contains("Call the nurse line\nTalk to a registered nurse 24/7\n$0\n"));
        assertTrue(screen, screen.contains("Talk to a virtual doctor\nSee a doctor by phone or video, any time\n$0\n"));
        assertTrue(screen, screen.contains("Find providers and costs\nSearch doctors, hospitals and estimated costs\nFind urgent care\n"));
        assertTrue(screen, screen.contains("Find urgent care\nFor care you need today that is not an emergency\n$30\n"));
    }

    /** Care options, other branches: no costs and no nurse line without login; another plan's costs; pre-effective banner, nurse line and virtual doctor off. */
    @Test
    public void careOptionsFollowThePlanAndTheMembersState() {
        String guest = AppDriver.screenText(getCare(continueWithoutLogin()));
        // A guest sees neither the nurse line nor any price.
        assertFalse(guest, guest.contains("Call the nurse line") || guest.contains("$"));
        assertTrue(guest, guest.contains("Find urgent care"));

        String focus = AppDriver.screenText(getCare(AppDriver.loginAs("sam.rivera", "Harbor#7Light")));
        // Sam's plan shows $10 for the virtual doctor and $25 for urgent care, against Jane's $0
        // and $30.
        assertTrue(focus, focus.contains("any time\n$10\n") && focus.contains("not an emergency\n$25\n"));

        Activity next = AppDriver.loginAs("alex.kim", "Maple$Leaf9");
        // This member may first land on the pre-effective primer; Continue leads on to the main
        // screen.
        if (next instanceof PreEffectiveMemberPrimerActivity) {
            tap(next, R.id.btnContinue);
            next = AppDriver.follow(next);
        }
        Activity preEffective = getCare(next);
        // A pre-effective member sees the coming-soon banner, and only urgent care stays enabled.
        assertTrue(((TextView) preEffective.findViewById(R.id.tvPreEffective)).getText().toString().startsWith("Coming soon: your "));
        assertTrue(preEffective.findViewById(R.id.tvPreEffective).isShown());
        assertFalse(preEffective.findViewById(R.id.gcNurseLine).isEnabled());
        assertFalse(preEffective.findViewById(R.id.gcVirtualDoctor).isEnabled());
        assertTrue(preEffective.findViewById(R.id.gcUrgentCare).isEnabled());
    }

    /** Estimate costs and find a doctor open the provider site through an SSO token from the server. */
    @Test
    public void findProvidersAndCostsOpensTheSignedInSite() {
        Activity main = getCare(AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD));
        tap(main, R.id.gcFindProvider);
        // The provider page is loaded asynchronously, so the test waits for its cost button before
        // reading the screen.
        AppDriver.waitFor("find providers", () -> main.findViewById(R.id.btnCostCalculator) != null);
        assertTrue(AppDriver.screenText(main).contains("Find Providers & Costs"));

        tap(main, R.id.btnCostCalculator);
        String url = continueToBrowser(main);
        // The estimate-costs link goes through the SSO sign-in, and its encoded target ends with
        // ENCOUNTER.
        assertTrue(url, url.matches("https://devtest\\.portal\\.example/web/guest/masignin\\?ftk=\\w+&ssoURL=https%3A%2F%2Fsso\\.portal\\.example.*ENCOUNTER"));

        // Find a doctor asks for location the first time, so it is tapped, location is allowed,
        // and then it is tapped again.
        tapAllowingLocation(main, R.id.btnFindDoctor);
        url = continueToBrowser(main);
        assertTrue(url, url.matches("https://devtest\\.portal\\.example/web/guest/masignin\\?ftk=\\w+&ssoURL=.*provider\\.portal\\.example%2Fapp%2F"));
    }

    /** Without login the public provider search opens in the browser, no SSO. */
    @Test
    public void findProvidersWithoutLoginOpensThePublicSearch() {
        Activity main = getCare(continueWithoutLogin());
        tapAllowingLocation(main, R.id.gcFindProvider);
        // A guest gets the public search with a location parameter and no masignin step.
        assertTrue(continueToBrowser(main).startsWith("https://provider.portal.example/app/#/one/search?location="));
    }

    /** Urgent care asks for location first, then opens the urgent care search. */
    @Test
    public void findUrgentCareAsksForLocationThenOpensTheSearch() {
        Activity main = getCare(AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD));
        tap(main, R.id.gcUrgentCare);
        // The first tap opens the location prompt, because the permission has not been asked for
        // yet.
        LocationPromptActivity prompt = (LocationPromptActivity) AppDriver.follow(main);
        answerPrompt(prompt, true);
        tap(prompt, R.id.btn_location_done);
        assertTrue(prompt.isFinishing());

        // With location allowed, the second tap skips the prompt and goes to the leaving dialog.
        tap(main, R.id.gcUrgentCare);
        assertTrue(continueToBrowser(main).startsWith("https://provider.portal.example/app/#/one/urgent-care?location="));
    }

    /** The nurse line dials the number from the member's ID card. */
    @Test
    public void callTheNurseLineDialsTheCardsNumber() {
        Activity main = getCare(AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD));
        tap(main, R.id.gcNurseLine);
        Intent dial = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from Jane's ID card data.
        assertEquals("tel:1-888-555-0120", dial.getDataString());
    }

    /** The virtual doctor from Home's quick link: call, app, website and the two content pages of the virtual doctor. */
    @Test
    public void talkToAVirtualDoctor() {
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        // The quick link is on Home, which must be shown before it can be tapped.
        AppDriver.waitFor("home", () -> main.findViewById(R.id.ll_virtual_doctor) != null && main.findViewById(R.id.ll_virtual_doctor).isShown());
        tap(main, R.id.ll_virtual_doctor);
        AppDriver.waitFor("the virtual doctor", () -> main.findViewById(R.id.btnCallTeladoc) != null);
        String screen = AppDriver.screenText(main);
        assertTrue(screen, screen.contains("Secure and confidential\nCare for many conditions\nOpen the App\nCall a Doctor\nVisit the Website"));
        assertTrue(screen, screen.contains("Talk To A Virtual Doctor"));

        tap(main, R.id.btnCallTeladoc);
        // Each getNextStartedActivity call takes the previous tap's intent off the queue, so the
        // next check sees only the next tap.
        assertEquals("tel:1-800-555-0100", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        tap(main, R.id.btnOpenTeladocApp);
        // The app button opens the virtual doctor app's store listing.
        assertEquals("market://details?id=com.teladoc.members", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        tap(main, R.id.btnVisitTeladocWebsite);
        String url = continueToBrowser(main);
        assertTrue(url, url.matches("https://devtest\\.portal\\.example/web/guest/masignin\\?ftk=\\w+&ssoURL=.*PartnerSpId%3Dteladoc\\.com"));

        tap(main, R.id.btnCareForConditions);
        AppDriver.waitFor("the care page", () -> main.findViewById(R.id.virtualDoctorContent) != null);
        screen = ((TextView) main.findViewById(R.id.virtualDoctorContent)).getText().toString();
        assertTrue(screen, screen.startsWith("What can a virtual doctor treat?\n\nCommon conditions\n\nCold and flu symptoms"));
        main.onBackPressed();
        // Back pops the content page; the wait ends once its text view is gone.
        AppDriver.waitFor("the virtual doctor again", () -> main.findViewById(R.id.virtualDoctorContent) == null);
        tap(main, R.id.btnSecureAndConfidential);
        AppDriver.waitFor("the security page", () -> main.findViewById(R.id.virtualDoctorContent) != null);
        screen = ((TextView) main.findViewById(R.id.virtualDoctorContent)).getText().toString();
        assertTrue(screen, screen.startsWith("Your privacy\n\nLeaving this app\n\n") && screen.contains("Privacy policy"));
    }

    /** Virtual doctor without login: the website button opens the virtual doctor's own login page. */
    @Test
    public void virtualDoctorWebsiteWithoutLoginOpensItsLoginPage() {
        Activity main = getCare(continueWithoutLogin());
        tap(main, R.id.gcVirtualDoctor);
        AppDriver.waitFor("the virtual doctor", () -> main.findViewById(R.id.btnVisitTeladocWebsite) != null);
        tap(main, R.id.btnVisitTeladocWebsite);
        assertEquals("https://www.virtualdoctor.example/login", continueToBrowser(main));
    }

    /** After "Not Now" the location menu opens the prompt again; after a denial it leads to settings. */
    @Test
    public void locationMenuFixesTheLocationPermission() {
        Activity main = getCare(AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD));
        // The location menu item is absent until the member has put off or denied location.
        assertNull(main.findViewById(R.id.action_location_disabled));
        tap(main, R.id.gcUrgentCare);
        LocationPromptActivity prompt = (LocationPromptActivity) AppDriver.follow(main);
        // "Not Now" closes the prompt without asking the system for permission.
        tap(prompt, R.id.btn_later);
        assertTrue(prompt.isFinishing());

        // A new main screen is started so its menu is built with the changed location state. later
        // is an unchanging copy of main, because the lambdas cannot capture a variable that is
        // reassigned.
        main = getCare(AppDriver.start(main.getClass()));
        Activity later = main;
        AppDriver.waitFor("the location menu", () -> later.findViewById(R.id.action_location_disabled) != null);
        tap(later, R.id.action_location_disabled);
        prompt = (LocationPromptActivity) AppDriver.follow(later);
        // This time the system request is denied, so the next menu tap leads to settings instead
        // of the prompt.
        answerPrompt(prompt, false);
        assertTrue(prompt.isFinishing());

        main = getCare(AppDriver.start(main.getClass()));
        Activity denied = main;
        AppDriver.waitFor("the location menu", () -> denied.findViewById(R.id.action_location_disabled) != null);
        tap(denied, R.id.action_location_disabled);
        clickDialogButton("Got To Settings");
        // The settings intent must point at this app's own details page.
        Intent settings = Shadows.shadowOf(denied).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.pelvotro.fepblue", settings.getDataString());

        // Once the permission is granted, the new screen drops the location menu item.
        grantLocation();
        main = getCare(AppDriver.start(main.getClass()));
        assertNull(main.findViewById(R.id.action_location_disabled));
    }

    /** Taps the view and lets the main looper run (a tapped button takes taps again once it has). */
    private static void tap(Activity activity, int id) {
        // Throws if the id is not in the current layout, which fails the test at that tap.
        activity.findViewById(id).performClick();
        AppDriver.waitFor("the tap", () -> true);
    }

    private static Activity getCare(Activity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation_fep)).setSelectedItemId(R.id.navigation_get_care);
        // The tab counts as loaded once its urgent-care option is on screen; every member state in
        // these tests shows it.
        AppDriver.waitFor("the care options", () -> AppDriver.screenText(main).contains("Find urgent care"));
        return main;
    }

    private static Activity continueWithoutLogin() {
        Activity login = AppDriver.start(UserLoginActivity.class);
        // The guest button may not be laid out yet, so the test waits before searching for it
        // again and clicking.
        AppDriver.waitFor("the login screen", () -> find(login.getWindow().getDecorView(), "Continue without logging in") != null);
        find(login.getWindow().getDecorView(), "Continue without logging in").performClick();
        return AppDriver.follow(login);
    }

    /** Taps the view, allows location in the prompt that opens the first time, and taps it again. */
    private static void tapAllowingLocation(Activity main, int id) {
        tap(main, id);
        // The cast fails the test if the tap started anything other than the location prompt.
        LocationPromptActivity prompt = (LocationPromptActivity) AppDriver.follow(main);
        answerPrompt(prompt, true);
        tap(prompt, R.id.btn_location_done);
        tap(main, id);
    }

    private static void grantLocation() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Taps "Allow Location" and answers the system's permission request. */
    private static void answerPrompt(LocationPromptActivity prompt, boolean allow) {
        tap(prompt, R.id.btn_grant_permission);
        if (allow) {
            // The permission is granted before the result is delivered, so a later check of the
            // permission agrees with the grant passed in.
            grantLocation();
        }
        // The callback is called directly, with the result passed as GRANTED or DENIED to match
        // allow.
        prompt.onRequestPermissionsResult(54321, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    /** Confirms the "Leaving the App" dialog and returns the URL the browser is asked to open. */
    private static String continueToBrowser(Activity activity) {
        // The dialog is recognised by its "Leaving the App" text, so an unrelated latest dialog
        // does not end the wait.
        AppDriver.waitFor("the leaving-the-app dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), "Leaving the App") != null;
        });
        clickDialogButton("Continue");
        // The Continue click must have started a VIEW intent; its data string is the URL checked
        // by the caller.
        Intent view = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    private static void clickDialogButton(String text) {
        // The latest dialog must contain a view with exactly this text before it is clicked.
        AppDriver.waitFor("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        // Lets the looper close the dialog and carry out the click before the caller reads started
        // intents.
        AppDriver.waitFor("the dialog to close", () -> true);
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose whole text equals
     * text, or null. Unlike findViewsWithText, a view whose text only contains the search string
     * does not match.
     */
    private static View find(View view, String text) {
        // contentEquals compares against the CharSequence, so styled text is matched by its
        // characters alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
