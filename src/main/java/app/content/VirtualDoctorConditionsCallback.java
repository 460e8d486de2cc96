package app.content;

import com.mobile.app.core.logging.AppLog;

import app.member.state.AppSession;

import com.mobile.app.data.care.conditions.VirtualDoctorConditionsResponse;

import g.a.q.a_2;

/**
 * Stores virtual doctor care conditions for a valid response. The error path only logs, leaving
 * session state unchanged, and neither path writes a header.
 */
class VirtualDoctorConditionsCallback extends a_2<VirtualDoctorConditionsResponse> {
    final long startTime;

    VirtualDoctorConditionsCallback(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void a(Throwable err) {
        long stopTime = System.currentTimeMillis();
        AppLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Conditions): Error: " + (stopTime - startTime) + " msec");

        // Only err.getMessage() is logged, not the throwable itself.
        AppLog.logError("--> /get-content-by-id(Virtual Doctor Care Conditions): onError(): " + err.getMessage());
    }

    @Override
    public void b() {
        AppLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Conditions): onComplete()");
    }

    @Override
    public final void d(VirtualDoctorConditionsResponse response) {
        // The "Success" timing is logged before validation, so it also appears for responses
        // rejected below.
        AppLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Conditions): Success: " + (System.currentTimeMillis() - startTime) + " msec");
        AppLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Conditions): onNext(): " + response);

        if (!response.isSuccessful() || response.getData() == null || response.getData().getEntries() == null) {
            AppLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Conditions): onNext(): Content is invalid!");
            return;
        }

        AppSession.setVirtualDoctorSettings(response);

        AppSession.storeResponse("DataService.virtualDoctorCareConditionsResponse", response);
    }
}
