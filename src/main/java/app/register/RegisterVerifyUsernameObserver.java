/*
 * Reports the username and password check made during registration in one of two styles, chosen by
 * source. When source is "FOCUS_CHANGE", an available name goes to onDataLoaded, a taken name or
 * an unusable reply goes to onDataRefreshed, and transport errors go to onFailure. For any other
 * source, every outcome goes to onDataUpdated with its message set to "UAP_OK",
 * "UsernameExistsException" or "UAP_ERROR". An available name updates the shared analytics config
 * from the request in both styles.
 */
package app.register;

import io.reactivex.observers.DisposableObserver;

import app.account.createaccount.CreateAccountRequest;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.mvp.contract.MvpCallbacks;
import app.response.ApiResponse;
import app.verify.username.VerifyUsernamePasswordRequest;
import app.verify.username.VerifyUsernameResponse;

/**
 * Retrofit service observer for handling RegisterVerifyUsername service response data.
 */
class RegisterVerifyUsernameObserver extends DisposableObserver<VerifyUsernameResponse> {

    final long startTime;

    /**
     * Compared by calling equals on the "FOCUS_CHANGE" constant, so a null source takes the
     * non-focus path.
     */
    final String source;

    final MvpCallbacks callbacks;

    final VerifyUsernamePasswordRequest request;

    RegisterVerifyUsernameObserver(final long startTime, final String source, final MvpCallbacks callbacks, final VerifyUsernamePasswordRequest request) {
        this.startTime = startTime;
        this.source = source;
        this.callbacks = callbacks;
        this.request = request;
    }

    @Override
    public void onError(final Throwable e) {
        FepLog.logDebug("--> /register-verify-create-username-password: Error: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logDebug("--> /register-verify-create-username-password: onError(): " + e);

        if ("FOCUS_CHANGE".equals(source))
            callbacks.onFailure(e);
        else {
            // No reply exists on a transport error, so an empty VerifyUsernameResponse is made to
            // carry the "UAP_ERROR" message.
            final ApiResponse response = new VerifyUsernameResponse();
            response.setMessage("UAP_ERROR");
            callbacks.onDataUpdated(response);
        }
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /register-verify-create-username-password: onComplete()");
    }

    @Override
    public final void onNext(final VerifyUsernameResponse response) {
        FepLog.logDebug("--> /register-verify-create-username-password: Success: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logDebug("--> /register-verify-create-username-password: onNext(): " + response);

        if (response.isSuccessful() && response.getData() != null && response.getData().getRegistrationInfo() != null) {

            if (response.getData().getRegistrationInfo().isUsernameAvailable()) {
                final CreateAccountRequest analyticsConfig = AppSession.getAnalyticsConfig();
                analyticsConfig.updateData(request);
                if ("FOCUS_CHANGE".equals(source)) {
                    callbacks.onDataLoaded(response);
                } else {
                    response.setMessage("UAP_OK");
                    callbacks.onDataUpdated(response);
                }
            } else {
                // Set before the branch, so both styles receive the "UsernameExistsException"
                // message.
                response.setMessage("UsernameExistsException");
                if ("FOCUS_CHANGE".equals(source))
                    callbacks.onDataRefreshed(response);
                else {
                    callbacks.onDataUpdated(response);
                }
            }
        } else {
            if ("FOCUS_CHANGE".equals(source)) {
                // Here the server's own message is left as it arrived.
                callbacks.onDataRefreshed(response);
            } else {
                response.setMessage("UAP_ERROR");
                callbacks.onDataUpdated(response);
            }
        }
    }
}
