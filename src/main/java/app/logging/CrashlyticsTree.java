package app.logging;

import android.text.TextUtils;
import android.util.Log;

/**
 * Crash reporting log tree.
 */
public class CrashlyticsTree extends FepLog.Tree {
    @Override protected void log(int priority, String tag, String message, Throwable throwable) {
        // Verbose and debug messages are never reported. Every other level is.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }

        // Mask sensitive data before the message is reported.
        if (! TextUtils.isEmpty(message)) {
            message = SensitiveDataMasker.mask(message);
        }

        // A throwable is always reported. A message-only log gets an Exception built from the
        // masked message.
        if (throwable == null) {
            throwable = new Exception(message);
        }

        com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        crashlytics.log(message);
        crashlytics.recordException(throwable);
    }
}
