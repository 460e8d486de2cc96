/*
 * Drives the benefits guide end to end under Robolectric. Each test logs in through AppDriver
 * against a local portal server and opens the guide from the benefits tab. It then taps, types and
 * searches by walking the window's view tree, and checks the flattened screen text, the highlight
 * spans, or the ACTION_VIEW intent the app starts. openGuide starts the shared server before
 * navigating; openGuideAs only logs in and navigates, so a test that runs its own server calls it
 * directly. Every interaction is followed by idling the main looper, so posted UI work has run
 * before the next assertion.
 */
package com.pelvotro.fepblue.ibt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.member.state.AppSession;
import app.member.state.PreferencesHolder;
import portal.PortalServer;

/**
 * Benefits guide jobs: categories, search, an article, an article's links and the helpful
 * links shown when a search finds nothing, as Jane (Standard) sees them from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitsGuideJobsTest {

    /**
     * Expected URL-encoded tail of the provider-search sign-in link; tests match it with endsWith
     * because the token before it varies.
     */
    private static final String PROVIDER_SSO = "ssoURL=https%3A%2F%2Fwww.plan.example%2Fweb%2Fguest%2Ffind-a-provider";

    /**
     * Server a test starts itself with altered seed data; it stays null unless that test ran, and
     * it is stopped apart from AppDriver's shared server.
     */
    private PortalServer ownServer;

    @After
    public void tearDown() {
        // Stopping both servers lets the next test start a server of its own.
        if (ownServer != null) {
            ownServer.stop();
        }
        AppDriver.stopServer();
    }

    @Test
    public void browseTheGuideByCategory() {
        Activity main = openGuide();
        String grid = AppDriver.screenText(main);
        assertTrue(grid, grid.contains("All Benefits") && grid.contains("Doctor Visits") && grid.contains("Emergency Care"));

        // Tapping a category narrows the list to its articles; the emergency article must be
        // absent to prove the filtering.
        tap(root(main), "Doctor Visits");
        String articles = AppDriver.screenText(main);
        assertTrue(articles, articles.contains("Primary care visits\nSpecialist visits"));
        assertFalse(articles, articles.contains("Emergency room"));

        // Back returns to the category grid, and idling lets that transaction finish before the
        // screen is read.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(AppDriver.screenText(main).contains("Emergency Care"));
    }

    @Test
    public void searchTheGuide() {
        Activity main = openGuide();
        EditText search = main.findViewById(R.id.ibtSearchInput);
        // Setting the text without the search key only offers suggestions; typing the plural must
        // still suggest "specialist".
        search.setText("specialists");
        ShadowLooper.idleMainLooper();
        assertNotNull(findText(root(main), "specialist"));

        tap(root(main), "specialist");
        String results = AppDriver.screenText(main);
        // Tapping a suggestion runs the search, and the header counts the matches (one here).
        assertTrue(results, results.contains("1 results for \"specialist\"\nSpecialist visits"));

        // Back to the suggestions, then clearing the field closes them.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        search.setText("");
        ShadowLooper.idleMainLooper();
        assertNotNull(findText(root(main), "Doctor Visits"));
    }

    @Test
    public void readAnArticleWithTheSearchedWordMarked() {
        Activity main = openGuide();
        // searchFor returns the field so the test can check that it is hidden while the article is
        // open.
        EditText search = searchFor(main, "specialist");
        tap(root(main), "Specialist visits");

        String article = AppDriver.screenText(main);
        assertTrue(article, article.contains("Specialist visits\nOffice visits with a specialist.\nNo referral needed"
                + "\nYou pay\nIn-network\n$40 copay\nFind a Provider\nPrecertification may be required."));
        assertFalse(search.isShown());
        TextView intro = main.findViewById(R.id.coverageIntro);
        // Exactly one highlight is expected in the intro; its span bounds are read back to check
        // which substring it covers.
        BackgroundColorSpan[] marks = ((Spanned) intro.getText()).getSpans(0, intro.length(), BackgroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("specialist", intro.getText().subSequence(
                ((Spanned) intro.getText()).getSpanStart(marks[0]), ((Spanned) intro.getText()).getSpanEnd(marks[0])).toString());
    }

    /** Searched words are taken as typed, brackets too, and marked in the article. */
    @Test
    public void searchWithABracketFindsAndMarksTheWords() {
        Activity main = openGuide();
        searchFor(main, "ambulance (ground");
        tap(root(main), "Emergency room");

        TextView bullet = (TextView) findText(root(main), "Ambulance (ground or air) to the nearest hospital");
        assertNotNull(AppDriver.screenText(main), bullet);
        Spanned text = (Spanned) bullet.getText();
        // A TreeSet drops duplicates and sorts the marked substrings, so the check does not depend
        // on span order; '(' sorts before capital letters, which gives "[(ground, Ambulance]".
        java.util.Set<String> marked = new java.util.TreeSet<>();
        for (BackgroundColorSpan mark : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
            marked.add(text.subSequence(text.getSpanStart(mark), text.getSpanEnd(mark)).toString());
        }
        assertEquals("[(ground, Ambulance]", marked.toString());
    }

    @Test
    public void followAnArticleLinkThroughSingleSignOn() throws IOException {
        Activity main = openArticle(openGuide(), "Emergency Care", "Emergency room");
        tap(root(main), "Find a Provider");
        // With the default seed data, the link goes straight to the browser through the sign-in
        // page.
        String url = nextStartedActivity(main).getDataString();
        assertTrue(url, url.contains("/web/guest/masignin?ftk=") && url.endsWith(PROVIDER_SSO));
        // The shared server is stopped before this test starts its own server with altered data.
        AppDriver.stopServer();

        // An overseas member first picks US or overseas providers.
        JsonObject seed = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/data/portal-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the first member's coreGroup is changed, in a temporary copy, so the seed file on
        // disk stays as it is.
        seed.getAsJsonArray("members").get(0).getAsJsonObject().getAsJsonObject("profile").addProperty("coreGroup", "O105");
        Path copy = Files.createTempFile("portal-data", ".json");
        copy.toFile().deleteOnExit();
        Files.write(copy, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The property points the server at the copy and is cleared in finally, so later server
        // starts use the default data even if this start throws.
        System.setProperty("portal.data", copy.toString());
        try {
            ownServer = PortalServer.start(8080);
        } finally {
            System.clearProperty("portal.data");
        }
        // openGuideAs, not openGuide, so AppDriver does not start its shared server alongside
        // ownServer.
        main = openArticle(openGuideAs(), "Emergency Care", "Emergency room");
        tap(root(main), "Find a Provider");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Choosing overseas in the sheet leads to a different sign-in target, checked below.
        sheet.findViewById(R.id.tvOVerseas).performClick();
        ShadowLooper.idleMainLooper();
        url = nextStartedActivity(main).getDataString();
        // The expected target is form-encoded with URLEncoder so that it matches the encoded
        // ssoURL parameter.
        assertTrue(url, url.endsWith("ssoURL=" + URLEncoder.encode(
                "https://sso.member-portal.example/idp/startSSO.ping?PartnerSpId=sp_overseas&TARGET=https://provider.member-portal.example/app/",
                StandardCharsets.UTF_8)));
    }

    @Test
    public void searchWithNoMatchOffersTheHelpfulLinks() {
        Activity main = openGuide();
        searchFor(main, "dentures");
        String screen = AppDriver.screenText(main);
        assertTrue(screen, screen.contains("No results for \"dentures\". These options may help:"
                + "\nRead the plan brochure\nFind a provider\nSee your claims"));

        // A web link leaves the app after the member confirms.
        tap(root(main), "Read the plan brochure");
        // Web links ask for confirmation first; Continue lets the browser intent through.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue");
        assertEquals("https://www.plan.example/benefits-brochure.pdf", nextStartedActivity(main).getDataString());

        // A portal link signs the member in first.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(root(main), "Find a provider");
        AppDriver.waitFor("the leaving-the-app dialog", () -> ShadowDialog.getLatestDialog() != before
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue") != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue");
        assertTrue(nextStartedActivity(main).getDataString().endsWith(PROVIDER_SSO));

        // An app route opens the screen in the app.
        tap(root(main), "See your claims");
        screen = AppDriver.screenText(main);
        // The claims screen replaces the no-results help, so the help text must be gone.
        assertTrue(screen, screen.contains("Riverside Family Medicine") && !screen.contains("These options may help"));
    }

    private Activity openGuide() {
        AppDriver.startServer();
        return openGuideAs();
    }

    private static Activity openGuideAs() {
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        // The polling only moves on once the session holds both the mobile config and the
        // preferences.
        AppDriver.waitFor("the benefits guide content", () -> AppSession.getMobileConfig() != null
                && PreferencesHolder.getPreferences() != null);
        // Benefits tab first, then the plan-benefits entry, with the looper idled after each click
        // so the next view exists.
        main.findViewById(R.id.navigation_benefits).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.myPlanBenefits).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static Activity openArticle(Activity main, String category, String title) {
        tap(root(main), category);
        tap(root(main), title);
        return main;
    }

    private static Intent nextStartedActivity(Activity main) {
        // A one-element array lets the lambda hand the intent back; getNextStartedActivity takes
        // intents off Robolectric's queue, so successive calls see successive launches.
        Intent[] next = new Intent[1];
        AppDriver.waitFor("the browser", () -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        return next[0];
    }

    /** Types the words in the guide's search field and searches, as the keyboard's search key does. */
    private static EditText searchFor(Activity main, String words) {
        EditText search = main.findViewById(R.id.ibtSearchInput);
        search.setText(words);
        ShadowLooper.idleMainLooper();
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key; setText
        // alone only updates the suggestions.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        return search;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Fails with the missing text when no visible view shows it, otherwise clicks the match or its
     * nearest ancestor that has a click listener.
     */
    private static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen");
        }
        // A label inside a clickable row has no listener of its own, so the loop climbs to the
        // row; if no ancestor has one, the click lands on the topmost view.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in child order that returns the first visible TextView whose text equals
     * the given string exactly; a partial match such as "Doctor" for "Doctor Visits" is not found.
     */
    private static View findText(View view, String text) {
        // Returning here for GONE or INVISIBLE views prunes their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
