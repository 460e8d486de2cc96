package app.content;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;

import app.messaging.universal.AlertResponse;
import app.mvp.contract.MvpCallbacks;
import app.member.state.AlertState;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;

/**
 * Shows a blocking progress dialog while the alerts call runs, then reports to the MVP callback.
 */
class UniversalMessageObserver extends io.reactivex.observers.DisposableObserver<AlertResponse> {
    final Activity activity;
    final long startTime;
    final MvpCallbacks callback;
    private AlertDialog progressDialog;

    UniversalMessageObserver(Activity activity, long startTime, MvpCallbacks callback) {
        this.activity = activity;
        this.startTime = startTime;
        this.callback = callback;
    }

    /**
     * Elapsed time is measured from the startTime taken in fetchUniversalMessages.
     */
    @Override
    public final void onNext(AlertResponse content) {
        FepLog.logDebug("--> /get-content-by-type(UMH): Success: " + (System.currentTimeMillis() - startTime) + " msec");
        Log.d("UMH", "--> /get-content-by-type(UMH): onNext(): " + content);
        // A response counts as usable only if it is successful and has both data and an alert.
        if (!content.isSuccessful() || content.getData() == null || content.getData().getAlert() == null) {
            // Alert content is invalid or some other error has occurred
            FepLog.logDebug("--> /get-content-by-type(UMH): onNext(): Content is invalid!");
            // Invalid content goes to onDataRefreshed, not onFailure, and is not stored in
            // AlertState.
            callback.onDataRefreshed(content);
        } else {
            AlertState.setAlertResponse(content);
            FepLog.logDebug("--> /get-content-by-type(UMH): onNext():" + content.toString());
            callback.onDataLoaded(content);
        }
    }

    /**
     * onComplete() runs first so the dialog is dismissed before the failure is reported.
     */
    @Override
    public void onError(Throwable e) {
        onComplete();
        FepLog.logDebug("--> /get-content-by-type(UMH): Error: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logError("--> /get-content-by-type(UMH): onError(): " + e.getMessage());
        callback.onFailure(e);
    }

    /**
     * Clearing the field after dismissal makes repeated calls harmless, since onComplete() also runs from
     * onError().
     */
    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-content-by-type(UMH): onComplete(): 1.0");
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * super.onStart() runs before the dialog is built.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FepLog.logDebug("--> /get-drugs-by-name: onStart()");

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(LayoutInflater.from(activity).inflate(R.layout.custom_progress, null));
        // The dialog cannot be cancelled by the user; in this class only onComplete() dismisses it.
        builder.setCancelable(false);
        progressDialog = builder.create();
        // The dialog is shown only when it has a window, but the field is set either way so onComplete()
        // can still clear it.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
        }
    }
}
