/*
 * Handles the Retrofit reply to a medical claim EOB request for a MedicalClaimDetailFragment,
 * dismissing its progress dialog first in every outcome. A complete successful body is cached in
 * AppSession under "medical" with the claim type and opened in the viewer, an expired OAuth token
 * forces a re-login, and anything else shows the EOB error.
 */
package com.pelvotro.fepblue.fragment;

import eob.EobResponse;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.stepup.BaseActivity;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EobCallback implements Callback<EobResponse> {
    final MedicalClaimDetailFragment fragment;
    final String claimType;

    EobCallback(MedicalClaimDetailFragment fragment, String claimType) {
        this.fragment = fragment;
        this.claimType = claimType;
    }

    @Override
    public void onResponse(Call<EobResponse> call,
        Response<EobResponse> response) {
        fragment.dismissProgressDialog();
        EobResponse eobResponse = response.body();
        // All four nested values must be non-null, so a successful flag with missing EOB details
        // still falls to the error branch.
        if (eobResponse != null && eobResponse.isSuccessful() &&
            eobResponse.getData() != null &&
            eobResponse.getData().getClaimInfo() != null &&
            eobResponse.getData().getClaimInfo().getEobDetails() != null) {
            AppSession.addEobResponse("medical", eobResponse,
                this.claimType);
            fragment.openEobViewer(eobResponse);
        } else if (eobResponse != null && eobResponse.getResponseCode() == 401 &&
            "org.fepblue.mobile.exceptions.FEPOCOAuthTokenException".equals(eobResponse.getMessage())) {
            // Only a 401 whose message names the OAuth token exception counts as an expired
            // session; other 401s show the generic error.
            BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
            String sessionExpiredTitle = fragment.getString(R.string.step_up_login_required);
            String sessionExpiredMessage = fragment.getString(R.string.step_up_session_timed_out);
            // The dialog cannot be cancelled, so the user must press OK, which clears the session
            // before opening login.
            AlertDialogBuilder.of(baseActivity).
                setTitle(sessionExpiredTitle).setMessage(sessionExpiredMessage).setCancelable(false).
                setPositiveButton("OK", view -> {
                    AppSession.clearSession();
                    UiUtils.openLoginScreen(baseActivity);
                    AlertDialogBuilder.dismissExisting(baseActivity);
                }).show();
        } else {
            fragment.showEobError();
        }
    }

    @Override
    public void onFailure(Call<EobResponse> call,
        Throwable throwable) {
        // Network or conversion failures take the same error path as an incomplete response.
        fragment.dismissProgressDialog();
        fragment.showEobError();
        FepLog.logDebug("--> View EOB: Failed!");
    }
}
