package com.pelvotro.fepblue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;


/** Jobs C1-C5: the member ID card, reached from Home after logging in. */
@RunWith(RobolectricTestRunner.class)
public class MemberIdCardJobsTest {

    @Before
    public void startServer() {
        AppDriver.startServer();
    }

    @After
    public void stopServer() {
        AppDriver.stopServer();
    }

    private static MemberIdCardActivity openCard() {
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        main.findViewById(R.id.ll_member_card).performClick();
        return (MemberIdCardActivity) AppDriver.follow(main);
    }

    private static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a button of the app's alert dialog and returns the message it showed. */
    private static String clickDialogButton(Activity activity, int button) {
        AppDriver.waitFor("the dialog", () -> activity.getFragmentManager().findFragmentByTag("fep_alert_dialog") != null);
        Fragment dialog = activity.getFragmentManager().findFragmentByTag("fep_alert_dialog");
        String message = ((android.widget.TextView) dialog.getView().findViewById(R.id.tvAlertMessage)).getText().toString();
        dialog.getView().findViewById(button).performClick();
        AppDriver.waitFor("the dialog's answer", () -> true);
        return message;
    }

    @Test
    public void c1_cardShowsTheMembersDetails() {
        String card = AppDriver.screenText(openCard());

        for (String shown : new String[] {"Standard Option", "JANE A DOE", "R10000001", "105", "01/01/2024",
                "610999", "PCNSTD", "65006500", "www.plan.example", "www.plan.example/contact-us",
                "Attention: show this card to your provider at each visit.", "Customer Service", "1-800-555-0110",
                "Nurse Line", "1-888-555-0120", "Calendar Year Deductible Self", "$350", "$12,000",
                "Outside the U.S.* call 1-804-555-0140 collect, or see:", "www.fepblue.org/overseas"}) {
            assertTrue(shown + " missing from\n" + card, card.contains(shown));
        }
        assertFalse(card.contains("could not be loaded"));
    }

    /** Accepting goes on to draw the card into a PdfDocument, which Robolectric cannot create (no native PDF). */
    @Test
    public void c2_shareNoticeDeclinedSharesNothing() {
        MemberIdCardActivity card = openCard();

        Shadows.shadowOf(card).clickMenuItem(R.id.action_share_card);
        String notice = clickDialogButton(card, R.id.btnAlertNegative);

        assertEquals(card.getString(R.string.card_share_message), notice);
        assertNull(nextStarted(card));
        assertNull(card.getFragmentManager().findFragmentByTag("fep_alert_dialog"));
    }

    @Test
    public void c3_tapANumberOpensTheDialer() {
        MemberIdCardActivity card = openCard();
        View numbers = card.findViewById(R.id.ll_phone_nos);

        numbers.findViewById(R.id.tv_phone_no).performClick();

        Intent dial = nextStarted(card);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("1-800-555-0110", dial.getData().getSchemeSpecificPart().trim());
    }

    @Test
    public void c4_websiteContactPageAndOverseasLinksOpenTheBrowser() {
        MemberIdCardActivity card = openCard();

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
        AppDriver.setUnavailable(true, "get-member-id-card-data");
        MemberIdCardActivity card = openCard();
        assertEquals(View.VISIBLE, card.findViewById(R.id.mcError).getVisibility());
        assertTrue(AppDriver.screenText(card).contains("Your ID card could not be loaded."));
        assertFalse(AppDriver.screenText(card).contains("JANE A DOE"));
        // no card, nothing to share
        assertNull(Shadows.shadowOf(card).getOptionsMenu().findItem(R.id.action_share_card));

        AppDriver.setUnavailable(false, "get-member-id-card-data");
        View error = card.findViewById(R.id.mcError);
        ((android.view.ViewGroup) error).getChildAt(1).performClick();

        AppDriver.waitFor("the card", () -> error.getVisibility() == View.GONE);
        String shown = AppDriver.screenText(card);
        assertTrue(shown, shown.contains("JANE A DOE"));
        assertTrue(shown, shown.contains("1-800-555-0110"));
    }
}
