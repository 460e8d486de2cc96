/*
 * Drives the member ID card screen end to end under Robolectric. Each test logs Jane in through
 * AppDriver, taps Home's card entry and follows to the card activity. The tests then check the
 * text the card shows, sharing it as a PDF behind a confirmation dialog, the dialer and browser
 * intents its number and links start, and recovery from a failed load through the error panel's
 * retry. The share test runs with PdfWriterStandIn in place of PdfDocument's native methods, so
 * the written file can be compared byte for byte.
 */
package com.pelvotro.fepblue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


/** The member ID card, reached from Home after logging in. */
@RunWith(RobolectricTestRunner.class)
public class MemberIdCardJobsTest {

    /**
     * Robolectric has no native PDF writer behind PdfDocument: this one keeps the pages and writes a
     * PDF header with one "page" line per page, so the app's own steps around it run.
     */
    @Implements(PdfDocument.class)
    public static class PdfWriterStandIn {
        /**
         * Page count shared by the static native hooks. It is reset when a document is created and
         * read when that document is written, so it only reflects the latest document.
         */
        private static int pages;

        /**
         * Replaces document creation. Resetting the count here keeps pages from an earlier
         * document or test out of the next write.
         */
        @Implementation
        protected long nativeCreateDocument() {
            pages = 0;
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
            // Counts each page the app starts. A card drawn on one page leaves the count at 1,
            // which the share test expects as a single page line.
            pages++;
            return 1;
        }

        @Implementation
        protected void nativeFinishPage(long document) {
        }

        @Implementation
        protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
            // With pages == 1 this writes the header plus one page line, exactly the bytes c2
            // compares. ISO-8859-1 turns each of these ASCII characters into one byte.
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            for (int page = 0; page < pages; page++) {
                pdf.append("<< /Type /Page >>\n");
            }
            out.write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        }

        @Implementation
        protected void nativeClose(long document) {
        }
    }

    /**
     * The server runs only for the length of one test.
     */
    @Before
    public void startServer() {
        AppDriver.startServer();
    }

    @After
    public void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * Logs in, clicks the member card tile on Home and casts the activity AppDriver follows to.
     * The cast fails the test if Home started anything else.
     */
    private static MemberIdCardActivity openCard() {
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        main.findViewById(R.id.ll_member_card).performClick();
        return (MemberIdCardActivity) AppDriver.follow(main);
    }

    /**
     * Robolectric removes the intent it returns from its queue, so each call yields the next
     * started intent or null when there is none.
     */
    private static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a button of the app's alert dialog and returns the message it showed. */
    private static String clickDialogButton(Activity activity, int button) {
        // The menu click may show the dialog later, so this waits until a fragment tagged
        // fep_alert_dialog is attached before reading it.
        AppDriver.waitFor("the dialog", () -> activity.getFragmentManager().findFragmentByTag("fep_alert_dialog") != null);
        Fragment dialog = activity.getFragmentManager().findFragmentByTag("fep_alert_dialog");
        // The message is read before the click, because the clicked button may dismiss the dialog
        // and its views.
        String message = ((android.widget.TextView) dialog.getView().findViewById(R.id.tvAlertMessage)).getText().toString();
        dialog.getView().findViewById(button).performClick();
        // This wait is met at once. It gives the button's follow-up work a turn before the caller
        // checks the result.
        AppDriver.waitFor("the dialog's answer", () -> true);
        return message;
    }

    @Test
    public void c1_cardShowsTheMembersDetails() {
        // screenText gathers the card's visible text. Each expected string is checked with
        // contains, so the order and layout are not tested.
        String card = AppDriver.screenText(openCard());

        for (String shown : new String[] {"Standard Option", "JANE A DOE", "R10000001", "105", "01/01/2024",
                "610999", "PCNSTD", "65006500", "www.plan.example", "www.plan.example/contact-us",
                "Attention: show this card to your provider at each visit.", "Customer Service", "1-800-555-0110",
                "Nurse Line", "1-888-555-0120", "Calendar Year Deductible Self", "$350", "$12,000",
                "Outside the U.S.* call 1-804-555-0140 collect, or see:", "www.fepblue.org/overseas"}) {
            // The failure message carries the whole screen text, to show what appeared instead.
            assertTrue(shown + " missing from\n" + card, card.contains(shown));
        }
        // The error panel's wording must not appear next to the loaded details.
        assertFalse(card.contains("could not be loaded"));
    }

    @Test
    @Config(shadows = PdfWriterStandIn.class)
    public void c2_shareCardAsPdfAfterAcceptingTheNotice() throws IOException {
        MemberIdCardActivity card = openCard();

        // declining the notice shares nothing
        Shadows.shadowOf(card).clickMenuItem(R.id.action_share_card);
        // Declining returns the notice text, which must be card_share_message, and no intent may
        // follow it.
        assertEquals(card.getString(R.string.card_share_message), clickDialogButton(card, R.id.btnAlertNegative));
        assertNull(nextStarted(card));

        Shadows.shadowOf(card).clickMenuItem(R.id.action_share_card);
        // Accepting writes the PDF and starts a chooser around the send intent.
        clickDialogButton(card, R.id.btnAlertPositive);

        Intent chooser = nextStarted(card);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        // The attachment is a content URI from the app's file provider, not a file path.
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.pelvotro.fepblue.fileprovider", shared.getAuthority());
        File pdf = new File(card.getFilesDir(), card.getString(R.string.membercard_pdf_file));
        // A provider path of /files/<name> ties the URI to the file named membercard_pdf_file in
        // getFilesDir().
        assertEquals("/files/" + pdf.getName(), shared.getPath());
        // A header and one page line mean the app drew the card on exactly one page, as counted by
        // PdfWriterStandIn.
        assertEquals("%PDF-1.4\n<< /Type /Page >>\n", new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1));

        // leaving the card removes the shared file
        card.onBackPressed();
        // Going back from the card deletes the PDF written for sharing.
        assertFalse(pdf.exists());
    }

    @Test
    public void c3_tapANumberOpensTheDialer() {
        MemberIdCardActivity card = openCard();
        View numbers = card.findViewById(R.id.ll_phone_nos);

        // findViewById returns the first matching view, so only the first number under
        // ll_phone_nos is tapped, and the test expects it to be customer service.
        numbers.findViewById(R.id.tv_phone_no).performClick();

        Intent dial = nextStarted(card);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: data's scheme-specific part is trimmed before the comparison, so spaces around
        // the number do not matter.
        assertEquals("1-800-555-0110", dial.getData().getSchemeSpecificPart().trim());
    }

    @Test
    public void c4_websiteContactPageAndOverseasLinksOpenTheBrowser() {
        MemberIdCardActivity card = openCard();

        // The website link and the contact link get the same utm query appended. The overseas link
        // further down opens without any added parameters.
        card.findViewById(R.id.tvFepBlueUrl).performClick();
        Intent site = nextStarted(card);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.plan.example?utm_campaign=fepblueapp&utm_source=fepblueapp&utm_medium=applink"
                + "&utm_content=homepage", site.getDataString());

        card.findViewById(R.id.tvCustSrvcUrl).performClick();
        assertEquals("https://www.plan.example/contact-us?utm_campaign=fepblueapp&utm_source=fepblueapp"
                + "&utm_medium=applink&utm_content=homepage", nextStarted(card).getDataString());

        card.findViewById(R.id.tvnotelink).performClick();
        assertEquals("https://www.fepblue.org/overseas", nextStarted(card).getDataString());
    }

    @Test
    public void c5_cardThatFailedToLoadLoadsOnTryAgain() {
        // Makes the card data command fail before the screen opens, so the card comes up on its
        // error panel.
        AppDriver.setUnavailable(true, "get-member-id-card-data");
        MemberIdCardActivity card = openCard();
        assertEquals(View.VISIBLE, card.findViewById(R.id.mcError).getVisibility());
        assertTrue(AppDriver.screenText(card).contains("Your ID card could not be loaded."));
        assertFalse(AppDriver.screenText(card).contains("JANE A DOE"));
        // no card, nothing to share
        assertNull(Shadows.shadowOf(card).getOptionsMenu().findItem(R.id.action_share_card));

        // The service is made available again before the retry. The tap goes to the error panel's
        // child at index 1 by position, which this test relies on being the retry control.
        AppDriver.setUnavailable(false, "get-member-id-card-data");
        View error = card.findViewById(R.id.mcError);
        ((android.view.ViewGroup) error).getChildAt(1).performClick();

        // The panel turning GONE marks the end of the reload.
        AppDriver.waitFor("the card", () -> error.getVisibility() == View.GONE);
        String shown = AppDriver.screenText(card);
        assertTrue(shown, shown.contains("JANE A DOE"));
        assertTrue(shown, shown.contains("1-800-555-0110"));
        // The share item appears in the options menu only after the card has loaded, so the test
        // waits for it rather than checking once.
        AppDriver.waitFor("the share option", () -> Shadows.shadowOf(card).getOptionsMenu().findItem(R.id.action_share_card) != null);
    }
}
