/*
 * Observes the feedback request stream. On subscription it shows a progress dialog when an
 * activity is present, and it logs each reply with the time since startTime before passing it to
 * the MvpCallbacks listener. Successful replies go to onDataLoaded and all others, null included,
 * go to onDataRefreshed. Stream errors dismiss the dialog and reach onFailure.
 */
package app.api;

import android.app.Activity;
import android.app.AlertDialog;

import app.feedback.model.FeedbackResponse;
import app.logging.FepLog;
import app.mvp.contract.MvpCallbacks;
import app.ui.DialogUtils;

class MembersFeedbackSubscriber extends io.reactivex.observers.DisposableObserver<FeedbackResponse> {

    private final AlertDialog progressDialog;
    final Activity activity;
    final long startTime;
    final MvpCallbacks listener;

    MembersFeedbackSubscriber(Activity activity, long startTime, MvpCallbacks listener) {
        this.activity = activity;
        this.startTime = startTime;
        this.listener = listener;
        this.progressDialog = DialogUtils.createProgressDialog(activity);
    }

    @Override
    public void onError(Throwable throwable) {
        // onComplete() is called to dismiss the dialog, since it is not called after an error, and then the
        // listener's onFailure runs.
        onComplete();
        long elapsed = System.currentTimeMillis() - startTime;
        FepLog.logDebug("--> /get-members-feedback: Error: " + elapsed + " msec");
        FepLog.logDebug("--> /get-members-feedback: onError(): " + throwable);
        listener.onFailure(throwable);
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-members-feedback: onComplete()");
        DialogUtils.dismissDialog(progressDialog);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FepLog.logDebug("--> /get-members-feedback: onStart()");
        // With a null activity the dialog is never shown, but onComplete still hands it to
        // dismissDialog.
        if (activity != null) {
            progressDialog.show();
        }
    }

    @Override
    public final void onNext(FeedbackResponse response) {
        // Elapsed time is measured from the caller's startTime, not from subscription: a startTime
        // of 1000 with a clock of 1350 logs 350 msec.
        long elapsed = System.currentTimeMillis() - startTime;
        FepLog.logDebug("--> /get-members-feedback: onNext(): " + response);
        if (response != null && response.isSuccessful()) {
            FepLog.logDebug("--> /get-members-roster: Success: " + elapsed + " msec");
            listener.onDataLoaded(response);
        } else {
            FepLog.logDebug("--> /get-members-roster: Not successful: " + elapsed + " msec");
            listener.onDataRefreshed(response);
        }
    }
}
