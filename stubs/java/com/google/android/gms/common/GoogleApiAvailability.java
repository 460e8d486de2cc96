// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability (Play
// services does not run here): tells which Play services error codes the user can resolve, and
// shows such an error in a dialog.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class GoogleApiAvailability {

    /** Play services missing, out of date or disabled: the user can install, update or enable it. */
    private static final int SERVICE_MISSING = 1;
    private static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    private static final int SERVICE_DISABLED = 3;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == SERVICE_MISSING || errorCode == SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == SERVICE_DISABLED;
    }

    /**
     * Shows the error and returns whether a dialog was shown. There is no Play services app to
     * send the user to, so the dialog offers no resolution (requestCode is never used): dismissing
     * it cancels it.
     */
    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        if (!isUserResolvableError(errorCode)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Google Play services is unavailable (error " + errorCode + ").")
                .setOnCancelListener(cancelListener)
                .show();
        return true;
    }
}
