/*
 * Handles the result of the enrollment helpful-links content request. A valid response sets the
 * "enrollmentHelpfulLinksContent" header to success, goes to RosterState.setRosterSelection and is
 * stored in AppSession under one key. An error sets the header to fail and puts a newly
 * constructed empty response in the same two places. An invalid response only logs and returns,
 * leaving the header and stored values as they were.
 */
package app.content;

import app.member.roster.HelpfulLinksResponse;

import app.logging.FepLog;

import app.member.state.AppSession;

import app.member.state.RosterState;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

class EnrollmentLinksCallback extends DisposableObserver<HelpfulLinksResponse> {
    /**
     * Epoch milliseconds captured by the creator before the request. Each timing log subtracts it
     * from the current time, so a start of 1000 and a stop of 1250 logs 250 msec.
     */
    final long startTime;

    EnrollmentLinksCallback(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void onError(Throwable err) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(Enrollment Helpful Links): Error: " + (stopTime - startTime) + " msec");
        FepLog.logErrorThrowableWithMessage(err, "--> /get-content-by-id(Enrollment Helpful Links): onError(): ");

        // The status reaches AppSession through setHeaders after the put, so it takes effect
        // whether or not getHeaders returns the live map.
        Map<String, String> map = AppSession.getHeaders();
        map.put("enrollmentHelpfulLinksContent", "fail");
        AppSession.setHeaders(map);

        // After a failure, RosterState and the stored key hold an empty object rather than stale
        // content.
        HelpfulLinksResponse val = new HelpfulLinksResponse();

        RosterState.setRosterSelection(val);

        AppSession.storeResponse("DataService.enrollmentHelpfulLinksResponse", val);

        FepLog.logDebug("--> /get-content-by-id(Enrollment Helpful Links): onError(): enrollmentHelpfulLinksResponse (empty): " + val);
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-content-by-id(Enrollment Helpful Links): onComplete()");
    }

    @Override
    public void onNext(HelpfulLinksResponse response) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(Enrollment Helpful Links): onNext(): " + response);

        // If any of the three checks fails, the response counts as invalid. Unlike onError,
        // nothing is written here, so earlier stored content stays.
        if (!response.isSuccessful() || response.getData() == null || response.getData().getEntries() == null) {
            FepLog.logDebug("--> /get-content-by-id(Enrollment Helpful Links): Fail: " + (stopTime - startTime) + " msec");
            return;
        }

        FepLog.logDebug("--> /get-content-by-id(Enrollment Helpful Links): Success: " + (stopTime - startTime) + " msec");

        Map<String, String> map = AppSession.getHeaders();
        map.put("enrollmentHelpfulLinksContent", "success");
        AppSession.setHeaders(map);

        // State and the stored copy get the same response object, just as onError does with its
        // empty one.
        RosterState.setRosterSelection(response);

        AppSession.storeResponse("DataService.enrollmentHelpfulLinksResponse", response);
    }
}
