package app.content;

import com.mobile.app.core.logging.AppLog;

import app.member.state.AppSession;

import com.mobile.app.data.care.security.VirtualDoctorSecurityResponse;

import g.a.q.a_2;

/**
 * Stores virtual doctor security content for a valid response. The error path only logs, and
 * neither path writes a header.
 */
class VirtualDoctorSecurityCallback extends a_2<VirtualDoctorSecurityResponse> {
    final long startTime;

    VirtualDoctorSecurityCallback(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void a(Throwable err) {
        long stopTime = System.currentTimeMillis();
        AppLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Security): Error: " + (stopTime - startTime) + " msec");

        AppLog.logErrorThrowableWithMessage(err, "--> /get-content-by-id(Virtual Doctor Care Security): onError(): ");
    }

    @Override
    public void b() {
        AppLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Security): onComplete()");
    }

    @Override
    public final void d(VirtualDoctorSecurityResponse response) {
        // The "Success" timing is logged before validation, so it also appears for responses
        // rejected below.
        AppLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Security): Success: " + (System.currentTimeMillis() - startTime) + " msec");
        AppLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Security): onNext(): " + response);

        if (!response.isSuccessful() || response.getData() == null || response.getData().getEntries() == null) {
            AppLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Security): onNext(): Content is invalid!");
            return;
        }

        AppSession.setVirtualDoctorPrefs(response);

        AppSession.storeResponse("DataService.virtualDoctorSecurityResponse", response);
    }
}
