/*
 * Sorts the incentive status reply into three outcomes and records each one in session state. A
 * successful body with data goes to IncentivesManager and is stored under a fixed session key. A
 * not-found response code is treated as success, but a fresh empty IncentiveStatusResponse is
 * stored instead. Anything else clears the journey status and stores a plain ApiResponse. Each
 * outcome also writes "success" or "fail" under "getIncentivesStatus" into the map from
 * AppSession.getHeaders().
 */
package app.api;

import java.net.HttpURLConnection;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.incentive.IncentiveStatusResponse;
import app.incentives.IncentivesManager;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.response.ApiResponse;

/**
 * Retrofit callback for handling Incentive status data responses.
 */
class IncentiveStatusCallback implements Callback<IncentiveStatusResponse>
{
    final IncentiveCallback listener;

    IncentiveStatusCallback(final IncentiveCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(final Call<IncentiveStatusResponse> call, final Response<IncentiveStatusResponse> response) {
        final IncentiveStatusResponse result = response.body();
        final Map<String, String> updateResults = AppSession.getHeaders();

        if ((result != null) && (result.isSuccessful()) && (result.getData() != null)) {
            updateResults.put("getIncentivesStatus", "success");
            IncentivesManager.setJourneyStatus(result);
            AppSession.storeResponse("DataService.incentiveStatusResponse", result);
            FepLog.logDebug("--> incentiveStatusResponse: " + result);
            // Only this branch calls the listener; the not-found, failure and onFailure paths
            // return without notifying it.
            listener.notifyComplete();
        }
        else if ((result != null) && (!result.isSuccessful()) && (result.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)) {
            updateResults.put("getIncentivesStatus", "success");
            IncentiveStatusResponse data = new IncentiveStatusResponse();
            IncentivesManager.setJourneyStatus(data);
            AppSession.storeResponse("DataService.incentiveStatusResponse", data);
            FepLog.logDebug("--> incentiveStatusResponse: " + result);
        }
        else {
            updateResults.put("getIncentivesStatus", "fail");
            IncentivesManager.setJourneyStatus(null);
            AppSession.storeResponse("DataService.incentiveStatusResponse", new ApiResponse());
            FepLog.logDebug("--> incentiveStatusResponse: " + result);
        }
    }

    @Override
    public void onFailure(final Call<IncentiveStatusResponse> call, final Throwable t) {
        FepLog.logDebug("--> Incentives: refreshGetIncentiveStatusSvc(): Failed: " + t);
    }
}
