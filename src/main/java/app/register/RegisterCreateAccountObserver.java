/*
 * Turns the create-account reply into one MvpCallbacks event, logging elapsed time from startTime.
 * A transport error goes to onFailure. When the identity check reports the account created, the
 * remember-me token is encrypted, saved as a preference, and the reply goes to onDataLoaded. Every
 * other reply goes to onDataRefreshed with its message rewritten to a fixed error code.
 */
package app.register;

import io.reactivex.observers.DisposableObserver;

import app.account.createaccount.CreateAccountResponse;
import app.mobile.client.data.crypto.CryptoHelper;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.mvp.contract.MvpCallbacks;

/**
 * Retrofit service observer for handling RegisterCreateAccount service response data.
 */
class RegisterCreateAccountObserver extends DisposableObserver<CreateAccountResponse> {

    /**
     * Compared with System.currentTimeMillis() to log elapsed milliseconds.
     */
    final long startTime;

    final MvpCallbacks callbacks;

    RegisterCreateAccountObserver(final long startTime, final MvpCallbacks callbacks) {
        this.startTime = startTime;
        this.callbacks = callbacks;
    }

    @Override
    public void onError(final Throwable e) {
        FepLog.logDebug("--> /register-create-account: Error: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logDebug("--> /register-create-account: onError(): " + e);
        callbacks.onFailure(e);
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /register-create-account: onComplete()");
    }

    @Override
    public final void onNext(final CreateAccountResponse response) {
        FepLog.logDebug("--> /register-create-accountd: Success: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logDebug("--> /register-create-account: onNext(): " + response);

        // The response itself must be non-null; a null data or verifyIdentity sends the reply to
        // the error branch below.
        if (response.isSuccessful() && (response.getData() != null && response.getData().getVerifyIdentity() != null)) {

            if (response.getData().getVerifyIdentity().isCreateAccount()) {
                final String rememberMeToken = response.getData().getVerifyIdentity().getRememberMeToken();
                FepLog.logDebug("--> Register: rememberMeToken received");
                // The encrypted token is stored in prefs before onDataLoaded runs, so listeners
                // can already read it.
                final String encryptedToken = CryptoHelper.encrypt(rememberMeToken);
                AppSession.putStringPref("StepUpBaseFragment.rememberMeToken", encryptedToken);
                callbacks.onDataLoaded(response);
            } else {
                response.setMessage("RegisterError");
                callbacks.onDataRefreshed(response);
            }
        } else {
            // An "InvalidRequestTokenException" message is passed through unchanged; any other
            // message, including null, becomes "VerificationError".
            if (!"InvalidRequestTokenException".equals(response.getMessage()))
                response.setMessage("VerificationError");
            callbacks.onDataRefreshed(response);
        }
    }
}
