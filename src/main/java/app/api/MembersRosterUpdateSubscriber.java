/*
 * Observes the roster-update request stream with the same dialog, logging and listener routing as
 * the roster subscriber. A successful reply with non-null data is stored in AppSession under its
 * own key and passed to onDataLoaded. Anything else, including null, goes to onDataRefreshed, and
 * stream errors dismiss the dialog and go to onFailure.
 */
package app.api;

import android.app.Activity;
import android.app.AlertDialog;

import app.logging.FepLog;
import app.member.roster.MemberRosterUpdateResponse;
import app.member.state.AppSession;
import app.mvp.contract.MvpCallbacks;
import app.ui.DialogUtils;

class MembersRosterUpdateSubscriber extends io.reactivex.observers.DisposableObserver<MemberRosterUpdateResponse> {

    private final AlertDialog progressDialog;
    final Activity activity;
    final long startTime;
    final MvpCallbacks listener;

    MembersRosterUpdateSubscriber(Activity activity, long startTime, MvpCallbacks listener) {
        this.activity = activity;
        this.startTime = startTime;
        this.listener = listener;
        this.progressDialog = DialogUtils.createProgressDialog(activity);
    }

    @Override
    public void onError(Throwable throwable) {
        // onComplete() is called to dismiss the dialog, since it is not called after an error, before the
        // listener's onFailure.
        onComplete();
        long elapsed = System.currentTimeMillis() - startTime;
        FepLog.logDebug("--> /update-members-roster: Error: " + elapsed + " msec");
        FepLog.logDebug("--> /update-members-roster: onError(): " + throwable);
        listener.onFailure(throwable);
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /update-members-roster: onComplete()");
        DialogUtils.dismissDialog(progressDialog);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FepLog.logDebug("--> /update-members-roster: onStart()");
        // This is skipped for a null activity, and onComplete then dismisses a dialog that was
        // never shown.
        if (activity != null) {
            progressDialog.show();
        }
    }

    @Override
    public final void onNext(MemberRosterUpdateResponse response) {
        long elapsed = System.currentTimeMillis() - startTime;
        FepLog.logDebug("--> /update-members-roster: onNext(): " + response);
        // Beyond isSuccessful, only getData() must be non-null. RosterState is left alone, so a
        // roster cached by a fetch is not replaced by an update reply.
        if (response != null && response.isSuccessful() && response.getData() != null) {
            AppSession.storeResponse("DataService.memberRosterUpdateResponse", response);
            FepLog.logDebug("--> /update-members-roster: Success: " + elapsed + " msec");
            listener.onDataLoaded(response);
        } else {
            FepLog.logDebug("--> /update-members-roster: Not successful: " + elapsed + " msec");
            listener.onDataRefreshed(response);
        }
    }
}
