/*
 * Handles the IBT content request. A successful response whose data has a non-null article list
 * goes to AppSession.setMobileConfig and is stored under DataService.ibtContentResponse. Errors
 * and invalid responses are only logged: no fallback or header status is written, and any earlier
 * content remains.
 */
package app.content;

import android.util.Log;

import app.logging.FepLog;

import app.member.state.AppSession;

import app.data.ibt.IbtContentResponse;

import io.reactivex.observers.DisposableObserver;

class IbtContentCallback extends DisposableObserver<IbtContentResponse> {

    /**
     * Epoch milliseconds from the creator, subtracted from the current time for each timing log.
     */
    final long startTime;

    IbtContentCallback(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void onError(Throwable err) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(IBT): Error: " + (stopTime - startTime) + " msec");
        FepLog.logErrorThrowableWithMessage(err, "--> /get-content-by-id(IBT): onError(): ");
    }

    @Override
    public void onComplete() {
        // Completion logs AppSession.getCareAmount(), which reads shared session state rather than
        // anything this observer sets.
        FepLog.logDebug("--> /get-content-by-id(IBT): onComplete(): " + AppSession.getCareAmount());
    }

    @Override
    public final void onNext(IbtContentResponse response) {
        long stopTime = System.currentTimeMillis();
        // Logged before validation, so invalid responses also show Success with the elapsed time.
        FepLog.logDebug("--> /get-content-by-id(IBT): Success: " + (stopTime - startTime) + " msec");
        // This line goes to android.util.Log under the tag "IBT" instead of FepLog.
        Log.d("IBT", "--> /get-content-by-id(IBT): onNext(): " + response);

        // Validity checks getArticles, not getEntries as the other content handlers here do.
        if (!response.isSuccessful() || response.getData() == null || response.getData().getArticles() == null) {
            FepLog.logDebug("--> /get-content-by-id(IBT): onNext(): " + "Content is invalid!");
            return;
        }

        // Configuration is set before the response is stored, and both use the same object.
        AppSession.setMobileConfig(response);

        AppSession.storeResponse("DataService.ibtContentResponse", response);
    }
}
