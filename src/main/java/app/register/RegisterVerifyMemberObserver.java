/*
 * Reports the member-verification reply of registration through MvpCallbacks, logging elapsed time
 * from startTime. Transport errors go to onFailure. A successful reply carrying registration info
 * logs its three allowed flags and hands the reply to AppSession.setWebAuthState. It then rebuilds
 * the analytics config from both request and reply and ends in onDataLoaded. Any other reply goes
 * unchanged to onDataRefreshed.
 */
package app.register;

import io.reactivex.observers.DisposableObserver;

import app.account.createaccount.CreateAccountRequest;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.mvp.contract.MvpCallbacks;
import app.verify.member.MemberRegistrationInfo;
import app.verify.member.VerifyMemberRequest;
import app.verify.member.VerifyMemberResponse;

/**
 * Retrofit service observer for handling RegisterVerifyMember service response data.
 */
class RegisterVerifyMemberObserver extends DisposableObserver<VerifyMemberResponse> {

    final long startTime;

    final VerifyMemberRequest request;

    final MvpCallbacks callbacks;

    RegisterVerifyMemberObserver(final long startTime,
                                 final VerifyMemberRequest request,
                                 final MvpCallbacks callbacks) {
        this.startTime = startTime;
        this.request = request;
        this.callbacks = callbacks;
    }

    @Override
    public void onError(final Throwable e) {
        FepLog.logDebug("--> /register-verify-member: Error: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logDebug("--> /register-verify-member: onError(): " + e);
        callbacks.onFailure(e);
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /register-verify-member: onComplete()");
    }

    @Override
    public final void onNext(final VerifyMemberResponse response) {
        FepLog.logDebug("--> /register-verify-member: Success: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logDebug("--> /register-verify-member: onNext(): " + response);

        if (response.isSuccessful() && response.getData() != null && response.getData().getRegistrationInfo() != null) {
            final MemberRegistrationInfo registrationInfo = response.getData().getRegistrationInfo();

            FepLog.logDebug("--> Register: isCsrPinAllowed: " + registrationInfo.isCsrPinAllowed());
            FepLog.logDebug("--> Register: isEobAllowed: " + registrationInfo.isEobAllowed());
            FepLog.logDebug("--> Register: isMailPinAllowed: " + registrationInfo.isMailPinAllowed());

            // Web auth state is set before the analytics update and before onDataLoaded, so
            // callback code sees it already set.
            AppSession.setWebAuthState(response);

            //  register:   Builds App Analytics Config:
            final CreateAccountRequest analyticsConfig = AppSession.getAnalyticsConfig();
            // Order is request first, then reply; swapping them changes which updateData call runs
            // last.
            analyticsConfig.updateData(request);
            analyticsConfig.updateData(response);

            // Unlike the other registration observers, this one writes the config back with
            // setAnalyticsConfig after updating it.
            AppSession.setAnalyticsConfig(analyticsConfig);

            callbacks.onDataLoaded(response);
        } else {
            callbacks.onDataRefreshed(response);
        }
    }
}
