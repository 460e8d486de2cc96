/*
 * Handles the FAQ content request result. A response that is successful with non-null data and
 * entries sets the "FAQContent" header to success, goes to ConfigHolder and is stored in
 * AppSession. A thrown error and an invalid response both fall back to local FAQ content, loaded
 * with the stored Context. Timing is logged against the startTime passed at construction.
 */
package app.content;

import android.content.Context;

import app.logging.FepLog;

import app.member.state.AppSession;

import app.member.state.ConfigHolder;

import faq.FaqResponse;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

/**
 * All fallback handling is delegated to LocalContentLoader.loadFaqFallback, both for thrown errors
 * and invalid responses. This class never writes a "fail" header itself.
 */
class FaqEntriesCallback extends DisposableObserver<FaqResponse> {

    final long startTime;
    /**
     * Passed on to the fallback loader; the success path does not use it.
     */
    final Context context;

    FaqEntriesCallback(long startTime, Context context) {
        this.startTime = startTime;
        this.context = context;
    }

    @Override
    public void onError(Throwable err) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(FAQ Entries): Error: " + (stopTime - startTime) + " msec");
        FepLog.logErrorThrowableWithMessage(err, "--> /get-content-by-id(FAQ Entries): onError(): ");
        // Logging comes first, so the timing and the error are recorded before the fallback runs.
        LocalContentLoader.loadFaqFallback(context);
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-content-by-id(FAQ Entries): onComplete()");
    }

    @Override
    public void onNext(FaqResponse faqResponse) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(FAQ Entries): onNext(): " + faqResponse);

        if (!faqResponse.isSuccessful() || faqResponse.getData() == null || faqResponse.getData().getEntries() == null) {
            // Invalid content gets the same fallback as a thrown error. Here the fallback runs
            // before the Fail line is logged, which is the reverse of onError's order.
            LocalContentLoader.loadFaqFallback(context);
            FepLog.logDebug("--> /get-content-by-id(FAQ Entries): Fail: " + (stopTime - startTime) + " msec");
            return;
        }

        FepLog.logDebug("--> /get-content-by-id(FAQ Entries): Success: " + (stopTime - startTime) + " msec");

        // The success flag is written before ConfigHolder and the store are updated.
        Map<String, String> map = AppSession.getHeaders();
        map.put("FAQContent", "success");
        AppSession.setHeaders(map);

        ConfigHolder.setConfig(faqResponse);

        // The stored copy is the same object handed to ConfigHolder just above.
        AppSession.storeResponse("DataService.faqEntriesResponse", faqResponse);
    }
}
