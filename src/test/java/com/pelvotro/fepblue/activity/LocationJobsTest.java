/*
 * Goes as a guest from the login screen to the main screen's Find a Provider tile and the
 * LocationPromptActivity it opens, then checks where each answer leads. openPrompt gets to the
 * prompt; searchOpened goes back to the main screen, accepts the leaving-the-app dialog and
 * returns the URL of the provider search started then. Permission answers are delivered by calling
 * onRequestPermissionsResult directly; the granted case also grants the permission on the
 * application shadow and sets a last known GPS fix first. AppSession flags show whether the member
 * denied the permission or chose to decide later.
 */
package com.pelvotro.fepblue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.member.state.AppSession;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.testing.AppDriver;

/** The location prompt before Find a Provider, allowed or put off. */
@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {

    @Before
    public void startServer() {
        AppDriver.startServer();
    }

    @After
    public void stopServer() {
        AppDriver.stopServer();
    }

    /** Allowing location shows the found-location view, and Done goes on to the provider search near the member. */
    @Test
    public void allowingLocationSearchesNearTheMember() {
        // A fix with coordinates and an accuracy is set as the GPS provider's last known location
        // before the prompt opens, so the prompt can read it once the permission is granted.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.88);
        here.setLongitude(-87.63);
        here.setAccuracy(10f);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        LocationPromptActivity prompt = openPrompt();
        prompt.findViewById(R.id.btn_grant_permission).performClick();
        // The shadow records the requestPermissions call in place of a system dialog; its request
        // code is handed back below so the activity treats the result as an answer to its own
        // request.
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Granting on the application shadow makes later permission checks pass too, not only the
        // result array passed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        // Robolectric's Geocoder names no address for the fix, so the place line stays empty.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.ll_with_location).getVisibility());
        // Once a location is held, the area with the grant button is hidden and the found-location
        // view shows instead.
        assertEquals(View.GONE, prompt.findViewById(R.id.ll_location_button).getVisibility());
        assertFalse(AppSession.isUserDeniedLocPerm());
        assertTrue(prompt.findViewById(R.id.btn_location_done).isShown());
        prompt.findViewById(R.id.btn_location_done).performClick();
        assertTrue(prompt.isFinishing());
        // Only the prefix is checked; the location value that follows it is left unchecked.
        assertTrue(searchOpened(prompt).startsWith("https://provider.portal.example/app/#/one/search?location="));
    }

    /** "Not Now" and a denied permission both go on without a location, and are remembered. */
    @Test
    public void notNowOrDeniedGoesOnWithoutALocation() {
        LocationPromptActivity prompt = openPrompt();
        // Not Now is pressed before any permission request.
        prompt.findViewById(R.id.btn_later).performClick();
        // With no location, the location parameter is empty and the URL ends at "location=".
        assertEquals("https://provider.portal.example/app/#/one/search?location=", searchOpened(prompt));
        assertTrue(AppSession.isLocPermMaybeLaterSelected());

        // Reopens the prompt with the first one's intent, so it gets the same extras.
        LocationPromptActivity again = AppDriver.start(LocationPromptActivity.class, prompt.getIntent());
        again.findViewById(R.id.btn_grant_permission).performClick();
        // The result uses a fixed request code and the denied state, not one read from the
        // shadow's last request.
        again.onRequestPermissionsResult(54321, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(AppSession.isUserDeniedLocPerm());
        // On denial the prompt still sets a result naming findProvider as the destination, so the
        // main screen goes on to the search.
        assertEquals("findProvider", shadowOf(again).getResultIntent().getStringExtra("destination"));
        assertTrue(again.isFinishing());
    }

    /** The main screen takes the prompt's answer: past the leaving-the-app question, the search opens. */
    private static String searchOpened(LocationPromptActivity prompt) {
        // AppDriver.back returns the activity beneath the prompt, which handles the prompt's
        // result.
        Activity main = AppDriver.back(prompt);
        AppDriver.waitForDialog("You are about to open a website that is not part of this app.")
                .findViewById(R.id.btnAlertPositive).performClick();
        // The search URL is the data of the intent started after the positive button of the
        // leaving-the-app dialog.
        return shadowOf(main).getNextStartedActivity().getDataString();
    }

    /** As a guest, Find a Provider on the home screen opens the prompt first. */
    private static LocationPromptActivity openPrompt() {
        UserLoginActivity login = AppDriver.start(UserLoginActivity.class);
        TextView links = login.findViewById(R.id.tv_forgot_username_password);
        // The links text becomes a Spanned once the login screen's set-up is done, so this waits
        // for that set-up.
        AppDriver.waitFor("the login views", () -> links.getText() instanceof Spanned);
        // Calls the guest handler directly with a null view instead of clicking its control.
        login.onContinueWithoutLogin(null);
        Activity main = AppDriver.follow(login);
        // The home tiles are added after the main screen opens, so the wait is needed before
        // clicking one.
        AppDriver.waitFor("the home tiles", () -> main.findViewById(R.id.ll_find_provider) != null);
        main.findViewById(R.id.ll_find_provider).performClick();
        Activity prompt = AppDriver.follow(main);
        // The prompt's text is checked before the cast, so a wrong screen fails here with a clear
        // message.
        assertTrue(AppDriver.screenText(prompt).contains("Allow location access to find care near you."));
        return (LocationPromptActivity) prompt;
    }
}
