/*
 * Robolectric tests drive the Rx cost tool's medicine and pharmacy searches, and the benefits
 * guide entry, against the local portal server that AppDriver starts before each test and stops
 * after it. Most tests begin with loggedInTestScreen, which picks the local server on the
 * developer screen, waits until the session host changes, logs in and opens that screen again.
 * They then tap views found by exact text and wait through AppDriver.waitFor, which idles the main
 * looper while network replies arrive on real threads. Helpers search the view tree depth-first,
 * look only at dialogs still showing, and read map marker titles by reflection.
 */
package com.pelvotro.fepblue.rxtool.costcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.TestActivity;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.member.state.AppSession;

/**
 * Rx cost tool jobs: medicine look-up and pharmacy search from the developer screen
 * (TestActivity, the code's only way to them), and the tool's disabled entry in the benefits guide.
 */
@RunWith(RobolectricTestRunner.class)
public class RxToolJobsTest {

    /**
     * Positions in the developer screen's server spinner; the tests confirm each choice by the
     * host the session gets, localhost:8080 for 5 and the production host for 0.
     */
    private static final int LOCAL_SERVER = 5;
    private static final int PRODUCTION_SERVER = 0;

    @Before
    public void startServer() {
        // Clears the session as well, so every test must log in again.
        AppDriver.startServer();
    }

    @After
    public void stopServer() {
        // An always-true condition makes waitFor only idle the main looper, so work posted by the
        // last step runs before the activities are destroyed and the server stops.
        AppDriver.waitFor("the main looper", () -> true);
        AppDriver.stopServer();
    }

    /** Typing a drug name lists the matching drugs; picking one closes the search; no match says so. */
    @Test
    public void lookUpAMedicineByName() {
        TestActivity test = loggedInTestScreen();
        View search = searchMedicine(test);
        AutoCompleteTextView input = search.findViewById(R.id.medicineSearchInput);
        input.setText("ator");
        // The matches come from the server, so the popup opens only after the reply is posted to
        // the main looper.
        AppDriver.waitFor("the matching drugs", input::isPopupShowing);
        // The seed data gives three rows for "ator"; each assertion passes the row text as its
        // message so a failure shows what was listed.
        assertEquals(3, input.getAdapter().getCount());
        assertTrue(rowText(input.getAdapter(), 0), rowText(input.getAdapter(), 0).startsWith("Atorvastatin"));
        assertTrue(rowText(input.getAdapter(), 2), rowText(input.getAdapter(), 2).startsWith("Lipitor"));

        // Selecting row 0 and completing acts like tapping that row, which removes the dialog's
        // fragment.
        input.setListSelection(0);
        input.performCompletion();
        AppDriver.waitFor("the search to close", () -> test.getSupportFragmentManager().findFragmentByTag("search_medicine_dialog") == null);

        // The first dialog has closed, so a new one is opened; the root view is searched so
        // messages anywhere in the dialog's window count.
        input = searchMedicine(test).findViewById(R.id.medicineSearchInput);
        View view = input.getRootView();
        input.setText("zzzz");
        AppDriver.waitFor("the no-match message", () -> shown(view, "No drug matches your search."));
        // A four-letter query with no match must show only the no-match message, not the
        // short-input hint.
        assertFalse(shown(view, "Type at least three letters of a drug name to search."));
    }

    /** Search rules: short input and the clear button; both searches tell when the server can't be reached. */
    @Test
    public void medicineSearchRulesAndServiceError() {
        TestActivity test = loggedInTestScreen();
        View search = searchMedicine(test);
        AutoCompleteTextView input = search.findViewById(R.id.medicineSearchInput);
        input.setText("ab");
        // The search key with two letters must not query the server; the always-true wait just
        // lets the looper run.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor("the short input", () -> true);
        assertFalse(input.isPopupShowing());
        assertTrue(shown(search, "Type at least three letters of a drug name to search."));
        assertTrue(search.findViewById(R.id.medicineClearSearch).isShown());
        // The clear icon empties the field and then hides, since it is shown only while there is
        // text.
        search.findViewById(R.id.medicineClearSearch).performClick();
        assertEquals("", input.getText().toString());
        assertFalse(search.findViewById(R.id.medicineClearSearch).isShown());
        test.onBackPressed();

        ((Spinner) test.findViewById(R.id.spinner_servers)).setSelection(PRODUCTION_SERVER);
        // With the production host the searches below get no answer here, which is what brings up
        // the error dialog.
        AppDriver.waitFor("the production server", () -> "www.portal.example".equals(AppSession.getServerHost()));
        ((AutoCompleteTextView) searchMedicine(test).findViewById(R.id.medicineSearchInput)).setText("lisin");
        AppDriver.waitFor("the error message", () -> dialogShows("The search is not available right now. Try again later."));
        tapDialogButton("OK");
        // dialogShows looks only at showing dialogs, so this proves OK dismissed it.
        assertFalse(dialogShows("The search is not available right now. Try again later."));
        test.onBackPressed();

        tapText(test, "Search Pharmacy");
        // Position 2 changes the radius, which starts a new pharmacy search that fails against the
        // production host.
        View results = test.getSupportFragmentManager().findFragmentByTag("search_pharmacy_result_dialog").getView();
        ((Spinner) results.findViewById(R.id.spinnerMiles)).setSelection(2);
        AppDriver.waitFor("the pharmacy search error", () -> dialogShows("The search is not available right now. Try again later."));
    }

    /** Pharmacies near the ZIP code in the list and on the map; a wider radius finds more; clearing closes them. */
    @Test
    public void findPharmaciesNearAZipCode() {
        TestActivity test = loggedInTestScreen();
        tapText(test, "Search Pharmacy");
        Fragment results = test.getSupportFragmentManager().findFragmentByTag("search_pharmacy_result_dialog");
        assertNotNull(results);
        View view = results.getView();
        RecyclerView list = view.findViewById(R.id.rvPharmacy);
        // The default radius of 5 miles around 90230 gives three pharmacies in the seed data.
        AppDriver.waitFor("the pharmacies", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(shown(view, "PHARMACIES") && shown(view, "90230") && shown(view, "Within 5 miles"));
        assertTrue(shown(view, "Fox Hills Drug") && shown(view, "0.6 mi") && shown(view, "6000 Sepulveda Blvd Culver City, CA"));
        // Markers are read in the order they were added, which matches the list order.
        assertEquals("[Fox Hills Drug, Culver Center Pharmacy, Ladera Heights Pharmacy]", markers(results).toString());

        ((Spinner) view.findViewById(R.id.spinnerMiles)).setSelection(1);
        // Position 1 is 10 miles and adds a fourth pharmacy, checked both in the list and on the
        // map.
        AppDriver.waitFor("the pharmacies within 10 miles", () -> list.getAdapter().getItemCount() == 4);
        assertTrue(shown(view, "Within 10 miles"));
        assertEquals("[Fox Hills Drug, Culver Center Pharmacy, Ladera Heights Pharmacy, Mar Vista Apothecary]", markers(results).toString());

        // the clear icon closes the results for a new search
        view.findViewById(R.id.pharmacyClearSearch).performClick();
        AppDriver.waitFor("the results to close", () -> test.getSupportFragmentManager().findFragmentByTag("search_pharmacy_result_dialog") == null);
    }

    /** Result dialogs that the system recreated with their screen still search their ZIP code. */
    @Test
    public void recreatedResultsStillSearchTheirZipCode() {
        loggedInTestScreen();
        // A controller is built directly so the activity can be recreated; the screen returned by
        // loggedInTestScreen only serves the login.
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        tapText(controller.get(), "Search Pharmacy");

        // recreate destroys the activity and rebuilds it from saved state; the fragment manager
        // restores the result dialog under the same tag, and it must search 90230 again.
        TestActivity test = controller.recreate().get();
        View view = test.getSupportFragmentManager().findFragmentByTag("search_pharmacy_result_dialog").getView();
        RecyclerView list = view.findViewById(R.id.rvPharmacy);
        AppDriver.waitFor("the pharmacies", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(shown(view, "90230"));
    }

    /** The benefits guide shows the Rx cost tool's link as a disabled button, other links enabled. */
    @Test
    public void rxCostToolEntryInTheBenefitsGuideIsDisabled() {
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        ((BottomNavigationView) main.findViewById(R.id.navigation_fep)).setSelectedItemId(R.id.navigation_benefits);
        AppDriver.waitFor("my plan", () -> main.findViewById(R.id.myPlanBenefits) != null);
        main.findViewById(R.id.myPlanBenefits).performClick();
        AppDriver.waitFor("the guide's categories", () -> shown(main.getWindow().getDecorView(), "Prescription Drugs"));
        // Two taps: the category, then the article whose title differs only in case; find compares
        // text case-sensitively.
        tapText(main, "Prescription Drugs");
        tapText(main, "Prescription drugs");
        AppDriver.waitFor("the article", () -> shown(main.getWindow().getDecorView(), "Estimate drug costs"));
        assertTrue(AppDriver.screenText(main).contains("$10 copay for generics"));
        // The entry is found by its label and is only disabled, not hidden.
        assertFalse(find(main.getWindow().getDecorView(), "Estimate drug costs").isEnabled());
        assertTrue(find(main.getWindow().getDecorView(), "Find a pharmacy").isEnabled());
    }

    /** Picks the server on the developer screen, logs in as Jane and opens the developer screen again. */
    private static TestActivity loggedInTestScreen() {
        TestActivity test = AppDriver.start(TestActivity.class);
        ((Spinner) test.findViewById(R.id.spinner_servers)).setSelection(LOCAL_SERVER);
        // Login must wait for the host to change, or it would go to the server picked before.
        AppDriver.waitFor("the local server", () -> "localhost:8080".equals(AppSession.getServerHost()));
        AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        // A new developer screen is started on top of the screen the login led to.
        return AppDriver.start(TestActivity.class);
    }

    private static View searchMedicine(TestActivity test) {
        tapText(test, "Search Medicine");
        Fragment search = test.getSupportFragmentManager().findFragmentByTag("search_medicine_dialog");
        assertNotNull(search);
        return search.getView();
    }

    private static String rowText(ListAdapter adapter, int position) {
        // Builds the row with no recycled view and no parent; the cast needs each row to be a
        // single TextView.
        return ((TextView) adapter.getView(position, null, null)).getText().toString();
    }

    /** The titles of the markers on the result dialog's map. */
    private static List<String> markers(Fragment results) {
        // The map lives in the result dialog's own child fragment manager under the tag
        // "mapFragment".
        SupportMapFragment map = (SupportMapFragment) results.getChildFragmentManager().findFragmentByTag("mapFragment");
        List<String> titles = new ArrayList<>();
        map.getMapAsync(googleMap -> titles.addAll(markerTitles(googleMap)));
        // The callback runs on the main looper, so waitFor must idle it; a map with no markers
        // times out here.
        AppDriver.waitFor("the map", () -> !titles.isEmpty());
        return titles;
    }

    private static List<String> markerTitles(GoogleMap googleMap) {
        try {
            // Reads the private fields "markers" and "title" by reflection; if either is absent
            // the test fails with an AssertionError.
            Field markers = GoogleMap.class.getDeclaredField("markers");
            markers.setAccessible(true);
            List<String> titles = new ArrayList<>();
            for (Object marker : (List<?>) markers.get(googleMap)) {
                Field title = marker.getClass().getDeclaredField("title");
                title.setAccessible(true);
                titles.add((String) title.get(marker));
            }
            return titles;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void tapText(Activity activity, String text) {
        // Searches the whole window, so views in other windows such as dialogs are not found.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        // Idles the looper once so the click's posted work, such as fragment transactions, runs
        // before the caller looks.
        AppDriver.waitFor("the tap on " + text, () -> true);
    }

    private static void tapDialogButton(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are searched; the first one holding the text gets the
            // click.
            View button = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (button != null) {
                button.performClick();
                AppDriver.waitFor("the dialog to close", () -> true);
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    private static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    private static boolean shown(View root, String text) {
        View view = find(root, text);
        // isShown also needs every ancestor visible, so text inside a hidden container counts as
        // not shown.
        return view != null && view.isShown();
    }

    private static View find(View view, String text) {
        // Pre-order, depth-first: the first exact, case-sensitive match wins, even if that view is
        // hidden.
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
