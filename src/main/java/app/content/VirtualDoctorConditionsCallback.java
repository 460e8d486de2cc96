/*
 * Handles the virtual doctor care conditions content request. A successful response with non-null
 * data and entries becomes the AppSession notice detail and is stored under
 * DataService.virtualDoctorCareConditionsResponse. Errors and invalid responses are only logged,
 * with no fallback and no header status.
 */
package app.content;

import app.logging.FepLog;

import app.member.state.AppSession;

import notice.NoticeResponse;

import io.reactivex.observers.DisposableObserver;

class VirtualDoctorConditionsCallback extends DisposableObserver<NoticeResponse> {
    /**
     * Epoch milliseconds from the creator. The elapsed time is this subtracted from the current
     * time.
     */
    final long startTime;

    VirtualDoctorConditionsCallback(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void onError(Throwable err) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Conditions): Error: " + (stopTime - startTime) + " msec");

        // Only the message text is logged, not the throwable, so no stack trace reaches FepLog
        // here.
        FepLog.logError("--> /get-content-by-id(Virtual Doctor Care Conditions): onError(): " + err.getMessage());
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Conditions): onComplete()");
    }

    @Override
    public final void onNext(NoticeResponse response) {
        // The elapsed time is computed inline and logged as Success before the content is
        // validated.
        FepLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Conditions): Success: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Conditions): onNext(): " + response);

        // Invalid content returns without writing, so any earlier detail and stored response
        // remain.
        if (!response.isSuccessful() || response.getData() == null || response.getData().getEntries() == null) {
            FepLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Conditions): onNext(): Content is invalid!");
            return;
        }

        // The detail and the stored copy are the same response object.
        AppSession.setNoticeDetail(response);

        AppSession.storeResponse("DataService.virtualDoctorCareConditionsResponse", response);
    }
}
