/*
 * Shows the remember-device step and submits account creation from it. onFinish fills the
 * session's CreateAccountRequest with terms acceptance, the switch state and an API version, shows
 * progress, and hands the request to the presenter, which calls RegistrationApi.createAccount with
 * this fragment as the view. onDataLoaded then moves the parent FinalStepsFragment to the
 * congratulations page, while onDataRefreshed and onFailure show an error dialog. All three
 * dismiss progress. Screen tracking and the header update run from onResume, and only while the
 * page is visible to the user.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice;

import android.os.Bundle;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import app.member.state.AppSession;
import app.logging.FepLog;
import app.registration.dialog.RegistrationDialogs;
import app.account.createaccount.CreateAccountRequest;
import app.response.ApiResponse;
import app.base.InjectableActivity;
import app.base.PresenterFragment;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;

import java.util.Objects;

public class RememberDeviceFragment extends PresenterFragment<RememberDevicePresenter>
    implements RememberDeviceView
{

    @BindView(R.id.swRememberDevice)
    Switch mRememberDevice;

    public static RememberDeviceFragment newInstance()
    {
        return new RememberDeviceFragment();
    }

    @Override
    public void onDataLoaded(ApiResponse t)
    {
        // The cast that follows requires this fragment to be hosted inside FinalStepsFragment.
        dismissProgress();
        ((FinalStepsFragment)Objects.requireNonNull(getParentFragment())).showCongratulations();
    }

    @Override
    public void onDataRefreshed(ApiResponse t)
    {
        FepLog.logDebug("-- onSvcCallFail(): response: " + t);
        dismissProgress();
        // A null response, or one without a message, shows no dialog, but progress is still
        // dismissed.
        if (t != null && t.getMessage() != null) {
            RegistrationDialogs.showVerificationErrorDialog(this, t.getMessage());
        }
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.nr_final_remember_device_fragment;
    }

    @OnClick
    public void onFinish()
    {

        Bundle bundle = new Bundle();
        bundle.putString("source", "rememberDevice");
        AnalyticsTracker.logEventWithParams("registerNextTapped", bundle);
        showProgress();
        final CreateAccountRequest config = AppSession.getAnalyticsConfig();
        // Terms acceptance is always sent as true from this page; the terms page enables Next only
        // while its agree switch is on.
        config.setTncAccepted(true);
        config.setIsRememberDevice(mRememberDevice.isChecked());
        config.setApiVersion("1.0");
        // The presenter passes this fragment to RegistrationApi as the view, so the result comes
        // back through this fragment's callbacks.
        presenter.saveDeviceSettings(config);
    }

    @Override
    public void onFailure(final Throwable exception)
    {
        FepLog.logDebug("-- onSvcCallFail(): e: " + exception);
        dismissProgress();
        // A null exception still shows the dialog, with an empty message.
        RegistrationDialogs.showVerificationErrorDialog(this,
            exception != null ? exception.toString() : "");
    }

    /**
     * Handles content state of the fragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {

        super.setUserVisibleHint(isVisibleToUser);

        // When the page becomes visible and isResumed() holds, onResume runs again so screen tracking and
        // the header are set for this page.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Tracking and header setup run only when getUserVisibleHint() holds.
        if (!getUserVisibleHint()) {
            return;
        }
        AnalyticsTracker.setCurrentScreen(
            (InjectableActivity)getActivity(),
            "Registration Remember Device Screen"
        );
        RegistrationActivity activity = (RegistrationActivity)Objects.requireNonNull(getActivity());
        activity.setHeaderVisible(true);
    }
}
