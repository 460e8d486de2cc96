/*
 * Handles the My Plan content request. A valid response is passed to AppSession.setInquiryState
 * and stored under DataService.myPlanContentResponse. Its data version then goes to
 * setPendingAmount, and the "myPlanContent" header is set to success last. An invalid response is
 * routed into onError, so both kinds of failure set the header to fail. When a Context is present,
 * both also apply a locally read default through the same three AppSession calls.
 */
package app.content;

import android.content.Context;

import app.logging.FepLog;

import app.member.state.AppSession;

import app.myplan.content.ContentResponse;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

class MyPlanCallback extends DisposableObserver<ContentResponse> {
        
    final long startTime;
    /**
     * May be null. In that case a failure writes only the fail header.
     */
    final Context context;

    MyPlanCallback(long startTime, Context context) {
        this.startTime = startTime;
        this.context = context;
    }

    @Override
    public void onError(Throwable err) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(My Plan): Error: Service Call: " + (stopTime - startTime) + " msec");
        FepLog.logErrorThrowableWithMessage(err, "--> /get-content-by-id(My Plan): onError(): ");

        Map<String, String> map = AppSession.getHeaders();
        map.put("myPlanContent", "fail");
        AppSession.setHeaders(map);

        // With a null context, inquiry state, stored content and pending amount keep their earlier
        // values.
        if (context != null) {

            // default content
            ContentResponse response = LocalContentLoader.readMyPlanDefault(context);

            AppSession.setInquiryState(response);

            AppSession.storeResponse("DataService.myPlanContentResponse", response);

            // Relies on the default content having data, since getVersion is called on it
            // directly.
            AppSession.setPendingAmount(response.getData().getVersion());
        }
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-content-by-id(My Plan): onComplete()");
    }

    @Override
    public final void onNext(ContentResponse response) {
        long stopTime = System.currentTimeMillis();
        // Logged before validation, so an invalid response also shows Success with its elapsed
        // time.
        FepLog.logDebug("--> /get-content-by-id(My Plan): Success: Service Call: " + (stopTime - startTime) + " msec");
        FepLog.logDebug("--> /get-content-by-id(My Plan): onNext(): " + response);

        // Any one of the three checks failing sends the response down the error path.
        if (!response.isSuccessful() || response.getData() == null || response.getData().getEntries() == null) {
            FepLog.logDebug("--> /get-content-by-id(My Plan): onNext(): " + "Content is invalid!");
            // Calling onError directly just runs its fallback body; it does not dispose this
            // observer.
            onError(new Exception("/get-content-by-id(My Plan): Content is invalid"));
            return;
        }

        AppSession.setInquiryState(response);

        AppSession.storeResponse("DataService.myPlanContentResponse", response);

        // The version is taken from the same data object that passed the null check above.
        AppSession.setPendingAmount(response.getData().getVersion());

        // The success header is written only after content and pending amount are set.
        Map<String, String> map = AppSession.getHeaders();
        map.put("myPlanContent", "success");
        AppSession.setHeaders(map);
    }
}
