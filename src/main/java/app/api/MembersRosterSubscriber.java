/*
 * Observes the member-roster request stream, showing a progress dialog while it runs and logging
 * each reply with the time since startTime. A reply that carries roster info is cached in
 * RosterState and in AppSession before the MvpCallbacks listener gets onDataLoaded. Any other
 * reply, including null, goes to onDataRefreshed, and stream errors dismiss the dialog and go to
 * onFailure.
 */
package app.api;

import android.app.Activity;
import android.app.AlertDialog;

import app.logging.FepLog;
import app.member.roster.MemberRosterResponse;
import app.member.state.AppSession;
import app.member.state.RosterState;
import app.mvp.contract.MvpCallbacks;
import app.ui.DialogUtils;

/**
 * Subscriber for member-roster requests.
 * Handles progress-dialog lifecycle and logging.
 */
class MembersRosterSubscriber extends io.reactivex.observers.DisposableObserver<MemberRosterResponse> {

    private final AlertDialog progressDialog;
    final Activity activity;
    final long startTime;
    /**
     * The listener gets exactly one of onDataLoaded or onDataRefreshed for each reply, and
     * onFailure for an error.
     */
    final MvpCallbacks listener;

    MembersRosterSubscriber(Activity activity, long startTime, MvpCallbacks listener) {
        this.activity = activity;
        this.startTime = startTime;
        this.listener = listener;
        this.progressDialog = DialogUtils.createProgressDialog(activity);
    }

    @Override
    public void onError(Throwable throwable) {
        // onComplete() is called first to dismiss the dialog, since it is not called after an error, and
        // then the listener is told of the failure.
        onComplete();
        long elapsed = System.currentTimeMillis() - startTime;
        FepLog.logDebug("--> /get-members-roster: Error: " + elapsed + " msec");
        FepLog.logDebug("--> /get-members-roster: onError(): " + throwable);
        listener.onFailure(throwable);
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-members-roster: onComplete()");
        DialogUtils.dismissDialog(progressDialog);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FepLog.logDebug("--> /get-members-roster: onStart()");
        // Without an activity the dialog stays hidden, though onComplete still passes it to
        // dismissDialog.
        if (activity != null) {
            progressDialog.show();
        }
    }

    @Override
    public final void onNext(MemberRosterResponse response) {
        long elapsed = System.currentTimeMillis() - startTime;
        FepLog.logDebug("--> /get-members-roster: onNext(): " + response);
        // Every link down to getMemberRosterInfo is checked, so a successful reply with null data
        // counts as not successful and nothing is cached.
        if (response != null && response.isSuccessful() && response.getData() != null && response.getData().getMemberRosterInfo() != null) {
            // Caching comes before the listener call, so onDataLoaded handlers can already read
            // the stored roster.
            RosterState.setRosterResponse(response);
            AppSession.storeResponse("DataService.memberRosterResponse", response);
            FepLog.logDebug("--> /get-members-roster: Success: " + elapsed + " msec");
            listener.onDataLoaded(response);
        } else {
            FepLog.logDebug("--> /get-members-roster: Not successful: " + elapsed + " msec");
            listener.onDataRefreshed(response);
        }
    }
}
