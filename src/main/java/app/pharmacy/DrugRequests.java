/*
 * Sends two authenticated POST requests to the session's server host, one searching drugs by a
 * name prefix and one searching pharmacies. Each method wraps its request object in a one-entry
 * body map and builds an Authorization header from the invoke URL and the session token. It then
 * creates a Retrofit service for that host and subscribes a callback, with the call running on the
 * io scheduler and results reported on the Android main thread. The callback gets the start time
 * and the caller's MvpCallbacks, and it owns the progress dialog and the routing of results.
 */
package app.pharmacy;

import android.app.Activity;

import app.api.ApiService;
import drugname.data.DrugNameRequest;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.mvp.contract.MvpCallbacks;
import app.network.ServiceFactory;
import app.oauth.OAuthUtils;
import app.pharmacy.search.RxPharmacySearchRequest;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public abstract class DrugRequests {

    /**
     * Send a service request to retrieve drugs by name
     *
     * @param activity
     * @param planCode
     * @param drugNamePrefix
     * @param pageNumber
     * @param maxNameCount
     * @param locale
     * @param listener
     */
    public static void searchDrugsByName(Activity activity, String planCode, String drugNamePrefix,
                                         String pageNumber, String maxNameCount, String locale,
                                         MvpCallbacks listener) {

        // The map holds exactly one entry, the remote method path as key and the request object as
        // value, and the service posts it unchanged as the body.
        final Map bodyMap = new HashMap();

        DrugNameRequest drugNameRequest = new DrugNameRequest(
                planCode, drugNamePrefix, pageNumber, maxNameCount, locale
        );

        FepLog.logDebug("--> /get-drugs-by-name: drugNameRequest: " + drugNameRequest);

        // The header is built for the same host that the service below is created for, so both
        // read AppSession.getServerHost().
        String authHeader =
                OAuthUtils.buildAuthHeader(String.format("https://%s/api/jsonws/invoke",
                        AppSession.getServerHost()), AppSession.getToken());

        bodyMap.put(
                "/myblue-mobile-webservice-portlet.memberrxcostcalculator/get-drugs-by-name",
                drugNameRequest
        );

        DrugSearchService drugSearchService = ServiceFactory.createServiceForHost(
                DrugSearchService.class ,
                AppSession.getServerHost()
        );

        // Taken just before subscribing so the callback can log how long the call took.
        final long startTime = System.currentTimeMillis();
        // Subscribing starts the call. The callback's onStart, which shows the dialog, runs at
        // subscription on the calling thread, while the result arrives on the main thread.
        drugSearchService.fetchDrugsByName(authHeader, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DrugSearchCallback(activity, startTime, listener));
    }

    /**
     * Send a service request to search pharmacies
     *
     * @param activity
     * @param listener
     * @param localPlan
     * @param fep
     * @param zipCode
     * @param drugName
     * @param rxbin
     * @param dosageListId
     */
    public static void searchPharmacies(Activity activity, MvpCallbacks listener,
                                        String localPlan, String fep, String zipCode, String drugName,
                                        String rxbin, int dosageListId) {

        final Map bodyMap = new HashMap();

        RxPharmacySearchRequest rxPharmacySearchRequest = new RxPharmacySearchRequest(
                localPlan, fep, zipCode, drugName, rxbin, dosageListId
        );

        FepLog.logDebug("--> /get-pharmacy-result(FindPharmacy): rxPharmacySearchRequest: " +
                rxPharmacySearchRequest.toString()
        );

        // Create a bodyMap to hold the request body
        bodyMap.put(
                "/myblue-mobile-webservice-portlet.memberrxcostcalculator/find-pharmacy",
                rxPharmacySearchRequest
        );

        // Pharmacy search goes through the shared ApiService rather than DrugSearchService,
        // created for the same host.
        ApiService apiService = ServiceFactory.createServiceForHost(
                ApiService.class , AppSession.getServerHost()
        );
        String authHeader =
                OAuthUtils.buildAuthHeader(String.format("https://%s/api/jsonws/invoke",
                        AppSession.getServerHost()), AppSession.getToken());
        final long startTime = System.currentTimeMillis();

        apiService.searchRxPharmacy(authHeader, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PharmacySearchCallback(activity, startTime, listener));
    }
}
