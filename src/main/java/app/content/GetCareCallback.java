/*
 * Handles the Get Care cost content request. On error it saves a false "getCareContent" status,
 * reads a default envelope through LocalContentLoader.readCareDefault, and caches it under the
 * same key a good response would use. A valid response saves true and caches the response itself.
 * An invalid response is logged but changes neither the status nor the cache.
 */
package app.content;

import android.content.Context;

import app.logging.FepLog;

import app.member.state.AppSession;

import app.data.cost.CostEnvelope;

import io.reactivex.observers.DisposableObserver;

/**
 * Records status through LocalContentLoader.saveStatus and caches through cacheContent instead of
 * editing the header map.
 */
class GetCareCallback extends DisposableObserver<CostEnvelope> {
        
    final long startTime;
    /**
     * Used only on the error path, to read the default envelope.
     */
    final Context context;

    GetCareCallback(long startTime, Context context) {
        this.startTime = startTime;
        this.context = context;
    }

    @Override
    public void onError(Throwable err) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(Get Care): Error: " + (stopTime - startTime) + " msec");
        FepLog.logErrorThrowableWithMessage(err, "--> /get-content-by-id(Get Care): onError(): ");

        // The status is saved before the default is read, so the false flag is recorded even
        // before any content is cached.
        LocalContentLoader.saveStatus("getCareContent", false);

        CostEnvelope envelope = LocalContentLoader.readCareDefault(context);

        LocalContentLoader.cacheContent("DataService.getCareResponse", envelope);

        // This reads the value back through AppSession after caching. The Local label tells this
        // line apart from the Remote one in onNext.
        FepLog.logDebug("Get Care Content Response (Local): " + AppSession.getCareResponse());
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-content-by-id(Get Care): onComplete()");
    }

    @Override
    public void onNext(CostEnvelope envelope) {
        long stopTime = System.currentTimeMillis();
        // Success is logged with the elapsed time before validity is checked, so an invalid
        // envelope also produces this line.
        FepLog.logDebug("--> /get-content-by-id(Get Care): Success: " + (stopTime - startTime) + " msec");
        FepLog.logDebug("--> /get-content-by-id(Get Care): onNext(): " + envelope);
        // All three conditions must hold. Otherwise the method ends with no status saved and no
        // cache change.
        if (envelope.isSuccessful() && envelope.getData() != null && envelope.getData().getEntries() != null) {

            LocalContentLoader.saveStatus("getCareContent", true);

            // The cache key matches the one onError uses, so a later valid response replaces the
            // local default.
            LocalContentLoader.cacheContent("DataService.getCareResponse", envelope);

            FepLog.logDebug("Get Care Content Response (Remote): " + AppSession.getCareResponse());
        }
    }
}
