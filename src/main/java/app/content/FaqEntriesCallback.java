package app.content;

import android.content.Context;

import com.mobile.app.core.logging.AppLog;

import app.member.state.AppSession;

import app.member.state.ConfigHolder;

import faq.FaqResponse;

import g.a.q.a_2;

import java.util.Map;

/**
 * All fallback handling is delegated to ContentRequests.loadFaqFallback, both for thrown errors
 * and invalid responses. This class never writes a "fail" header itself.
 */
class FaqEntriesCallback extends a_2<FaqResponse> {

    final long startTime;
    final Context context;

    FaqEntriesCallback(long startTime, Context context) {
        this.startTime = startTime;
        this.context = context;
    }

    @Override
    public void a(Throwable err) {
        long stopTime = System.currentTimeMillis();
        AppLog.logDebug("--> /get-content-by-id(FAQ Entries): Error: " + (stopTime - startTime) + " msec");
        AppLog.logErrorThrowableWithMessage(err, "--> /get-content-by-id(FAQ Entries): onError(): ");
        ContentRequests.loadFaqFallback(context);
    }

    @Override
    public void b() {
        AppLog.logDebug("--> /get-content-by-id(FAQ Entries): onComplete()");
    }

    @Override
    public void d(FaqResponse faqResponse) {
        long stopTime = System.currentTimeMillis();
        AppLog.logDebug("--> /get-content-by-id(FAQ Entries): onNext(): " + faqResponse);

        if (!faqResponse.isSuccessful() || faqResponse.getData() == null || faqResponse.getData().getEntries() == null) {
            // The fallback is loaded before the failure timing is logged.
            ContentRequests.loadFaqFallback(context);
            AppLog.logDebug("--> /get-content-by-id(FAQ Entries): Fail: " + (stopTime - startTime) + " msec");
            return;
        }

        AppLog.logDebug("--> /get-content-by-id(FAQ Entries): Success: " + (stopTime - startTime) + " msec");

        // The success header key is "FAQContent" and is written before the config and stored
        // response.
        Map<String, String> map = AppSession.getHeaders();
        map.put("FAQContent", "success");
        AppSession.setHeaders(map);

        ConfigHolder.setConfig(faqResponse);

        AppSession.storeResponse("DataService.faqEntriesResponse", faqResponse);
    }
}
