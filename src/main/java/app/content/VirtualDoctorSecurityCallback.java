/*
 * Handles the virtual doctor care security content request. A successful response with non-null
 * data and entries becomes the AppSession notice summary and is stored under
 * DataService.virtualDoctorSecurityResponse. Errors and invalid responses are only logged, with no
 * fallback and no header status.
 */
package app.content;

import app.logging.FepLog;

import app.member.state.AppSession;

import notice.NoticeResponse;

import io.reactivex.observers.DisposableObserver;

class VirtualDoctorSecurityCallback extends DisposableObserver<NoticeResponse> {
    /**
     * Epoch milliseconds from the creator, subtracted from the current time for the timing logs.
     */
    final long startTime;

    VirtualDoctorSecurityCallback(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void onError(Throwable err) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Security): Error: " + (stopTime - startTime) + " msec");

        // The throwable itself is passed to FepLog, unlike the conditions handler, which logs only
        // the message.
        FepLog.logErrorThrowableWithMessage(err, "--> /get-content-by-id(Virtual Doctor Care Security): onError(): ");
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Security): onComplete()");
    }

    @Override
    public final void onNext(NoticeResponse response) {
        // Logged as Success before validation, so an invalid response also shows its elapsed time
        // here.
        FepLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Security): Success: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Security): onNext(): " + response);

        // Invalid content returns without writing, so any earlier summary and stored response
        // remain.
        if (!response.isSuccessful() || response.getData() == null || response.getData().getEntries() == null) {
            FepLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Security): onNext(): Content is invalid!");
            return;
        }

        // The summary and the stored copy are the same response object.
        AppSession.setNoticeSummary(response);

        AppSession.storeResponse("DataService.virtualDoctorSecurityResponse", response);
    }
}
