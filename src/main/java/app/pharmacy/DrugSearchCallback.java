/*
 * Tracks one drug-by-name call. A progress dialog made at construction is shown on subscription
 * and dismissed on completion or error, and each response is routed to the listener by its status.
 */
package app.pharmacy;

import android.app.Activity;
import android.app.AlertDialog;

import drugname.data.DrugNameResponse;
import app.logging.FepLog;
import app.mvp.contract.MvpCallbacks;
import app.ui.DialogUtils;

class DrugSearchCallback extends io.reactivex.observers.DisposableObserver<DrugNameResponse> {
    final long startTimeMillis;
    final MvpCallbacks listener;
    final Activity activity;
    private AlertDialog progressDialog = null;

    DrugSearchCallback(Activity activity, long startTime, MvpCallbacks listener) {
        this.activity = activity;
        this.progressDialog = DialogUtils.createProgressDialog(activity);
        this.startTimeMillis = startTime;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable e) {
        // Reuses onComplete to dismiss the dialog, since an observer receives either onError or
        // onComplete, not both.
        onComplete();
        FepLog.logDebug("--> /get-drugs-by-name: Error: " +
                (System.currentTimeMillis() - startTimeMillis) + " msec"
        );
        FepLog.logDebug("--> /get-drugs-by-name: onError(): " + e);
        listener.onFailure(e);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FepLog.logDebug("--> /get-drugs-by-name: onStart()");
        progressDialog.show();

    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-drugs-by-name: onComplete()");

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared so a later call finds nothing to dismiss.
        progressDialog = null;
    }

    @Override
    public final void onNext(DrugNameResponse response) {
        long runtimeMillis = System.currentTimeMillis() - startTimeMillis;
        FepLog.logDebug("--> /get-drugs-by-name: onNext(): " + response);
        // && binds tighter than ||, so the test is: successful with non-null data, or code 404.
        // Example: an unsuccessful response with code 404 still goes to onDataLoaded, while a null
        // response or any other failure goes to onDataRefreshed.
        if (response != null && (response.isSuccessful() && response.getData() != null
                || response.getResponseCode() == 404)) {
            this.listener.onDataLoaded(response);
        } else {
            FepLog.logDebug("--> /get-drugs-by-name: Service failed: " + runtimeMillis + " msec");
            this.listener.onDataRefreshed(response);
        }
    }
}
