package app.content;

import android.app.Activity;

import app.mobile.core.data.messaging.ContentRequest;
import app.mvp.contract.MvpCallbacks;
import app.api.ApiService;
import app.network.ServiceFactory;
import app.member.state.AppSession;
import app.mobile.core.support.logging.AppLog;

import java.util.HashMap;
import java.util.Map;

public abstract class UniversalMessageRequests {

    /**
     * The activity is passed to the observer, which uses it to build the progress dialog.
     */
    public static void fetchUniversalMessages(Activity activity, MvpCallbacks callback, String url) {
        Map<String, Object> opts = new HashMap();

        ContentRequest request = new ContentRequest("MOBILEAPP_ALERTS_CONTENT", "1.0");
        AppLog.logDebug("--> /get-content-by-type(UMH): universalMessagesRequest: " + request);
        // Alerts use the get-all-content-by-type operation rather than get-content-by-id.
        opts.put("/portal-mobile-webservice-portlet.portalprotectedcontent/get-all-content-by-type", request);

        ApiService apiService = ServiceFactory.createServiceForHost(ApiService.class, AppSession.getServerHost());
        long startTime = System.currentTimeMillis();

        apiService.getUniversalMessages(url, opts)
                .l(g.a.s.i_2.b())
                .e(g.a.m.b.c_2.a())
                .a(new UniversalMessageObserver(activity, startTime, callback));
    }
}
