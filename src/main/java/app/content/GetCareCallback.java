package app.content;

import android.content.Context;

import com.mobile.app.core.logging.AppLog;

import app.member.state.AppSession;

import app.data.cost.CostEnvelope;

import g.a.q.a_2;

/**
 * Records status through ContentRequests.saveStatus and caches through cacheContent instead of
 * editing the header map.
 */
class GetCareCallback extends a_2<CostEnvelope> {
        
    final long startTime;
    final Context context;

    GetCareCallback(long startTime, Context context) {
        this.startTime = startTime;
        this.context = context;
    }

    /**
     * On error, records a false status and caches the bundled default envelope under the same key
     * as remote content.
     */
    @Override
    public void a(Throwable err) {
        long stopTime = System.currentTimeMillis();
        AppLog.logDebug("--> /get-content-by-id(Get Care): Error: " + (stopTime - startTime) + " msec");
        AppLog.logErrorThrowableWithMessage(err, "--> /get-content-by-id(Get Care): onError(): ");

        ContentRequests.saveStatus("getCareContent", false);

        CostEnvelope envelope = ContentRequests.readCareDefault(context);

        ContentRequests.cacheContent("DataService.getCareResponse", envelope);

        // The logged value is read back from AppSession after caching, not the local envelope.
        AppLog.logDebug("Get Care Content Response (Local): " + AppSession.getCareResponse());
    }

    @Override
    public void b() {
        AppLog.logDebug("--> /get-content-by-id(Get Care): onComplete()");
    }

    @Override
    public void d(CostEnvelope envelope) {
        long stopTime = System.currentTimeMillis();
        AppLog.logDebug("--> /get-content-by-id(Get Care): Success: " + (stopTime - startTime) + " msec");
        AppLog.logDebug("--> /get-content-by-id(Get Care): onNext(): " + envelope);
        // An invalid envelope touches neither the status nor the cache, and nothing is logged
        // beyond the lines above.
        if (envelope.isSuccessful() && envelope.getData() != null && envelope.getData().getEntries() != null) {

            ContentRequests.saveStatus("getCareContent", true);

            ContentRequests.cacheContent("DataService.getCareResponse", envelope);

            AppLog.logDebug("Get Care Content Response (Remote): " + AppSession.getCareResponse());
        }
    }
}
