package app.stepup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import app.auth.request.EmptyVerificationRequest;
import app.auth.request.IdentityVerificationRequest;
import app.login.sync.AuthenticationTask;
import app.member.state.AppSession;
import app.mobile.client.data.crypto.CryptoHelper;
import app.network.ApiFactory;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the device verification (step-up) methods. The verify button calls onVerified, which
 * builds the request and hands it to submitStepUp. On success the member's data is loaded and
 * onStepUpLocked follows; on failure onStepUpFailed gets the server's message.
 */
public abstract class StepUpFragment extends BaseFragment {

    /**
     * Path of the verification command; the body is the IdentityVerificationRequest.
     */
    private static final String VERIFY_PATH = "/myblue-mobile-webservice-portlet.memberdetails/verify";

    public Switch rememberDeviceSwitch;

    /**
     * The method's text watchers enable it once the entries are complete.
     */
    public Button verifyButton;

    protected abstract void onResendRequested();

    public abstract void onStepUpFailed(String message);

    public abstract void onStepUpLocked();

    public abstract void onVerified();

    @Override
    protected String getScreenTitle() {
        return "Verify Your Device";
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rememberDeviceSwitch = view.findViewById(R.id.swRememberDevice);
        verifyButton = view.findViewById(R.id.btnVerify);
        verifyButton.setOnClickListener(button -> onVerified());
    }

    /**
     * The remember-me token of a remembered device is kept (encrypted) and sent with the next
     * logins, so they need no step-up.
     */
    public void submitStepUp(IdentityVerificationRequest request) {
        showProgressDialog();
        Map<String, IdentityVerificationRequest> options = new HashMap<>();
        options.put(VERIFY_PATH, request);
        ApiFactory.createApi().getEmptyVerification(options).enqueue(new Callback<EmptyVerificationRequest>() {
            @Override
            public void onResponse(Call<EmptyVerificationRequest> call, Response<EmptyVerificationRequest> response) {
                EmptyVerificationRequest verification = response.body();
                if (verification != null && verification.isSuccessful() && verification.getData() != null
                        && verification.getData().getFepAuthResponse() != null) {
                    if (rememberDeviceSwitch.isChecked()) {
                        AppSession.putStringPref("StepUpBaseFragment.rememberMeToken",
                                CryptoHelper.encrypt(verification.getData().getFepAuthResponse().getRememberMeToken()));
                    }
                    AppSession.setAuthResponse(verification);
                    loadMemberData();
                } else {
                    showStepUpError(verification != null ? verification.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<EmptyVerificationRequest> call, Throwable throwable) {
                showStepUpError(throwable.getMessage());
            }
        });
    }

    /**
     * The step-up task loads the member's data like a login does, without a dialog of its own.
     */
    private void loadMemberData() {
        new AuthenticationTask(this, true) {
            @Override
            protected void onPostExecute(Map<String, String> restResults) {
                super.onPostExecute(restResults);
                onStepUpLocked();
            }
        }.execute();
    }

    private void showStepUpError(String message) {
        onStepUpFailed(message);
        AlertDialogBuilder.of((BaseActivity) getActivity())
                .setTitle("Error")
                .setMessage("Sorry, your device could not be verified.\n\nPlease check your entries and try again.")
                .setPositiveButton("OK")
                .show();
    }

    /**
     * OK continues to the main screen.
     */
    public void showDeviceVerifiedDialog() {
        AlertDialogBuilder.of((BaseActivity) getActivity())
                .setTitle("Device Verified")
                .setMessage("Thank you. Your identity has been verified.")
                .setCancelable(false)
                .setPositiveButton("OK", this::openMainScreen)
                .show();
    }

    /**
     * OK returns to the login screen.
     */
    public void showMembershipDeactivated() {
        AlertDialogBuilder.of((BaseActivity) getActivity())
                .setTitle(getString(R.string.title_membership_deactivated))
                .setMessage(getString(R.string.msg_user_terminated))
                .setCancelable(false)
                .setPositiveButton("OK", view -> UiUtils.openLoginScreen(getActivity()))
                .show();
    }

    private void openMainScreen(View view) {
        Intent intent = new Intent(getActivity(), MainScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
