/*
 * Handles the reply to the member-profile request. A successful body with a profile is logged to
 * analytics, marks the session headers authenticated, and is cached in AppSession with its
 * contract id, member id and option. It then starts the incentive-status request with the stored
 * IncentiveCallback. A null, unsuccessful or profile-less body, or a transport failure, returns
 * before any of those steps, and in those cases this class never calls the IncentiveCallback.
 */
package app.api;

import android.os.Bundle;

import app.member.state.AppSession;
import app.member.state.MemberProfileHandler;
import app.oauth.OAuthUtils;
import app.profile.model.MemberProfile;
import app.profile.model.MemberProfileResponse;

import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.util.Calendar;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the member-profile API call.
 * On a successful response stores the profile and requests the incentives.
 */
class MemberProfileCallback implements Callback<MemberProfileResponse> {

    final String memberId;
    /**
     * It is passed on untouched to getIncentiveStatusAsync, so the incentive result reaches
     * whoever built this callback.
     */
    final IncentiveCallback callback;

    MemberProfileCallback(String member, IncentiveCallback callback) {
        this.memberId = member;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<MemberProfileResponse> call, Response<MemberProfileResponse> response) {
        MemberProfileResponse profileResponse = response.body();
        Map<String, String> sessionHeaders = AppSession.getHeaders();
        // This is computed before the success check, so it runs even for replies that are then
        // discarded.
        String subscriberId = OAuthUtils.parseFifthField(memberId);
        String calYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

        // Retrofit returns a null body for non-2xx statuses, so HTTP errors also end in this early
        // return.
        if (profileResponse == null || !profileResponse.isSuccessful()
                || profileResponse.getData() == null
                || profileResponse.getData().getMemberProfile() == null) {
            return;
        }

        AppSession.setServerOffset(System.currentTimeMillis());
        Bundle parameters = new Bundle();
        String userStatus = profileResponse.getData().getMemberProfile().getUserStatus();
        parameters.putString("param1", userStatus);
        if (!"indeterminable".equals(userStatus)) {
            String option = profileResponse.getData().getMemberProfile().getOption();
            // A null option becomes an empty string so that toLowerCase cannot throw. For the
            // indeterminable status, param2 is skipped entirely.
            if (option == null) {
                option = "";
            }
            parameters.putString("param2", option.toLowerCase());
        }
        AnalyticsTracker.logEventWithParams("memberExp", parameters);
        sessionHeaders.put("authenticate", "success");
        AppSession.setProfileResponse(profileResponse);
        AppSession.storeResponse("DataService.oAuthMemberProfileResponse", profileResponse);
        MemberProfileHandler.logProfileResponse(profileResponse);
        MemberProfile profile = profileResponse.getData().getMemberProfile();
        // The incentives request reads these ids back from AppSession, so they must be set before
        // getIncentiveStatusAsync.
        AppSession.setContractId(profile.getContractId());
        AppSession.setMemberId(profile.getMemberId());
        AppSession.setOption(profile.getOption());
        MemberServiceHelper.getIncentiveStatusAsync(
                AppSession.getMemberId(),
                AppSession.getContractId(),
                subscriberId, "1.0", calYear, callback);
    }

    /**
     * The body is empty, so a network failure produces no log, callback or session change here.
     */
    @Override
    public void onFailure(Call<MemberProfileResponse> call, Throwable t) {
    }
}
