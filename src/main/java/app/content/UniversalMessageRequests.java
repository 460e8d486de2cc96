/*
 * Requests the app alert content through the portal's get-all-content-by-type method. The answer
 * goes to a UniversalMessageObserver, which shows a progress dialog on the given activity during
 * the call. The observer reports valid, invalid or failed results through the supplied
 * MvpCallbacks.
 */
package app.content;

import android.app.Activity;

import app.messaging.universal.ContentRequest;
import app.mvp.contract.MvpCallbacks;
import app.api.ApiService;
import app.network.ServiceFactory;
import app.member.state.AppSession;
import app.logging.FepLog;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class UniversalMessageRequests {

    /**
     * Must be called on the main thread, because subscribing starts the observer, which builds and
     * shows a dialog.
     */
    public static void fetchUniversalMessages(Activity activity, MvpCallbacks callback, String url) {
        Map<String, Object> opts = new HashMap();

        ContentRequest request = new ContentRequest("MOBILEAPP_ALERTS_CONTENT", "1.0");
        FepLog.logDebug("--> /get-content-by-type(UMH): universalMessagesRequest: " + request);
        opts.put("/portal-mobile-webservice-portlet.portalprotectedcontent/get-all-content-by-type", request);

        ApiService apiService = ServiceFactory.createServiceForHost(ApiService.class, AppSession.getServerHost());
        long startTime = System.currentTimeMillis();

        // The start time lets the observer log elapsed milliseconds on success or error.
        apiService.getAlerts(url, opts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UniversalMessageObserver(activity, startTime, callback));
    }
}
