/*
 * Drives the EOB viewer through the app against the AppDriver server. The tests cover opening a
 * claim's EOB from Claims, starting the viewer with no file, and sharing the document by email
 * after a notice dialog. The viewer's load outcome is read from a FepLog tree, planted once in the
 * static block, that records every message into the shared logged list. The PDF is checked by
 * reading EOB.pdf from the app's files directory as text. Each test starts and stops the server
 * around itself.
 */
package com.pelvotro.fepblue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.logging.FepLog;

/** The EOB viewer, opened from a claim's "View EOB". */
@RunWith(RobolectricTestRunner.class)
public class EobViewerJobsTest {

    /** What the app logs; the viewer reports the document it loaded only there. */
    private static final List<String> logged = new ArrayList<>();

    static {
        // Planted in the static initializer, so it is installed once per class load and collects
        // messages for every test that follows.
        FepLog.plant(new FepLog.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Locked because messages may be logged from other threads while a test reads or
                // clears the list.
                synchronized (logged) {
                    logged.add(message);
                }
            }
        });
    }

    @Before
    public void startServer() {
        // The server must be running before openEob logs in and loads claims.
        AppDriver.startServer();
    }

    @After
    public void stopServer() {
        AppDriver.stopServer();
    }

    /** Logs in, opens Claims from Home and the first medical claim, and taps "View EOB". */
    private static EobViewerActivity openEob() {
        Activity main = AppDriver.loginAs(AppDriver.JANE, AppDriver.JANE_PASSWORD);
        main.findViewById(R.id.ll_claims).performClick();
        AppDriver.waitFor("the claims list", () -> main.findViewById(R.id.rvClaims) != null);
        RecyclerView list = main.findViewById(R.id.rvClaims);
        // Adapter position 2 is the row opened. The wait is needed because
        // findViewHolderForAdapterPosition returns null until that row is laid out.
        AppDriver.waitFor("the claim", () -> list.findViewHolderForAdapterPosition(2) != null);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        // The tap is built as a down and an up event at the row's centre, 50 ms apart, and
        // dispatched through the list's own touch handling.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.waitFor("the claim's details", () -> main.findViewById(R.id.btnViewEob) != null);
        main.findViewById(R.id.btnViewEob).performClick();
        // The activity AppDriver.follow returns is cast to EobViewerActivity, so any other
        // activity fails the test with ClassCastException.
        return (EobViewerActivity) AppDriver.follow(main);
    }

    private static String eobText(Activity activity) throws IOException {
        // ISO_8859_1 maps every byte to one character, so the binary PDF decodes without loss and
        // its literal text strings can be searched.
        return new String(Files.readAllBytes(activity.getFileStreamPath("EOB.pdf").toPath()), StandardCharsets.ISO_8859_1);
    }

    private static void answerDialog(Activity activity, int button) {
        // The notice is looked up by its "fep_alert_dialog" tag on the framework fragment manager,
        // and its message must equal eob_share_message.
        AppDriver.waitFor("the notice", () -> activity.getFragmentManager().findFragmentByTag("fep_alert_dialog") != null);
        Fragment dialog = activity.getFragmentManager().findFragmentByTag("fep_alert_dialog");
        assertEquals(activity.getString(R.string.eob_share_message),
                ((TextView) dialog.getView().findViewById(R.id.tvAlertMessage)).getText().toString());
        dialog.getView().findViewById(button).performClick();
        AppDriver.waitFor("the answer", () -> true);
    }

    @Test
    public void o1_viewerOpensTheClaimsEob() throws IOException {
        // Cleared before the viewer opens, so messages from earlier tests cannot satisfy the wait
        // for "EOB PDF loaded!".
        synchronized (logged) {
            logged.clear();
        }
        EobViewerActivity viewer = openEob();
        AppDriver.waitFor("the document", () -> {
            synchronized (logged) {
                return logged.contains("EOB PDF loaded!");
            }
        });

        // The screen text must begin with the "EOB" title line.
        assertTrue(AppDriver.screenText(viewer).startsWith("EOB\n"));
        String eob = eobText(viewer);
        assertTrue(eob.contains("(Claim number: 2026301000101)"));
        assertTrue(eob.contains("(Provider: Riverside Family Medicine)"));
        // Asserts that no page error was logged while the document loaded.
        assertFalse(logged.contains("EOB PDF page error!"));
    }

    @Test
    public void o1_viewerWithoutTheFileSaysSo() {
        // Started directly, with no EOB file written, so the viewer shows its not-found toast and
        // starts nothing else.
        EobViewerActivity viewer = AppDriver.start(EobViewerActivity.class);

        assertEquals("Sorry! could not find the EOB file. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void o2_shareEobByEmailAfterTheNotice() throws IOException {
        EobViewerActivity viewer = openEob();

        // The first round answers the notice with the negative button and expects no share. The
        // second answers with the positive button and expects the chooser.
        Shadows.shadowOf(viewer).clickMenuItem(R.id.action_share_card);
        answerDialog(viewer, R.id.btnAlertNegative);
        assertNull(Shadows.shadowOf(viewer).getNextStartedActivity());

        Shadows.shadowOf(viewer).clickMenuItem(R.id.action_share_card);
        answerDialog(viewer, R.id.btnAlertPositive);

        // The chooser wraps an ACTION_SEND of type message/rfc822 whose stream is a content URI
        // from the app's file provider for /files/EOB.pdf.
        Intent chooser = Shadows.shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("com.pelvotro.fepblue.fileprovider", shared.getAuthority());
        assertEquals("/files/EOB.pdf", shared.getPath());
        assertTrue(eobText(viewer).contains("(Claim number: 2026301000101)"));
    }
}
