package app.content;

import android.util.Log;

import com.mobile.app.core.logging.AppLog;

import app.member.state.AppSession;

import app.data.ibt.IbtContentResponse;

import g.a.q.a_2;

/**
 * IBT content is accepted only when data carries articles, not entries. No header is written on
 * any path.
 */
class IbtContentCallback extends a_2<IbtContentResponse> {

    final long startTime;

    IbtContentCallback(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void a(Throwable err) {
        long stopTime = System.currentTimeMillis();
        AppLog.logDebug("--> /get-content-by-id(IBT): Error: " + (stopTime - startTime) + " msec");
        AppLog.logErrorThrowableWithMessage(err, "--> /get-content-by-id(IBT): onError(): ");
    }

    @Override
    public void b() {
        // The completion log includes the current AppSession.getCareAmount().
        AppLog.logDebug("--> /get-content-by-id(IBT): onComplete(): " + AppSession.getCareAmount());
    }

    @Override
    public final void d(IbtContentResponse response) {
        long stopTime = System.currentTimeMillis();
        AppLog.logDebug("--> /get-content-by-id(IBT): Success: " + (stopTime - startTime) + " msec");
        // This line goes to android.util.Log under the tag "IBT" instead of AppLog.
        Log.d("IBT", "--> /get-content-by-id(IBT): onNext(): " + response);

        if (!response.isSuccessful() || response.getData() == null || response.getData().getArticles() == null) {
            AppLog.logDebug("--> /get-content-by-id(IBT): onNext(): " + "Content is invalid!");
            return;
        }

        AppSession.setMobileConfig(response);

        AppSession.storeResponse("DataService.ibtContentResponse", response);
    }
}
