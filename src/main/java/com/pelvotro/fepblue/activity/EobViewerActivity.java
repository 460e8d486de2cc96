/*
 * Shows the locally saved EOB PDF and lets the member email it after accepting a legal prompt.
 * onCreate loads the file from the app's internal files directory into the PDFView, or logs and
 * shows a toast when it is absent; the load and page-error callbacks only log. The share menu item
 * opens a non-cancelable dialog. Accepting logs analytics, sends the same file through a
 * FileProvider URI to an email chooser and closes the dialog, while declining only logs and
 * closes.
 */
package com.pelvotro.fepblue.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.stepup.BaseActivity;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.File;

public class EobViewerActivity extends BaseActivity implements OnLoadCompleteListener,
        OnPageErrorListener {

    @Override
    public void onBackPressed() {
        EobViewerActivity.this.finish();
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("EOB");
        // Screen analytics are recorded only on a fresh start, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            AnalyticsTracker.setCurrentScreen(this, "PDF Viewer Screen");
        }
        PDFView pdfView = findViewById(R.id.pdfView);

        // getFileStreamPath resolves inside getFilesDir, so this is the same file shareEobFile
        // later exposes.
        File pdfFile = getFileStreamPath("EOB.pdf");
        if (pdfFile.exists()) {
            // The viewer opens at page 0 with swiping and no page spacing; this activity receives
            // the load-complete and page-error callbacks.
            pdfView.fromUri(android.net.Uri.parse("file://" + pdfFile.getAbsolutePath()))
                    .defaultPage(0)
                    .enableSwipe(true).onLoad(this)
                    .spacing(0)
                    .onPageError(this)
                    .load();

        } else {
            FepLog.logError("EOB file not found in device internal storage.");
            Toast.makeText(this, "Sorry! could not find the EOB file. Please try again.", Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    public int getLayoutResId() { return R.layout.activity_eob_viewer; }

    @Override
    public void loadComplete(int pages) {
        FepLog.logDebug("EOB PDF loaded!");
    }

    @Override
    public void onPageError(int page, Throwable t) {
        FepLog.logDebug("EOB PDF page error!");
    }


    // handle actionBar button events
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Accept handler of the share dialog: logs the share and the legal acceptance with source
     * "eob", starts the share, then closes the dialog.
     */
    private void onShareClick(View v) {
        AnalyticsTracker.logEvent("shareEobAsPDF");
        Bundle params = new Bundle();
        params.putString("source", "eob");
        AnalyticsTracker.logEventWithParams("acceptLegal", params);
        shareEobFile();
        AlertDialogBuilder.dismissExisting(this);
    }

    private void onDeclineClick(View v) {
        Bundle params = new Bundle();
        params.putString("source", "eob");
        AnalyticsTracker.logEventWithParams("declineLegal", params);
        AlertDialogBuilder.dismissExisting(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sharing always goes through the legal dialog, which is non-cancelable, so the member
        // must pick accept or decline.
        if (id == R.id.action_share_card) {
            AlertDialogBuilder.of(this)
                    .setTitle(getString(R.string.eob_share_title))
                    .setMessage(getString(R.string.eob_share_message))
                    .setPositiveButton(getString(R.string.eob_share_positive), this::onShareClick)
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.eob_share_negative), this::onDeclineClick).show();
        } else {
            return super.onOptionsItemSelected(item);
        }

        // Returning true marks the share item as handled.
        return true;
    }


    /**
     * Accesses the private file stored in the internal storage directory from the package directory of the app
     * to share via email.
     */
    private void shareEobFile() {
        File filePath = new File(getFilesDir(), "EOB.pdf");
        FepLog.logDebug("EOB file path: " + filePath.getAbsolutePath());
        // The authority string must match a FileProvider declared for the app that covers this
        // path, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.pelvotro.fepblue.fileprovider", filePath);

        if (uri != null) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // message/rfc822 limits the chooser to apps that handle email; recipient, subject and
            // text are left blank for the member to fill in.
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Grants the chosen app temporary read access to the content URI; without it the
            // attachment cannot be opened.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                this.startActivity(Intent.createChooser(emailIntent, "Share EOB ..."));
            } catch (ActivityNotFoundException ex) {
                // Reached when no installed app can take the send intent.
                Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
