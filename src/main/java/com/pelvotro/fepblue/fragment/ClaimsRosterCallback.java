/*
 * Handles the reply to the medical claims roster request that MedicalClaimsFragment.loadClaims
 * sends. A successful reply is saved to AppSession and handed to the fragment's onClaimsLoaded. A
 * 401 token-exception reply shows a login-required dialog instead. Any other reply, or a network
 * failure, hands over an empty list.
 */
package com.pelvotro.fepblue.fragment;

import app.stepup.BaseActivity;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.fep.claims.ClaimDetail;
import app.fep.claims.ClaimsRosterResponse;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for claims roster API response.
 * Logs success/failure and delegates handling to the fragment.
 */
class ClaimsRosterCallback implements Callback<ClaimsRosterResponse> {

/** Reference to the parent fragment that owns this RecyclerView.*/
final MedicalClaimsFragment fragment;

ClaimsRosterCallback(MedicalClaimsFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onResponse(Call<ClaimsRosterResponse> call, Response<ClaimsRosterResponse> response) {
    ClaimsRosterResponse claimsResponse = response.body();
    // Every link down to the roster is null-checked, so a body that parses but lacks data or a
    // roster falls through to the failure branch.
    if (claimsResponse != null && claimsResponse.isSuccessful() && claimsResponse.getData() != null && claimsResponse.getData().getClaimsRoster() != null) {
        ClaimDetail[] getClaims = claimsResponse.getData().getClaimsRoster().getClaimsRosterInfo();
        // MedicalClaimDetailFragment later reads claims back from this "medical" session list by
        // the index the list screen passes.
        AppSession.addClaims("medical", getClaims);
        fragment.onClaimsLoaded(Arrays.asList(getClaims));
        FepLog.logDebug("--> Claims Roster (medical): Success: ClaimsResponse: " + claimsResponse);
    } else if (claimsResponse != null &&
            claimsResponse.getResponseCode() == 401 &&
            "org.fepblue.mobile.exceptions.FEPOCOAuthTokenException".equals(claimsResponse.getMessage())) {
        BaseActivity currentActivity = (BaseActivity) fragment.getActivity();
        // Throws at once if the fragment is detached, rather than building a dialog on a null
        // activity.
        final BaseActivity activity = Objects.requireNonNull(currentActivity);
        final String title = activity.getString(R.string.step_up_login_required);
        final String msg = activity.getString(R.string.step_up_session_timed_out);
        AlertDialogBuilder.of(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(
                        "OK",
                        view -> {
                            // The session is cleared before the login screen opens, so login
                            // starts without the timed-out token.
                            AppSession.clearSession();
                            UiUtils.openLoginScreen(activity);
                            AlertDialogBuilder.dismissExisting(activity);
                        })
                .show();
    } else {
        FepLog.logDebug("--> Claims Roster (medical): Failed! ClaimsResponse: " + claimsResponse);
        // An empty list makes onClaimsLoaded remove the footer and clear loading, and since 0 < 30
        // it marks lastPage, so scrolling stops asking for more.
        fragment.onClaimsLoaded(new ArrayList<ClaimDetail>());
    }
}

@Override
public void onFailure(Call<ClaimsRosterResponse> call, Throwable t) {
    FepLog.logErrorThrowableWithMessage(t, "Claims Roster Response Failed");
    FepLog.logDebug("--> Claims Roster (medical): Failed!");
    fragment.onClaimsLoaded(new ArrayList<ClaimDetail>());
}

}
