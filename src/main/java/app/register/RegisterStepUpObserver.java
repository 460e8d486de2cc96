/*
 * Receives the registration step-up reply, stores its registration info through
 * RegistrationApi.updateRegistrationInfo, and reports the result through MvpCallbacks. Transport
 * errors go to onFailure after the elapsed time is logged. A successful reply whose identity is
 * verified also passes the original request to the shared analytics config and ends in
 * onDataLoaded.
 */
package app.register;

import io.reactivex.observers.DisposableObserver;

import app.account.createaccount.CreateAccountRequest;
import app.account.registration.RegisterStepUpData;
import app.account.registration.RegisterStepUpRequest;
import app.account.registration.RegisterStepUpResponse;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.mvp.contract.MvpCallbacks;

/**
 * Retrofit service observer for handling RegisterStepUp service response data.
 */
class RegisterStepUpObserver extends DisposableObserver<RegisterStepUpResponse> {

    final long startTime;

    final MvpCallbacks callbacks;

    /**
     * Kept from construction so the verified path can pass it to the analytics config's
     * updateData.
     */
    final RegisterStepUpRequest request;

    RegisterStepUpObserver(final long startTime,
                           final MvpCallbacks callbacks,
                           final RegisterStepUpRequest request) {
        this.startTime = startTime;
        this.callbacks = callbacks;
        this.request = request;
    }

    @Override
    public void onError(final Throwable e) {
        FepLog.logDebug("--> /register-step-up: Error: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logDebug("--> /register-step-up: onError(): " + e);
        callbacks.onFailure(e);
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /register-step-up: onComplete()");
    }

    @Override
    public final void onNext(final RegisterStepUpResponse response) {
        FepLog.logDebug("--> /register-step-up: Success: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logDebug("--> /register-step-up: onNext(): " + response);

        // updateRegistrationInfo runs on every path, including unsuccessful responses, before any
        // callback. Every case except a verified identity ends in onDataRefreshed.
        if (response.isSuccessful() && response.getData() != null) {
            final RegisterStepUpData data = response.getData();
            if ((data.getVerifyIdentity() != null) && (data.getVerifyIdentity().isVerified())) {
                RegistrationApi.updateRegistrationInfo(response);

                final CreateAccountRequest analyticsConfig = AppSession.getAnalyticsConfig();
                analyticsConfig.updateData(request);
                callbacks.onDataLoaded(response);
            } else {
                RegistrationApi.updateRegistrationInfo(response);

                callbacks.onDataRefreshed(response);
            }
        } else if ((response.getData() != null) && (response.getData().getRegistrationInfo() != null)) {
            RegistrationApi.updateRegistrationInfo(response);

            callbacks.onDataRefreshed(response);
        } else {
            RegistrationApi.updateRegistrationInfo(response);
            callbacks.onDataRefreshed(response);
        }
    }
}
