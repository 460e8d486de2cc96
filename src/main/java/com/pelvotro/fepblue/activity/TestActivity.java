/*
 * A developer test screen. onCreate shows the app version and current server, logs diagnostics and
 * a sample analytics event, fills a spinner from the array_servers resource, and binds switches to
 * test flags kept in AppSession. Choosing a server parses its entry, saves its index, and updates
 * AppSession's server host and auth config; onResume puts the saved index back into the spinner.
 * The public methods that take a View restart login, reset rate-app data, open the search dialogs,
 * copy a stored value and email the current log file.
 */
package com.pelvotro.fepblue.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.stepup.BaseActivity;
import app.logging.DatedFileTree;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.network.NetworkStatus;
import app.ui.RateAppUtils;
import app.ui.UiUtils;
import environment.Environment;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.rxtool.costcalc.SearchMedicineDialog;
import com.pelvotro.fepblue.rxtool.costcalc.rxpharmacy.SearchPharmacyResultDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Calendar;

public class TestActivity extends BaseActivity {

    /**
     * Kept as a field so onResume can restore the saved server index into the spinner that
     * onCreate builds.
     */
    private Spinner serverSpinner;

    private void shareFileByEmail(File file) {
        // The authority must match a FileProvider declared for the app whose paths cover the logs
        // directory; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.pelvotro.fepblue.fileprovider", file);
        if (uri != null) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, DatedFileTree.logFileName());
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Gives the receiving app read access to the content URI, which it could not open
            // without this grant.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(Intent.createChooser(emailIntent, "Share Member Card..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onCopyFcmTokenBtnClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the value of AppSession.getLastMessage() under the clip label fcmToken; the same
        // value is then shown in the dialog.
        ClipData clip = ClipData.newPlainText("fcmToken", AppSession.getLastMessage());
        // If the clipboard service is unavailable, the copy is skipped but the dialog is still
        // shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        showAlertDialog("FCM Token", AppSession.getLastMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FepLog.logDebug("Network Status: " + NetworkStatus.getNetworkStatus(this));

        try {
            // Looks up the AndroidKeyStore provider. A KeyStoreException is logged and onCreate
            // carries on.
            KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            FepLog.logErrorThrowable(e);
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();

        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "someId");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "someName");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");

        // Sends a SELECT_CONTENT event with a fixed item id, name and content type through
        // Firebase Analytics.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        String ver = "1.23.5";
        String code = String.valueOf(404567204);

        FepLog.logDebug("--> verName: " + ver);
        FepLog.logDebug("--> verCode: " + code);

        TextView verBuild = findViewById(R.id.tv_app_version_build);
        // Builds the label "App Version 1.23.5 Build 404567204" from the two strings above.
        verBuild.setText("App Version " + ver + " Build " + code);

        TextView tvServer = findViewById(R.id.tv_server);
        tvServer.setText("Server: " + AppSession.getAuthConfig().getDescription());
        FepLog.logDebug("Firebase token: " + UiUtils.getDeviceToken(this));
        serverSpinner = findViewById(R.id.spinner_servers);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.array_servers, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serverSpinner.setAdapter(adapter);
        serverSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Get all the servers.
                String[] allServers = getResources().getStringArray(R.array.array_servers);

                // Get the selected server entry.
                int serverIdx = (int) id;
                // ArrayAdapter reports each item's id as its position, so the id works as an index
                // into this same string array.
                String selectedServer = allServers[serverIdx];
                String selectedServerDesc = "";

                if (!TextUtils.isEmpty(selectedServer)) {
                    // An entry reads "description | server URL".
                    AppSession.putIntPref("TestActivity.envServerIdx", serverIdx);
                    // Splits on a literal pipe; the first piece becomes the description and the
                    // last piece the server, both trimmed. Example: "Alpha | host-a" gives
                    // description "Alpha" and server "host-a". An entry with no pipe keeps an
                    // empty description and uses the whole entry as the server.
                    String[] serverDescPieces = selectedServer.split("[|]");
                    if (serverDescPieces.length > 1) {
                        selectedServerDesc =
                                serverDescPieces[0].trim(); // Server description
                        selectedServer =
                                serverDescPieces[serverDescPieces.length - 1].trim(); // Server URL
                    }
                } else {
                    // An empty entry leaves both the host and the description empty.
                    selectedServer = "";
                }
                FepLog.logDebug("--> Server Description: " + selectedServerDesc);
                FepLog.logDebug("--> Server (REST): " + selectedServer);
                // The description selects the Environment. The host and that Environment are
                // stored in AppSession, where the label and the logged URLs below read them back.
                Environment env = Environment.getInstance(selectedServerDesc);
                AppSession.setServerHost(selectedServer);
                AppSession.setAuthConfig(env);

                tvServer.setText("Server: " + AppSession.getAuthConfig().getDescription());
                // The URLs below are read back from the new auth config only to log them.
                String bhaUrl = AppSession.getAuthConfig().getBhaUrl("{ftk}", "{ssoURL}");
                String forgotUsernameUrl = AppSession.getAuthConfig().getForgotUsernameUrl();
                String forgotPasswordUrl = AppSession.getAuthConfig().getForgotPasswordUrl();
                String registrationUrl = AppSession.getAuthConfig().getRegistrationUrl();
                String termsAndPrivacyUrl = AppSession.getAuthConfig().getTermsAndPrivacyUrl();

                FepLog.logDebug("--> bhaUrl: " + bhaUrl);
                FepLog.logDebug("--> forgotUsernameUrl: " + forgotUsernameUrl);
                FepLog.logDebug("--> forgotPasswordUrl: " + forgotPasswordUrl);
                FepLog.logDebug("--> registrationUrl: " + registrationUrl);
                FepLog.logDebug("--> termsAndPrivacyUrl: " + termsAndPrivacyUrl);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Switch swShowAnalytics = findViewById(R.id.swShowAnalyticsBar);
        // Each switch gets its listener before setChecked, so when the stored value changes the
        // check state, the listener writes that same value back to AppSession.
        swShowAnalytics.setOnCheckedChangeListener((v, isChecked) -> AppSession.setShowAnalytics(isChecked));
        swShowAnalytics.setChecked(AppSession.isShowAnalytics());

        Switch swIbtNextYear = findViewById(R.id.swEnableIbtNextYear);
        swIbtNextYear.setOnCheckedChangeListener((v, isChecked) -> AppSession.setEnableIbtTestingNextYear(isChecked));
        swIbtNextYear.setChecked(AppSession.isEnableIbtTestingNextYear());
        // The label names the year after the current one: if the current year is N, it reads
        // "Enable IBT N+1".
        swIbtNextYear.setText("Enable IBT " + (Calendar.getInstance().get(Calendar.YEAR) + 1));

        Switch switchIgnoreEffective = findViewById(R.id.swIgnorePreeffective);
        switchIgnoreEffective.setOnCheckedChangeListener((v, isChecked) -> AppSession.setTestIgnorePreeffective(isChecked));
        switchIgnoreEffective.setChecked(AppSession.isTestIgnorePreeffective());

        Switch switchUseNotificationMock = findViewById(R.id.swUseNotificationMock);
        switchUseNotificationMock.setOnCheckedChangeListener((v, isChecked) -> AppSession.setTestUseNotificationMock(isChecked));
        switchUseNotificationMock.setChecked(AppSession.isTestUseNotificationMock());
    }

    @Override
    public int getLayoutResId() {
        return (R.layout.activity_test);
    }

    public void onLoginBtnClick(View view) {
        Intent intent = new Intent(this, UserLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK ends the activities already in the task, so the login
        // screen starts on its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void onResetRateAppData(View view) {
        RateAppUtils.resetData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set the selected index for server setting.
        int envServerIdx = AppSession.getIntPref("TestActivity.envServerIdx", 0);
        // The index defaults to 0 when nothing has been saved. Selecting a different position
        // fires onItemSelected, which applies that server to AppSession again.
        if (serverSpinner != null) {
            serverSpinner.setSelection(envServerIdx);
        }
    }

    public void onSearchMedicine(View view) {
        SearchMedicineDialog.show(getSupportFragmentManager());
    }

    public void onSearchPharmacy(View view) {
        // Search for a pharmacy by ZIP Code.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Removes any earlier result dialog with the same tag in this transaction, so only one is
        // shown at a time.
        Fragment prev =
                getSupportFragmentManager().findFragmentByTag("search_pharmacy_result_dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Adding the transaction to the back stack lets the back button undo it, which dismisses
        // the dialog.
        ft.addToBackStack(null);

        // Show the result dialog fragment.
        try {
            // Opens the result dialog with the fixed ZIP Code "90230" and an empty result list.
            SearchPharmacyResultDialog newFragment =
                    SearchPharmacyResultDialog.newInstance("90230", new ArrayList<>());
            newFragment.show(ft, "search_pharmacy_result_dialog");
        } catch (IllegalStateException e) {
            // If the dialog cannot be shown, the error is logged and the screen keeps running.
            FepLog.logError("--> onSearchPharmacy(): " + e.getMessage());
        }
    }

    public void onShareAppLogsBtnClick(View view) {

        FepLog.logDebug("--> onShareAppLogsBtnClick()");
        // Share app logs.
        File dir = new File(getFilesDir(), "logs");
        // The file is the one DatedFileTree.logFileName() names, inside the logs folder of the
        // app's internal files directory.
        File file = new File(dir, File.separator + DatedFileTree.logFileName());

        // Get length of file in bytes
        long fileSizeInBytes = file.length();
        // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
        long fileSizeInKB = fileSizeInBytes / 1024;

        // The size is in whole kilobytes, rounded down: 3000 bytes gives 2. A missing file has
        // length 0, so it logs 0 and the share is still attempted.
        FepLog.logDebug("File Size: " + fileSizeInKB);
        FepLog.logDebug("File Size: " + file.getAbsolutePath());

        shareFileByEmail(file);
    }

    public void onTestKeystoreBtnClick(View view)
            throws GeneralSecurityException {
        // Stores 5 as the rate-app build number through RateAppUtils.
        RateAppUtils.setBuildNumber(5);
        FepLog.logDebug("--> Rate App: Bumped Build No. +5");
    }
}
