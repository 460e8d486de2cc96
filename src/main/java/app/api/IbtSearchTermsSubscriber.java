package app.api;

import android.app.Activity;
import android.app.AlertDialog;

import app.data.ibt.SearchEnvelope;
import app.logging.FepLog;
import app.ui.DialogUtils;

/**
 * Subscriber for IBT search-terms requests.
 * Handles progress-dialog lifecycle and logging.
 */
class IbtSearchTermsSubscriber extends io.reactivex.observers.DisposableObserver<SearchEnvelope> {

    private final AlertDialog progressDialog;
    final Activity activity;
    final long startTime;

    /**
     * The progress dialog is created up front for this activity; onStart() shows it and onComplete() dismisses
     * it.
     */
    IbtSearchTermsSubscriber(Activity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
        this.progressDialog = DialogUtils.createProgressDialog(activity);
    }

    @Override
    public void onError(Throwable throwable) {
        // onComplete() is called here to dismiss the dialog, because the stream does not call it after an
        // error.
        onComplete();
        long elapsed = System.currentTimeMillis() - startTime;
        FepLog.logDebug("--> /get-ibt-search-terms: Error: " + elapsed + " msec");
        FepLog.logDebug("--> /get-ibt-search-terms: onError(): " + throwable);
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-ibt-search-terms: onComplete()");
        DialogUtils.dismissDialog(progressDialog);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FepLog.logDebug("--> /get-ibt-search-terms: onStart()");
        // The dialog is shown when the subscription starts, before any item arrives.
        progressDialog.show();
    }

    @Override
    public final void onNext(SearchEnvelope response) {
        // Elapsed time is in milliseconds from the caller's startTime; a start of 1000 and a
        // current time of 1450 give 450 msec.
        long elapsed = System.currentTimeMillis() - startTime;
        FepLog.logDebug("--> /get-ibt-search-terms: onNext(): " + response);
        // This only logs. The response is neither stored nor passed on.
        if (response.isSuccessful()) {
            FepLog.logDebug("--> /get-ibt-search-terms: Success: " + elapsed + " msec");
        } else {
            FepLog.logDebug("--> /get-ibt-search-terms: Service failed: " + elapsed + " msec");
        }
    }
}
