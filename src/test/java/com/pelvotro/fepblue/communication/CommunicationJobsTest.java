/*
 * Exercises Jane's communications through the real screens under Robolectric: the Messages and
 * Notifications tabs, message threads, and the reply and compose screens. The tests check both
 * what the screens show and what the server holds afterwards. Each test starts the server, logs in
 * through AppDriver, and reaches CommunicationActivity from Home or by starting it directly, then
 * drives rows, links, menus and dialogs. portal() reads or changes server state without the UI by
 * POSTing one JSON command to the local invoke endpoint and returning its data object; inquiry()
 * and inquirySubjects() build on it. row() scrolls and idles the main looper first, so the holder
 * it returns is bound.
 */
package com.pelvotro.fepblue.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Jane's communications (secure messages and notifications) through the real screens,
 * against the stand-in portal server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunicationJobsTest {

    /**
     * Prefix of the secure-message commands. A command name such as get-inquiry-list is appended
     * to it.
     */
    private static final String SECURE_MESSAGE = "/myblue-mobile-webservice-portlet.securemessage/";
    /**
     * Jane's identifying fields as a bare JSON fragment. Each request body adds it right after an
     * opening brace, followed by any further fields.
     */
    private static final String JANE_IDS = "\"contractId\":\"R10000001\",\"memberId\":\"01\",\"fepId\":\"F10000001\"";

    @Before
    public void setUp() {
        AppDriver.startServer();
    }

    @After
    public void tearDown() {
        AppDriver.stopServer();
    }

    /** Home's Messages link marks the unread alerts read (none counted after) and opens both tabs. */
    @Test
    public void homeOpensCommunicationsAndMarksAlertsRead() {
        Activity communications = openCommunications();

        String screen = AppDriver.screenText(communications);
        // The Messages tab counts one unread inquiry. The newline right after "Notifications"
        // shows that no count follows that tab title once the alerts are marked read.
        assertTrue(screen, screen.contains("Messages (1)"));
        assertTrue(screen, screen.contains("Notifications\n"));
        assertTrue(screen, screen.contains("Follow-up from your nurse call"));
        // Asks the server for Jane's unread alerts directly. Opening from Home must have marked
        // them all read, leaving a total of 0.
        assertEquals(0, portal(MEMBER_ALERTS, "{" + JANE_IDS + ",\"type\":\"unread\"}")
                .getAsJsonObject("memberNotification").get("totalAlertCount").getAsInt());
    }

    /** Each notification with its category's icon, an unread dot and "ACTION NEEDED" for critical ones. */
    @Test
    public void notificationsShowCategoryUnreadDotAndActionNeeded() {
        Activity communications = openNotifications();
        RecyclerView list = communications.findViewById(R.id.rvNotifications);

        assertTrue(AppDriver.screenText(communications).contains("Notifications (2)"));
        // Row 0 is unread, so its dot shows, and it is informational, so it gets the fyi icon and
        // no action label.
        View claim = row(list, 0);
        assertEquals("Your claim was processed", text(claim, R.id.tv_notifications_title));
        assertEquals(View.VISIBLE, claim.findViewById(R.id.notificationStatus).getVisibility());
        assertEquals(R.drawable.ic_notification_fyi, Shadows.shadowOf(
                ((ImageView) claim.findViewById(R.id.notificationIcon)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, claim.findViewById(R.id.notificationAction).getVisibility());
        View critical = row(list, 2);
        assertEquals("Confirm your contact details", text(critical, R.id.tv_notifications_title));
        // Row 2's dot is INVISIBLE rather than GONE, as a read item. Its critical category brings
        // the ACTION NEEDED label and the critical-alert icon.
        assertEquals(View.INVISIBLE, critical.findViewById(R.id.notificationStatus).getVisibility());
        assertEquals(View.VISIBLE, critical.findViewById(R.id.notificationAction).getVisibility());
        assertEquals("ACTION NEEDED", text(critical, R.id.notificationAction));
        assertEquals(R.drawable.ic_criticalalert, Shadows.shadowOf(
                ((ImageView) critical.findViewById(R.id.notificationIcon)).getDrawable()).getCreatedFromResId());
    }

    /** Notifications that the system recreated from saved state still sign in for an SSO link. */
    @Test
    public void recreatedNotificationsStillSignInForSsoLinks() {
        AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        // setup() followed by recreate() makes the link below run on an instance rebuilt from
        // saved state, not on the first one created.
        Activity communications = Robolectric.buildActivity(CommunicationActivity.class,
                new Intent().putExtra("selectedTab", "Notifications")).setup().recreate().get();
        RecyclerView list = communications.findViewById(R.id.rvNotifications);

        // Row 3 is the SSO link. The sign-in URL must end with the target address, URL-encoded as
        // ssoURL.
        row(list, 3).findViewById(R.id.tv_notifications_link).performClick();
        String signIn = browsed(communications);
        assertTrue(signIn, signIn.endsWith("&ssoURL=https%3A%2F%2Fwww.plan.example%2Fweb%2Fguest%2Fclaims%2Feob"));
    }

    /** A row without a category or a link, rebound to a call-to-action alert, shows that alert's icon and link. */
    @Test
    public void recycledNotificationRowsShowTheirOwnIconAndLink() {
        Activity communications = openNotifications();
        RecyclerView list = communications.findViewById(R.id.rvNotifications);

        View welcome = row(list, 6);
        assertEquals("Welcome to the app", text(welcome, R.id.tv_notifications_title));
        // Row 6 has no category, so its icon is INVISIBLE.
        assertEquals(View.INVISIBLE, welcome.findViewById(R.id.notificationIcon).getVisibility());
        RecyclerView.ViewHolder holder = list.getChildViewHolder(welcome);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, 1);
        assertEquals("Earn your next reward", text(welcome, R.id.tv_notifications_title));
        ImageView icon = welcome.findViewById(R.id.notificationIcon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.drawable.ic_notification_cta, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.tv_notifications_link).getVisibility());
        assertEquals("Start now", text(welcome, R.id.tv_notifications_link));
    }

    /** Alerts and messages that failed to load show error panels; "Try Again" loads them again. */
    @Test
    public void failedLoadsShowErrorPanelsUntilRetried() {
        // Both the alerts and the inquiry-list commands fail, so both tabs open on their failure
        // panels.
        AppDriver.setUnavailable(true, "get-member-alerts-data", "get-inquiry-list");
        Activity communications = openCommunications();
        assertEquals(View.VISIBLE, communications.findViewById(R.id.llMessagesFailedService).getVisibility());
        assertEquals(View.VISIBLE, communications.findViewById(R.id.llNotificationsFailedService).getVisibility());

        AppDriver.setUnavailable(false, "get-member-alerts-data", "get-inquiry-list");
        communications.findViewById(R.id.btnTryAgainNoties).performClick();
        RecyclerView notifications = communications.findViewById(R.id.rvNotifications);
        // The panel's retry reloads the notifications. Rows appearing mark the end of the reload.
        AppDriver.waitFor("the notifications", () -> notifications.getChildCount() > 0);
        assertEquals(View.GONE, communications.findViewById(R.id.llNotificationsFailedService).getVisibility());
        assertEquals("Your claim was processed", text(notifications.getChildAt(0), R.id.tv_notifications_title));

        communications.findViewById(R.id.btnTryAgainMsgs).performClick();
        RecyclerView messages = communications.findViewById(R.id.rvMessages);
        // The retry must bring back all four inquiries the server holds for Jane.
        AppDriver.waitFor("the messages", () -> messages.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, communications.findViewById(R.id.llMessagesFailedService).getVisibility());
        assertEquals("Follow-up from your nurse call", text(row(messages, 0), R.id.tv_message_subject));
    }

    /** A plain link opens the browser, an SSO link first fetches a token key for the sign-in URL, a third-party link asks first, an app route opens its screen. */
    @Test
    public void notificationLinksOpenTheBrowser() {
        Activity communications = openNotifications();
        RecyclerView list = communications.findViewById(R.id.rvNotifications);

        row(list, 1).findViewById(R.id.tv_notifications_link).performClick();
        assertEquals("https://www.plan.example/web/guest/wellness", browsed(communications));

        View eob = row(list, 3);
        assertEquals("View EOB", text(eob, R.id.tv_notifications_link));
        eob.findViewById(R.id.tv_notifications_link).performClick();
        String signIn = browsed(communications);
        // ftk carries the token key fetched before the browser is opened.
        assertTrue(signIn, signIn.contains("/web/guest/masignin?ftk="));
        assertTrue(signIn, signIn.endsWith("&ssoURL=https%3A%2F%2Fwww.plan.example%2Fweb%2Fguest%2Fclaims%2Feob"));

        // a third-party link first says that the member leaves the app
        row(list, 7).findViewById(R.id.tv_notifications_link).performClick();
        assertEquals("You are about to open a website that is not part of this app.", dialogText(communications));
        // clickText returns whether it found and clicked a view labelled Continue, so a missing
        // button fails here.
        assertTrue(AppDriver.clickText(dialog(communications).getWindow().getDecorView(), "Continue"));
        assertEquals("https://www.pharmacy-partner.example/flu-shots", browsed(communications));

        // an app route that changes the main screen's tab is opened there
        row(list, 5).findViewById(R.id.tv_notifications_link).performClick();
        // The route closes the list and goes back to the main screen, which AppDriver follows.
        Activity main = AppDriver.follow(communications);
        AppDriver.waitFor("the claims", () -> main.findViewById(R.id.vpClaims) != null);
        // Checked through MainScreenActivity's static bottomNavigationView: the route must have
        // switched to the benefits item.
        assertEquals(R.id.navigation_benefits, MainScreenActivity.bottomNavigationView.getSelectedItemId());
    }

    /** The list pages in further inquiries at its end, and a swipe to the left deletes one. */
    @Test
    public void messagesPageInAndSwipeDeletes() {
        // Creates 20 inquiries directly on the server. With Jane's four that makes 24, and the
        // first page loaded shows 20 of them.
        for (int i = 1; i <= 20; i++) {
            portal(SECURE_MESSAGE + "get-inquiry-create", "{" + JANE_IDS
                    + ",\"inquiryType\":\"OTHER\",\"subject\":\"Question " + i + "\",\"message\":\"Text " + i + "\"}");
        }
        Activity communications = openCommunications();
        RecyclerView list = communications.findViewById(R.id.rvMessages);
        assertEquals(20, list.getAdapter().getItemCount());

        // Scrolling to the last loaded row, index 19, triggers the next page. 20 + 4 = 24 rows,
        // with the oldest of Jane's inquiries last.
        list.scrollToPosition(19);
        AppDriver.waitFor("the second page", () -> list.getAdapter().getItemCount() == 24);
        assertEquals("Where to find your EOB", text(row(list, 23), R.id.tv_message_subject));
        // the end of the list asks for a further page (empty): its loading row goes when it arrives
        AppDriver.waitFor("the end of the list", () -> list.getAdapter().getItemCount() == 24);

        View newest = row(list, 0);
        String subject = text(newest, R.id.tv_message_subject);
        // The swipe starts at the newest row. Its subject is kept, so the deletion can be checked
        // on the server and in the list.
        swipeLeft(list, newest);
        assertEquals("Are you sure you want to delete this message?", dialogText(communications));
        dialog(communications).findViewById(R.id.btnAlertPositive).performClick();
        // Waits until the server no longer lists the deleted subject.
        AppDriver.waitFor("the deletion", () -> !inquirySubjects().contains(subject));
        // Lets the list lay out the removal before counting: 24 − 1 = 23.
        ShadowLooper.idleMainLooper();
        assertEquals(23, list.getAdapter().getItemCount());
        assertFalse(subject.equals(text(row(list, 0), R.id.tv_message_subject)));
    }

    /** Opening an unread thread marks it read on the server and takes it off the unread counts. */
    @Test
    public void readingAThreadMarksItRead() {
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        // Home's badge reads 3: one unread message plus two notifications, as the tab titles show
        // when opened this way.
        assertEquals("3", text(main, R.id.tvCommunicationCounts));
        // As MainScreenActivity.openCommunication opens it, here without first marking the alerts read.
        Activity communications = AppDriver.start(CommunicationActivity.class);
        Activity thread = openThread(communications, 1);

        String screen = AppDriver.screenText(thread);
        assertTrue(screen, screen.contains("RE: Physical therapy visits"));
        assertTrue(screen, screen.contains("CLOSED"));
        RecyclerView messages = thread.findViewById(R.id.smc_messages_view);
        View earlier = row(messages, 1);
        assertEquals("How many physical therapy visits does my plan cover this year?", text(earlier, R.id.tvSmcTo));
        // Tapping an earlier message in the thread expands it. Its background view shows, and the
        // first line changes from the message text to the "To:" line.
        earlier.findViewById(R.id.view_foreground).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, row(messages, 1).findViewById(R.id.view_background).getVisibility());
        assertEquals("To: Standard Option", text(row(messages, 1), R.id.tvSmcTo));
        // the read request's progress dialog closes once the app has taken the answer in
        AppDriver.waitFor("the thread read", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The server now holds inquiry 700101 as read.
        assertTrue(inquiry("700101").get("isRead").getAsBoolean());
        // The thread is CLOSED, so the reply menu item is disabled.
        assertFalse("no reply to a closed inquiry",
                Shadows.shadowOf(thread).getOptionsMenu().findItem(R.id.action_reply_message).isEnabled());

        // Back must return to the same Communications instance, so its tabs show refreshed state
        // rather than a new screen's.
        assertSame(communications, AppDriver.back(thread));
        screen = AppDriver.screenText(communications);
        assertTrue(screen, screen.contains("Messages\n") && screen.contains("Notifications (2)"));
        RecyclerView list = communications.findViewById(R.id.rvMessages);
        // The read thread's unread dot is now INVISIBLE.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.messageStatus).getVisibility());
        assertSame(main, AppDriver.back(communications));
        // Reading one unread message lowers the badge from 3 to 2.
        assertEquals("2", text(main, R.id.tvCommunicationCounts));
    }

    /** A reply is sent to the thread and the thread comes first in the list. */
    @Test
    public void replyingToAThread() {
        Activity communications = openCommunications();
        Activity thread = openThread(communications, 2);
        Shadows.shadowOf(thread).clickMenuItem(R.id.action_reply_message);
        Activity reply = AppDriver.follow(thread);

        assertEquals("Reply", text(reply, R.id.screen_title));
        assertEquals("Denied imaging claim", text(reply, R.id.et_smc_message_subject));
        // A reply keeps the thread's subject, and the type spinner is disabled, so the type cannot
        // change.
        assertFalse(reply.findViewById(R.id.spinner_selection).isEnabled());
        ((TextView) reply.findViewById(R.id.et_smc_message_body)).setText("It was an MRI of his knee.");
        reply.findViewById(R.id.smc_compose_message_send).performClick();
        Activity updated = AppDriver.follow(reply);

        RecyclerView list = updated.findViewById(R.id.rvMessages);
        assertEquals("Denied imaging claim", text(row(list, 0), R.id.tv_message_subject));
        assertEquals("It was an MRI of his knee.", text(row(list, 0), R.id.tv_message_text));
        // The server's message list for the thread puts the newest first, so the reply is at index
        // 0 and the thread now has 2 messages.
        JsonArray messages = inquiry("700102").getAsJsonArray("messages");
        assertEquals(2, messages.size());
        assertEquals("It was an MRI of his knee.", messages.get(0).getAsJsonObject().get("text").getAsString());
    }

    /** A new message needs a type, a subject and a body; once sent it heads the list. */
    @Test
    public void composingANewMessage() {
        Activity communications = openCommunications();
        communications.findViewById(R.id.btnComposeMessage).performClick();
        Activity compose = AppDriver.follow(communications);
        assertEquals("New Message", text(compose, R.id.screen_title));
        Spinner types = compose.findViewById(R.id.spinner_selection);
        // Position 0 is the "Select" placeholder, so a type counts as chosen only from position 1
        // on.
        assertEquals("Select", types.getItemAtPosition(0));
        assertEquals("ID Card", types.getItemAtPosition(3));

        View send = compose.findViewById(R.id.smc_compose_message_send);
        ((TextView) compose.findViewById(R.id.et_smc_message_subject)).setText("Replacement card");
        ((TextView) compose.findViewById(R.id.et_smc_message_body)).setText("Please mail me a new ID card.");
        // performClick's result is taken as the send outcome. It must be false while the type or
        // the body is missing and true once type, subject and body are all set.
        assertFalse("no type chosen", send.performClick());
        select(types, 3);
        ((TextView) compose.findViewById(R.id.et_smc_message_body)).setText("");
        assertFalse("empty body", send.performClick());
        ((TextView) compose.findViewById(R.id.et_smc_message_body)).setText("Please mail me a new ID card.");
        assertTrue(send.performClick());
        // On success the compose screen finishes with RESULT_OK.
        AppDriver.waitFor("the message sent", compose::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(compose).getResultCode());
        // The server lists inquiries newest first, so index 0 is the message just sent.
        JsonObject sent = portal(SECURE_MESSAGE + "get-inquiry-list", "{" + JANE_IDS + "}")
                .getAsJsonArray("inquiries").get(0).getAsJsonObject();
        // The type chosen as "ID Card" is stored on the server as ID_CARD.
        assertEquals("ID_CARD", sent.get("type").getAsString());
        assertEquals("Replacement card", sent.getAsJsonArray("messages").get(0).getAsJsonObject().get("subject").getAsString());
        assertSame(communications, AppDriver.back(compose));
        RecyclerView list = communications.findViewById(R.id.rvMessages);
        assertEquals("Replacement card", text(row(list, 0), R.id.tv_message_subject));
    }

    /** A message the server refuses (longer than its type allows) leaves the member on the screen with an error. */
    @Test
    public void aRefusedMessageShowsTheSendError() {
        Activity communications = openCommunications();
        communications.findViewById(R.id.btnComposeMessage).performClick();
        Activity compose = AppDriver.follow(communications);
        Spinner types = compose.findViewById(R.id.spinner_selection);
        // Position 5 is EOB Mailing Preference, the type the server refuses a 1001-character body
        // for.
        select(types, 5);
        assertEquals("EOB Mailing Preference", types.getSelectedItem());
        ((TextView) compose.findViewById(R.id.et_smc_message_subject)).setText("Paper EOBs");
        ((TextView) compose.findViewById(R.id.et_smc_message_body)).setText(new String(new char[1001]).replace('\0', 'x'));
        compose.findViewById(R.id.smc_compose_message_send).performClick();

        AppDriver.waitFor("the send error", () -> dialog(compose) != null);
        assertEquals("The message could not be sent. Try again later.", dialogText(compose));
        assertFalse(compose.isFinishing());
        // The server still holds only Jane's four inquiries, so the refused send created nothing.
        assertEquals(4, inquirySubjects().size());
    }

    /** Deleting from the thread removes the inquiry on the server and from the list. */
    @Test
    public void deletingAThread() {
        Activity communications = openCommunications();
        // Position 0 is the newest thread, "Follow-up from your nurse call".
        Activity thread = openThread(communications, 0);
        Shadows.shadowOf(thread).clickMenuItem(R.id.action_delete_message);
        assertEquals("Are you sure you want to delete this message?", dialogText(thread));
        dialog(thread).findViewById(R.id.btnAlertPositive).performClick();
        AppDriver.waitFor("the thread closed", thread::isFinishing);

        assertFalse(inquirySubjects().contains("Follow-up from your nurse call"));
        assertSame(communications, AppDriver.back(thread));
        RecyclerView list = communications.findViewById(R.id.rvMessages);
        // One of four inquiries is deleted, leaving 3, and the next one moves to the top.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("RE: Physical therapy visits", text(row(list, 0), R.id.tv_message_subject));
    }

    /** A thread the server no longer holds cannot be deleted; the member is told so and stays on it. */
    @Test
    public void aFailedDeletionKeepsTheThread() {
        Activity communications = openCommunications();
        Activity thread = openThread(communications, 0);
        // Deletes the open thread's inquiry directly on the server, so the app's own delete of it
        // is refused.
        portal(SECURE_MESSAGE + "get-inquiry-delete", "{" + JANE_IDS + ",\"inquiryIds\":[\"700103\"]}");
        Shadows.shadowOf(thread).clickMenuItem(R.id.action_delete_message);
        // Lets the confirmation dialog show before its positive button is looked up.
        ShadowLooper.idleMainLooper();
        dialog(thread).findViewById(R.id.btnAlertPositive).performClick();

        AppDriver.waitFor("the error", () -> "The message could not be deleted. Try again later.".equals(dialogText(thread)));
        assertFalse(thread.isFinishing());
    }

    /** Links in a message: a relative one is not available, others open the browser (SSO ones signed in). */
    @Test
    public void linksInsideAMessage() {
        Activity communications = openCommunications();
        Activity thread = openThread(communications, 3);
        WebView body = row(thread.findViewById(R.id.smc_messages_view), 0).findViewById(R.id.wvSmcBody);
        String html = Shadows.shadowOf(body).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("href=\"http://baseurl/web/guest/eob\""));

        tap(body, "http://baseurl/web/guest/eob");
        assertEquals("This link is not available in the app.", dialogText(thread));
        dialog(thread).findViewById(R.id.btnAlertPositive).performClick();

        tap(body, "https://www.healthfinder.example/checkups");
        assertEquals("You are about to open a website that is not part of this app.", dialogText(thread));
        dialog(thread).findViewById(R.id.btnAlertPositive).performClick();
        assertEquals("https://www.healthfinder.example/checkups", browsed(thread));

        tap(body, "https://www.portal.example/web/guest/claims");
        // This SSO link first needs a token key fetched, so its dialog may appear later and is
        // waited for.
        AppDriver.waitFor("the sign-in link", () -> dialog(thread) != null
                && "You are about to open a website that is not part of this app.".equals(dialogText(thread)));
        dialog(thread).findViewById(R.id.btnAlertPositive).performClick();
        String signIn = browsed(thread);
        assertTrue(signIn, signIn.contains("/web/guest/masignin?ftk="));
        assertTrue(signIn, signIn.endsWith("&ssoURL=https%3A%2F%2Fwww.portal.example%2Fweb%2Fguest%2Fclaims"));
    }

    // ---------------------------------------------------------------------------------------------

    private static final String MEMBER_ALERTS = "/myblue-mobile-webservice-portlet.memberdetails/get-member-alerts-data";

    /** Logs Jane in and taps Home's Messages link. */
    private static Activity openCommunications() {
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        // Home's Messages entry marks the alerts read before it opens Communications.
        main.findViewById(R.id.ll_with_communications).performClick();
        return AppDriver.follow(main);
    }

    /** Logs Jane in and opens Communications on its Notifications tab. */
    private static Activity openNotifications() {
        AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        // Starting the activity directly with the selectedTab extra skips Home's link, so the
        // alerts are not marked read.
        return AppDriver.start(CommunicationActivity.class, new Intent().putExtra("selectedTab", "Notifications"));
    }

    private static Activity openThread(Activity communications, int position) {
        RecyclerView list = communications.findViewById(R.id.rvMessages);
        // A thread opens from a tap on the row's foreground view, the same view the
        // swipe-to-delete moves.
        row(list, position).findViewById(R.id.view_foreground).performClick();
        return AppDriver.follow(communications);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling the main looper makes the RecyclerView create and bind the
        // holder. A holder still missing fails the test and names the position.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a spinner entry as a tap does: selected, laid out, then reported with its view. */
    private static void select(Spinner spinner, int position) {
        // Setting this property makes Robolectric's setSelection select, lay out and report the
        // item as a tap would. It is cleared in finally, so other spinners keep the default
        // behaviour even if setSelection throws.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(position);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        ShadowLooper.idleMainLooper();
    }

    private static Dialog dialog(Activity activity) {
        // Returns null when no fragment has the app's alert-dialog tag, so callers can wait on
        // dialog(...) != null.
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag("fep_alert_dialog");
        return fragment == null ? null : fragment.getDialog();
    }

    private static String dialogText(Activity activity) {
        // Idles the main looper first, so a dialog posted by pending work is showing before its
        // text is read.
        ShadowLooper.idleMainLooper();
        Dialog dialog = dialog(activity);
        assertNotNull("a dialog", dialog);
        return ((TextView) dialog.findViewById(R.id.tvAlertMessage)).getText().toString();
    }

    /** The web address the activity opened in the browser. */
    private static String browsed(Activity activity) {
        Intent[] intent = new Intent[1];
        // Each poll removes the next started intent from Robolectric's queue. The loop stops at
        // the first one found, which must be an ACTION_VIEW intent.
        AppDriver.waitFor("the browser", () -> {
            intent[0] = Shadows.shadowOf(activity).getNextStartedActivity();
            return intent[0] != null;
        });
        assertEquals(Intent.ACTION_VIEW, intent[0].getAction());
        return intent[0].getDataString();
    }

    /** A tap on a link in the message body, as the web view hands it to the app. */
    private static void tap(WebView body, String url) {
        // Calls the web view client's shouldOverrideUrlLoading with a main-frame GET request that
        // has a user gesture and is not a redirect, as a tapped link would arrive.
        Shadows.shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        });
        ShadowLooper.idleMainLooper();
    }

    private static void swipeLeft(RecyclerView list, View row) {
        long start = SystemClock.uptimeMillis();
        // The gesture runs along the row's vertical middle and starts 10 px in from its right
        // edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() - 10f;
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 10 ms apart, each a tenth of the row width further left. For a 1000 px row, x
        // goes 990, 890, … down to −10.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10,
                    MotionEvent.ACTION_MOVE, x - step * row.getWidth() / 10f, y, 0));
        }
        // Release at the full width left of the start, 110 ms in. The one-second idle then lets
        // the swipe animation and callback finish.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x - row.getWidth(), y, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static JsonObject inquiry(String id) {
        // A pageSize of 100 fetches all inquiries in one page. A missing id throws AssertionError.
        for (JsonElement element : portal(SECURE_MESSAGE + "get-inquiry-list", "{" + JANE_IDS + ",\"pageSize\":\"100\"}")
                .getAsJsonArray("inquiries")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError("no inquiry " + id);
    }

    private static java.util.List<String> inquirySubjects() {
        java.util.List<String> subjects = new java.util.ArrayList<>();
        for (JsonElement element : portal(SECURE_MESSAGE + "get-inquiry-list", "{" + JANE_IDS + ",\"pageSize\":\"100\"}")
                .getAsJsonArray("inquiries")) {
            // Takes the subject of each inquiry's first message, which is index 0 in the server's
            // list.
            subjects.add(element.getAsJsonObject().getAsJsonArray("messages").get(0).getAsJsonObject().get("subject").getAsString());
        }
        return subjects;
    }

    /** What the stand-in server now holds: one command sent to it directly, its "data" returned. */
    private static JsonObject portal(String command, String params) {
        try {
            // Posts to the local invoke endpoint on port 8080 with the body {"<command>": params}.
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8080/api/jsonws/invoke").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("{\"" + command + "\":" + params + "}").getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer = JsonParser.parseReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Any responseCode other than 200 fails the test, with the whole answer as the
            // message.
            assertEquals(answer.toString(), 200, answer.get("responseCode").getAsInt());
            return answer.getAsJsonObject("data");
        } catch (java.io.IOException e) {
            // IOException is rethrown as AssertionError, so the helpers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
