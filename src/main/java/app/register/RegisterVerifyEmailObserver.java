/*
 * Reports the email-availability check made during registration through MvpCallbacks. Transport
 * errors go to onFailure. A successful reply saying the address is free updates the shared
 * analytics config from the request and goes to onDataLoaded. All other replies go to
 * onDataRefreshed.
 */
package app.register;

import io.reactivex.observers.DisposableObserver;

import app.account.createaccount.CreateAccountRequest;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.mvp.contract.MvpCallbacks;
import app.verify.email.VerifyEmailAddressRequest;
import app.verify.email.VerifyEmailAddressResponse;

/**
 * Retrofit service observer for handling RegisterVerifyEmail service response data.
 */
class RegisterVerifyEmailObserver extends DisposableObserver<VerifyEmailAddressResponse> {

    final long startTime;

    final MvpCallbacks callbacks;

    /**
     * Passed to the analytics config only when the address is available.
     */
    final VerifyEmailAddressRequest request;

    RegisterVerifyEmailObserver(final long startTime, final MvpCallbacks callbacks, final VerifyEmailAddressRequest request) {
        this.startTime = startTime;
        this.callbacks = callbacks;
        this.request = request;
    }

    @Override
    public void onError(final Throwable e) {
        FepLog.logDebug("--> /register-verify-email-address: Error: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logDebug("--> /register-verify-email-address: onError(): " + e);
        callbacks.onFailure(e);
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /register-verify-email-address: onComplete()");
    }

    @Override
    public final void onNext(final VerifyEmailAddressResponse response) {
        FepLog.logDebug("--> /register-verify-email-address: Success: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logDebug("--> /register-verify-email-address: onNext(): " + response);

        if (response.isSuccessful() && response.getData() != null && response.getData().getRegistrationInfo() != null) {

            if (response.getData().getRegistrationInfo().isEmailAddressAvailable()) {
                final CreateAccountRequest analyticsConfig = AppSession.getAnalyticsConfig();
                analyticsConfig.updateData(request);

                callbacks.onDataLoaded(response);
            } else {
                // A taken address is still a successful call, so the message is overwritten with
                // "EmailExistsException" to tell it apart from a failed call that also reaches
                // onDataRefreshed.
                response.setMessage("EmailExistsException");
                callbacks.onDataRefreshed(response);
            }
        } else {
            // Unsuccessful replies, or ones missing data or registration info, are forwarded with
            // the server's message untouched.
            callbacks.onDataRefreshed(response);
        }
    }
}
