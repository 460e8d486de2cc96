/*
 * Handles the IBT helpful-links content request. A valid response sets the
 * "ibtHelpfulLinksContent" header to success, goes to PreferencesHolder.setPreferences and is
 * stored under DataService.ibtHelpfulLinksResponse. An error sets the header to fail and puts a
 * newly constructed empty IbtHelpfulLinkResponse in both places. An invalid response only logs the
 * elapsed time and returns, so headers and stored values keep their earlier state.
 */
package app.content;

import app.data.ibt.IbtHelpfulLinkResponse;

import app.logging.FepLog;

import app.member.state.AppSession;

import app.member.state.PreferencesHolder;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

class HelpfulLinksCallback extends DisposableObserver<IbtHelpfulLinkResponse> {
    /**
     * Epoch milliseconds from the caller. Subtracted from the current time in every timing log, so
     * a start of 5000 and a stop of 5400 logs 400 msec.
     */
    final long startTime;

    HelpfulLinksCallback(long startTime) {
        this.startTime = startTime;
    }
    
    @Override
    public void onError(Throwable err) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(IBT Helpful Links): Error: " + (stopTime - startTime) + " msec");
        FepLog.logErrorThrowableWithMessage(err, "--> /get-content-by-id(IBT Helpful Links): onError(): ");

        // The status is put into the map and written back through setHeaders, so AppSession sees
        // it however getHeaders hands out the map.
        Map<String, String> map = AppSession.getHeaders();
        map.put("ibtHelpfulLinksContent", "fail");
        AppSession.setHeaders(map);

        // An empty response stands in for the content so readers find an object after a failure
        // instead of stale data.
        IbtHelpfulLinkResponse val = new IbtHelpfulLinkResponse();

        PreferencesHolder.setPreferences(val);

        AppSession.storeResponse("DataService.ibtHelpfulLinksResponse", val);

        FepLog.logDebug("--> /get-content-by-id(IBT Helpful Links): onError(): ibtHelpfulLinksResponse (empty): " + val);
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-content-by-id(IBT Helpful Links): onComplete()");
    }

    @Override
    public void onNext(IbtHelpfulLinkResponse response) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(IBT Helpful Links): onNext(): " + response);

        // Data and entries are both checked, so a successful response with no entries is still
        // treated as invalid.
        if (!response.isSuccessful() || response.getData() == null || response.getData().getEntries() == null) {
            FepLog.logDebug("--> /get-content-by-id(IBT Helpful Links): Fail: " + (stopTime - startTime) + " msec");
            return;
        }

        FepLog.logDebug("--> /get-content-by-id(IBT Helpful Links): Success: " + (stopTime - startTime) + " msec");

        Map<String, String> map = AppSession.getHeaders();
        map.put("ibtHelpfulLinksContent", "success");
        AppSession.setHeaders(map);

        // The holder and the stored key receive the same response object.
        PreferencesHolder.setPreferences(response);

        AppSession.storeResponse("DataService.ibtHelpfulLinksResponse", response);
    }
}
