package app.login.sync;

import android.os.Build;

import app.logging.FepLog;
import app.alerts.member.MemberNotificationResponse;
import app.balance.IncentiveBalanceResponse;
import app.benefits.MemberBenefitsResponse;
import app.idcard.model.MemberCardResponse;
import app.fep.claims.ClaimsRosterResponse;
import app.response.ApiResponse;
import app.data.placeholder.PlaceholderResponse;
import app.incentive.IncentiveStatusResponse;
import app.smc.inquiry.GetInquiryResponse;
import app.member.roster.MemberRosterResponse;
import app.fep.sso.SsoResponse;
import app.member.state.AppSession;
import app.member.state.MemberProfileHandler;
import app.member.state.MessageState;
import app.member.state.RosterState;
import app.incentives.IncentivesManager;
import app.api.MemberServiceHelper;
import app.oauth.OAuthUtils;
import app.mobile.client.data.smc.SmcInquiryRequests;
import app.ui.LoginFlag;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Static helpers run on LoginTask's worker threads. Each writes its own result key and session
 * data, and on failure overwrites the stored pref with an empty string.
 */
abstract class ServiceCalls {
    /**
     * Calls the service to make an online request for the claims.
     *
     * @param result a set of key-value pairs containing the results of making calls to API services.
     * @param token the authentication token used to identify the current contract and FEP.
     *
     * @return true if the call was made successfully
     */
    public static boolean loadClaimsRoster(Map<String, String> result, String token) {
        // A pre-effective member returns false without writing a result key.
        boolean okay = false;
        if (!AppSession.isPreEffective()) {
            Map<String, Object> params = new HashMap<>();
            params.put("contractId", AppSession.getContractId());
            params.put("medicalClaimDispositionCode", Arrays.asList("1", "2", "9"));
            params.put("memberId", AppSession.getMemberId());
            // fepId is the fifth field of the token, not the whole token.
            params.put("fepId", OAuthUtils.parseFifthField(token));
            params.put("sortColumn", "INCURRED_DATE");
            params.put("sortOrder", "DESC");
            // Offset "0" and limit "30", sorted by INCURRED_DATE descending, request the 30 most
            // recent claims.
            params.put("offset", "0");
            params.put("limit", "30");
            params.put("max", 100);
            params.put("apiVersion", "1.0");

            ClaimsRosterResponse response = MemberServiceHelper.getClaimsRoster(token, params);
            if (response != null && response.isSuccessful() &&
                    (response.getData() != null) && response.getData().getClaimsRoster() != null) {
                result.put("claimsRoster", "success");
                AppSession.setClaims(response);
                AppSession.storeResponse("DataService.claimsResponse.medical", response);
                okay = true;
            } else {
                result.put("claimsRoster", "fail");
                AppSession.putStringPref("DataService.claimsResponse.medical", "");
            }
        }
        return okay;
    }

    public static void loadIncentivesStatus(Map<String, String> result) {
        // This uses the fifth field of the session token, so AppSession.setToken must already have
        // run. LoginTask sets it before starting the executor.
        final String token = OAuthUtils.parseFifthField(AppSession.getToken());
        // The year comes from the device calendar in its default time zone, for example "2024".
        final String currentYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

        IncentiveStatusResponse incentiveStatusResponse = MemberServiceHelper.getIncentiveStatus(
                AppSession.getMemberId(), AppSession.getContractId(), token, "1.0", currentYear);

        if (incentiveStatusResponse != null && incentiveStatusResponse.isSuccessful() &&
                (incentiveStatusResponse.getData() != null)) {

            result.put("getIncentivesStatus", "success");

            IncentivesManager.setJourneyStatus(incentiveStatusResponse);

            AppSession.storeResponse("DataService.incentiveStatusResponse", incentiveStatusResponse);

            FepLog.logDebug("--> incentiveStatusResponse: " + incentiveStatusResponse);

        } else if (incentiveStatusResponse != null && !incentiveStatusResponse.isSuccessful() &&
                incentiveStatusResponse.getResponseCode() == 404) {

            result.put("getIncentivesStatus", "success");

            incentiveStatusResponse = new IncentiveStatusResponse();
            IncentivesManager.setJourneyStatus(incentiveStatusResponse);

            AppSession.storeResponse("DataService.incentiveStatusResponse", incentiveStatusResponse);

        } else {
            result.put("getIncentivesStatus", "fail");

            // On any other failure the journey status is null and a bare ApiResponse is stored.
            IncentivesManager.setJourneyStatus(null);

            AppSession.storeResponse("DataService.incentiveStatusResponse", new ApiResponse());
        }
    }

    public static void loadMemberRoster(Map<String, String> result) {

        // Same token rule as loadIncentivesStatus: the fifth field of the session token.
        final String token = OAuthUtils.parseFifthField(AppSession.getToken());
        final MemberRosterResponse memberRosterResponse = MemberServiceHelper.getMemberRoster(
                AppSession.getMemberId(), AppSession.getContractId(), token, "1.0");

        if ((memberRosterResponse != null) &&
                memberRosterResponse.isSuccessful() &&
                (memberRosterResponse.getData() != null &&
                        memberRosterResponse.getData().getMemberRosterInfo() != null)) {

            result.put("getMemberRoster", "success");
            RosterState.setRosterResponse(memberRosterResponse);
            AppSession.storeResponse("DataService.memberRosterResponse", memberRosterResponse);

            FepLog.logDebug("--> Member Roster: memberRosterResponse: " + memberRosterResponse);

        } else {

            FepLog.logDebug("--> Member Roster: memberRosterResponse: Either failed or no data " +
                    "found!");

            RosterState.setRosterResponse(null);
            AppSession.storeResponse("DataService.memberRosterResponse", new ApiResponse());

            result.put("getMemberRoster", "fail");
        }
    }

    /**
     * Calls the service to make an online request for the incentive's reward balance.
     *
     * @param result a set of key-value pairs containing the results of making calls to API services.
     * @param token the authentication token used to identify the current contract and FEP.
     */
    static void loadIncentiveBalance(Map<String, String> result, String token) {
        // Pre-effective members get no incentiveBalance key.
        if (!AppSession.isPreEffective()) {
            IncentiveBalanceResponse response = MemberServiceHelper.getIncentiveBalance(token,
                    AppSession.getContractId(), AppSession.getMemberId());

            // Success needs LoginFlag off and an HTTP 200 or 404; isSuccessful is not checked. A
            // 404 response is stored like a 200.
            if (!LoginFlag.isEnabled() && (response != null) &&
                    (response.getResponseCode() == HttpsURLConnection.HTTP_OK ||
                            response.getResponseCode() == HttpsURLConnection.HTTP_NOT_FOUND)) {

                result.put("incentiveBalance", "success");
                AppSession.setIncentiveBalance(response);
                AppSession.storeResponse("DataService.incentiveBalanceResponse", response);
            } else {
                result.put("incentiveBalance", "fail");
                // After any failure the flag is left off.
                LoginFlag.setEnabled(false);
                AppSession.putStringPref("DataService.incentiveBalanceResponse", "");
            }
        }
    }

    /**
     * Calls the service to make an online request for the benefits information.
     *
     * @param result a set of key-value pairs containing the results of making calls to API services.
     * @param token the authentication token used to identify the current contract and FEP.
     */
    public static void loadMemberBenefits(Map<String, String> result, String token) {

        // Pre-effective members get no memberBenefits key.
        if (!AppSession.isPreEffective()) {
            MemberBenefitsResponse memberBenefitsResponse =
                    MemberServiceHelper.getMemberBenefits(token,
                            AppSession.getContractId(), AppSession.getMemberId());

            if ((memberBenefitsResponse != null) && memberBenefitsResponse.isSuccessful() && (memberBenefitsResponse.getData() != null &&
                    memberBenefitsResponse.getData().getMemberBenefits() != null)) {

                result.put("memberBenefits", "success");
                // Store in AppSession.
                AppSession.setBenefits(memberBenefitsResponse);

                AppSession.storeResponse("DataService.memberBenefitsResponse", memberBenefitsResponse);

            } else {

                result.put("memberBenefits", "fail");
                AppSession.putStringPref("DataService.memberBenefitsResponse", "");
            }
        }
    }

    public static void loadMemberCard(Map<String, String> result, String token) {

        MemberCardResponse memberCardResponse = MemberServiceHelper.getMemberIdCard(token,
                AppSession.getContractId(), AppSession.getMemberId());

        if ((memberCardResponse != null) &&
                memberCardResponse.isSuccessful() &&
                (memberCardResponse.getData() != null &&
                        memberCardResponse.getData().getMemberCard() != null)) {

            result.put("memberCard", "success");
            AppSession.setMemberCard(memberCardResponse);
            AppSession.storeResponse("DataService.memberCardResponse", memberCardResponse);

            // Profile handling runs only when the card data is present.
            MemberProfileHandler.handleMemberProfile(memberCardResponse);

        } else {
            result.put("memberCard", "fail");
            AppSession.putStringPref("DataService.memberCardResponse", "");
        }
    }

    public static void registerFcm(Map<String, String> result) {

        // The API level is sent as a string, for example "33".
        String apiLevel = Integer.toString(Build.VERSION.SDK_INT);
        String deviceModel = "ANDROID";

        // This call uses the full session token, unlike the fifth-field calls.
        PlaceholderResponse response = MemberServiceHelper.registerFcmToken(AppSession.getToken(),
                AppSession.getContractId(), AppSession.getMemberId(), AppSession.getLastMessage(),
                deviceModel, apiLevel);

        if ((response != null) && response.isSuccessful() &&
                (response.getData() != null)) {
            result.put("registerFcm", "success");
        } else {
            result.put("registerFcm", "fail");
        }
    }

    /**
     * Calls the service to make an online request for the messages.
     *
     * @param result a set of key-value pairs containing the results of making calls to API services.
     * @param token the authentication token used to identify the current contract and FEP.
     */
    public static void loadSmcInquiryList(Map<String, String> result, String token) {

        // Invoke SMC service to get Inquiry list for provided member id
        GetInquiryResponse getInquiryListResponse = SmcInquiryRequests.listInquiries(token,
                AppSession.getContractId(), AppSession.getMemberId(), "1");

        if (getInquiryListResponse != null &&
                getInquiryListResponse.isSuccessful() &&
                (getInquiryListResponse.getData() != null)) {
            result.put("smcGetInquiryList", "success");
            MessageState.setInquiryResponse(getInquiryListResponse);

            AppSession.storeResponse("DataService.smcGetInquiryListResponse",
                    getInquiryListResponse);
            FepLog.logDebug("--> smcGetInquiryListResponse: " + getInquiryListResponse);
        } else {
            result.put("smcGetInquiryList", "fail");
            AppSession.putStringPref("DataService.smcGetInquiryListResponse", "");
        }
    }

    /**
     * Retrieves the FepTokenKey from the token key service.
     *
     * @param fepId the FEP ID.
     * @param contractId the contract ID.
     * @param token the authentication token.
     *
     * @return the FepTokenKey, or an empty string if the service call fails.
     */
    static String fetchTokenKey(String fepId, String contractId, String token) {
        // The result stays empty when the call fails or returns no SSO info.
        String fepTokenKey = "";
        SsoResponse tokenKeyStatus = MemberServiceHelper.getTokenKey(fepId, contractId, token);
        if ((tokenKeyStatus != null) && tokenKeyStatus.isSuccessful() &&
                (tokenKeyStatus.getData() != null && tokenKeyStatus.getData().getSsoInfo() != null)) {
            fepTokenKey = tokenKeyStatus.getData().getSsoInfo().getFepTokenKey();
        } else {
            FepLog.logDebug("--> Token key service failed!");
        }
        return fepTokenKey;
    }

    /**
     * Calls the service to make an online request to retrieve the notifications that exist for the
     * user.
     *
     * @param result a set of key-value pairs containing the results of making calls to API services.
     * @param token the authentication token used to identify the current contract and FEP.
     */
    public static void loadUserAlerts(Map<String, String> result, String token) {
        MemberNotificationResponse alertResponse = MemberServiceHelper.getUserAlerts(token,
                AppSession.getContractId(), AppSession.getMemberId());

        if ((alertResponse != null) && alertResponse.isSuccessful() &&
                (alertResponse.getData() != null &&
                        alertResponse.getData().getMemberNotification() != null)) {
            result.put("userAlerts", "success");
            FepLog.logDebug("--> callUserAlertsSvc(): alerts: " + alertResponse.getData()
                    .getMemberNotification().getAlert());
            AppSession.setAlerts(alertResponse);
            AppSession.storeResponse("DataService.userAlertsResponse", alertResponse);
        } else {
            result.put("userAlerts", "fail");
            AppSession.putStringPref("DataService.userAlertsResponse", "");
        }
    }
}
