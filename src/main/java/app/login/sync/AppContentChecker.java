/*
 * Runs thirteen abstract checks, each given the same Activity, through runAllChecks in one fixed
 * order after a state reset, then logs how long the whole pass took.
 */
package app.login.sync;

import android.app.Activity;

import app.logging.FepLog;

public abstract class AppContentChecker {

    protected abstract void checkDeviceSecurity(Activity context);

    protected abstract void checkNetworkAccess(Activity context);

    protected abstract void checkStorageSpace(Activity context);

    protected abstract void checkSessionTimeout(Activity context);

    protected abstract void checkAppVersion(Activity context);

    protected abstract void checkPermissions(Activity context);

    protected abstract void resetCheckState();

    protected abstract void checkLocale(Activity context);

    protected abstract void checkBiometrics(Activity context);

    protected abstract void checkNotifications(Activity context);

    protected abstract void checkDataIntegrity(Activity context);

    protected abstract void checkServerStatus(Activity context);

    protected abstract void checkTermsAcceptance(Activity context);

    protected abstract void checkRemoteConfig(Activity context);

    /**
     * Final, so subclasses supply only the individual checks and cannot reorder them; the checks
     * run one after another on the caller's thread with no early exit, so a check that throws
     * stops the rest and skips the log.
     */
    public final void runAllChecks(Activity activity) {
        long start = System.currentTimeMillis();

        // resetCheckState runs before any check, so a subclass can clear what an earlier pass left
        // behind.
        resetCheckState();
        checkAppVersion(activity);
        checkSessionTimeout(activity);
        checkServerStatus(activity);
        checkDeviceSecurity(activity);
        checkBiometrics(activity);
        checkNotifications(activity);
        checkDataIntegrity(activity);
        checkPermissions(activity);
        checkNetworkAccess(activity);
        checkStorageSpace(activity);
        checkLocale(activity);
        checkTermsAcceptance(activity);
        checkRemoteConfig(activity);

        long end = System.currentTimeMillis();

        // The time covers the reset and all thirteen checks; for example, start 1000 and end 1042
        // logs 42 msec.
        FepLog.logDebug("--> checkAllAppContent(): " + (end - start) + " msec");
    }
}
