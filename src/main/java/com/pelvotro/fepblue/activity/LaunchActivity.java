package com.pelvotro.fepblue.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.contentsync.RemoteConfigUpdater;
import app.member.state.AppSession;
import app.storage.StorageProviderImpl;
import app.logging.FepLog;
import com.google.android.gms.security.ProviderInstaller;

import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.util.Set;

/**
 * This is the first Activity of the application<br>
 * It checks to see if it is the first run of the App and if so, displays the Welcome Screen<br>
 * On subsequent starts, logged-in users are directed to the Main Screen<br>
 * Otherwise, the user is directed to the Login Activity<br>
 */
public class LaunchActivity extends AppCompatActivity
        implements ProviderInstaller.ProviderInstallListener {

    /**
     * Delete EOB file in the device internal storage
     */
    private void deleteCachedEob() {
        // This runs on every launch, so an EOB saved in an earlier session does not stay on the
        // device.
        File pdfFile = getFileStreamPath("EOB.pdf");
        try {
            if (pdfFile.exists()) {
                // A delete that returns false passes silently; only a SecurityException is logged.
                boolean deleted = pdfFile.delete();
                if (deleted) {
                    FepLog.logDebug("--> App Logs: file deleted ");
                }
            }

        } catch (SecurityException e) {
            FepLog.logError("Exception upon file deletion:" + e.getMessage());
        }
    }


    private void startLoginActivity() {
        Intent intent = new Intent(this, UserLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (handleNotificationIntent()) {
            // This tells the login screen that the launch came from a push notification.
            intent.putExtra("caller", "FCM");
        }
        startActivity(intent);
        Intent thisIntent = getIntent();
    }

    private boolean isFirstRun() {
        // An absent preference counts as a first run, and nothing in this class sets it.
        return getSharedPreferences("FEPBluePrefs", Context.MODE_PRIVATE)
                .getBoolean("DataService.appFirstRun", true);
    }

    /**
     * Checks if the incoming Intent contains data from a push notification This will be true if the application was
     * started as the result of a push notification
     *
     * @return if a push notification Intent was discovered (or no)
     */
    private boolean handleNotificationIntent() {
        Intent i = getIntent();
        boolean isFcmMessage = false;
        if (i.getExtras() != null) {
            Bundle extras = i.getExtras();
            if (!extras.isEmpty()) {
                if (extras.keySet() != null) {
                    Set<String> keys = extras.keySet();
                    // test whether this Intent was initiated by a push notification from FCM
                    if (keys.contains("google.sent_time") && keys.contains("google.message_id")) {
                        // get the deep link if there is one
                        String deepLink = (String) extras.get("deepLink");
                        // The preference is written even when the caller ignores the return value.
                        // An FCM intent without deepLink stores "" and clears any earlier link,
                        // while non-FCM intents leave the preference untouched.
                        AppSession.putStringPref("Notifications.deepLink", deepLink != null ? deepLink : "");
                        isFcmMessage = true;
                    }
                }
            }
        }
        return isFcmMessage;
    }

    // --------------------------
    // handlePlayServicesError
    // --------------------------

    @Override
    public void onProviderInstallFailed(int i, Intent intent) {
        // Check for Google Play Services
        GoogleApiAvailability apiAvail = GoogleApiAvailability.getInstance();
        // Resolvable error codes are passed on together with a cancel listener. Other codes go
        // straight to onPlayServicesCancelled.
        if (apiAvail.isUserResolvableError(i)) {
            apiAvail.showErrorDialogFragment(this, i, 1,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            LaunchActivity.this.onPlayServicesCancelled();
                        }
                    });
        } else {
            onPlayServicesCancelled();
        }
    }

    private void onPlayServicesCancelled() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsTracker.setCurrentScreen(this, "Launch Screen");
        AnalyticsTracker.logEvent("appLaunched");
        // Set showProductTour to true on each fresh launch of the application
        AppSession.putBooleanPref("showNormeTro", true);
        deleteCachedEob();
        // The minimum-version check comes before routing: when it sends the member to the update
        // screen, the launch goes no further. Unlike the other branches, finish() is not called
        // on the first run.
        if (RemoteConfigUpdater.enforceMinAppVersion(this)) {
            finish();
        } else if (isFirstRun()) {
            Intent intent = new Intent(this, OnBoardingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            if (AppSession.isLoggedIn()) {
                // The return value is unused here; the call is made for its deep-link side effect.
                handleNotificationIntent();
                startActivity(new Intent(this, MainScreenActivity.class));
            } else {
                startLoginActivity();
            }
            finish();
        }

        // Asynchronous check; a failure is reported through onProviderInstallFailed().
        ProviderInstaller.installIfNeededAsync(this, this);
        // finish() does not end onCreate, so this setup, like the check above, runs on every path
        // after navigation has been started.
        StorageProviderImpl storageInit = new StorageProviderImpl();
        storageInit.getInitializer().init(this);
    }

    @Override
    public void onProviderInstalled() {
        // no further processing needed
    }
}
