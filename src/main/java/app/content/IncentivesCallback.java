/*
 * Handles the incentives content request. A response that is non-null, successful and has data
 * sets the "incentivesContent" header to success, goes to IncentivesManager.setRewards and is
 * stored under DataService.incentivesContentResponse. An error sets the header to fail and sends a
 * fallback down the same two paths. The fallback is the default read through LocalContentLoader
 * when a Context is present, otherwise a newly constructed empty response. An invalid response
 * only logs.
 */
package app.content;

import android.content.Context;

import app.logging.FepLog;

import app.member.state.AppSession;

import app.incentives.IncentivesManager;

import rewards.incentives.model.IncentivesContentResponse;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

class IncentivesCallback extends DisposableObserver<IncentivesContentResponse> {
        
    final long startTime;
    /**
     * May be null; onError then uses an empty response instead of reading the local default.
     */
    final Context context;

    IncentivesCallback(long startTime, Context context) {

        this.startTime = startTime;
        this.context = context;
    }

    @Override
    public void onError(Throwable err) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(Incentives Content): Error: " + (stopTime - startTime) + " msec");
        FepLog.logErrorThrowableWithMessage(err, "--> /get-content-by-id(Incentives Content): onError(): ");

        // The fail status is written before the fallback is chosen, so it is recorded on both the
        // Context and no-Context branches.
        Map<String, String> map = AppSession.getHeaders();
        map.put("incentivesContent", "fail");
        AppSession.setHeaders(map);

        // default incentives
        IncentivesContentResponse val;

        // For example, when constructed with a null context, an error stores a fresh
        // IncentivesContentResponse and never calls the loader.
        if (context != null) {
            val = LocalContentLoader.readIncentivesDefault(context);
        } else {
            val = new IncentivesContentResponse();
        }

        // Rewards and the stored copy get the same fallback object, mirroring what onNext does
        // with a valid response.
        IncentivesManager.setRewards(val);

        AppSession.storeResponse("DataService.incentivesContentResponse", val);

        FepLog.logDebug("--> /get-content-by-id(Incentives Content): onError(): incentivesContentResponse: " + val);
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-content-by-id(Incentives Content): onComplete()");
    }

    @Override
    public void onNext(IncentivesContentResponse response) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(Incentives Content): onNext(): " + response);

        // Only data is checked, not entries. A null response is accepted and treated as a failure
        // rather than dereferenced.
        if (response == null || !response.isSuccessful() || response.getData() == null) {
            FepLog.logDebug("--> /get-content-by-id(Incentives Content): Fail: " + (stopTime - startTime) + " msec");
            return;
        }

        FepLog.logDebug("--> /get-content-by-id(Incentives Content): Success: " + (stopTime - startTime) + " msec");

        // The success header is written before rewards are set and the response is stored.
        Map<String, String> map = AppSession.getHeaders();
        map.put("incentivesContent", "success");
        AppSession.setHeaders(map);

        IncentivesManager.setRewards(response);

        AppSession.storeResponse("DataService.incentivesContentResponse", response);

        FepLog.logDebug("--> /get-content-by-id(Incentives Content): onSuccess(): incentivesContentResponse: " + response);
    }
}
