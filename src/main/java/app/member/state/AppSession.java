package app.member.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import app.account.createaccount.CreateAccountRequest;
import app.alerts.member.MemberAlert;
import app.alerts.member.MemberNotificationResponse;
import app.auth.request.EmptyVerificationRequest;
import app.balance.IncentiveBalanceResponse;
import app.benefits.MemberBenefitsResponse;
import app.fep.auth.AuthResponse;
import app.fep.claims.ClaimDetail;
import app.fep.claims.ClaimsRosterResponse;
import app.mobile.client.data.crypto.CryptoHelper;
import app.data.cost.CostEnvelope;
import app.data.glossary.GlossaryEnvelope;
import app.data.ibt.IbtContent;
import app.data.ibt.IbtContentResponse;
import app.idcard.model.MemberCardResponse;
import app.idcard.model.PlanPhone;
import app.logging.FepLog;
import app.member.roster.MemberRosterResponse;
import app.myplan.content.ContentResponse;
import app.profile.model.MemberProfile;
import app.profile.model.MemberProfileResponse;
import app.response.ApiResponse;
import app.smc.inquiry.GetInquiryResponse;
import app.smc.inquiry.GetMessagesResponse;
import app.storage.StorageAccess;
import app.ui.DateFormatter;
import app.verify.member.VerifyMemberResponse;
import com.google.gson.Gson;
import environment.Environment;
import eob.EobResponse;
import notice.NoticeResponse;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>This class is used to store application state information for things like
 * the currently selected screen and memory-access of responses from servers.
 *
 * Should only be used for things that need to persist across screens.
 */
public abstract class AppSession {

    private static MemberBenefitsResponse benefits;
    private static MemberNotificationResponse alerts;
    private static ClaimsRosterResponse medicalClaims;
    private static ClaimsRosterResponse pharmacyClaims;
    private static IncentiveBalanceResponse incentiveBalance;
    private static GlossaryEnvelope medicalGlossary;
    private static double balanceAmount;
    private static GlossaryEnvelope pharmacyGlossary;
    private static double ibtContentVersion;
    private static double medicalGlossaryVersion;
    private static double pharmacyGlossaryVersion;
    private static double incentiveAmount;
    private static NoticeResponse virtualDoctorCareConditions;
    private static NoticeResponse virtualDoctorSecurity;
    private static IbtContentResponse mobileConfig;
    private static double careAmount;
    private static ContentResponse inquiryState;
    private static double pendingAmount;
    private static SharedPreferences prefs;
    private static CostEnvelope careResponse;
    private static SharedPreferences.Editor editor;
    private static CreateAccountRequest analyticsConfig;
    private static VerifyMemberResponse webAuthState;
    private static Environment authConfig;
    private static String zipCode;
    private static String userState;
    private static Date lastUpdateDate;
    private static Date lastSyncDate;
    private static String androidId;
    private static AuthResponse authResponse;
    private static String token;
    private static MemberProfileResponse profileResponse;
    private static MemberCardResponse memberCard;
    // Area codes of toll-free numbers
    private static final Set<String> tollFreePrefixes = new HashSet<>(Arrays.asList(new String[]{"800", "888", "877", "866", "855",
            "844"}));
    private static boolean ready = false;
    private static Map<String, String> headers = new ConcurrentHashMap<>();
    private static String serverHost = "devtest.example:8444";
    private static boolean offlineMode = false;
    private static Map<String, String> parameters = new ConcurrentHashMap<>();
    private static String userName = "";
    private static String contractId = "";
    private static String memberId = "";
    private static boolean under18 = false;
    private static String memberType = "";
    private static String memberName = "";
    private static String enrollmentCode = "";
    private static String option = "";
    private static String effectiveDate = "";
    private static String fepblueUrl = "";
    private static String rxIin = "";
    private static String rxPcn = "";
    private static String rxGrp = "";
    private static String nurseLineNumbers = "";
    private static String attention = "";
    private static long serverOffset = 0L;
    private static boolean loginInProgress = false;
    private static String lastMessage = "";
    private static String loginToken = "";
    private static String customerServicePhone = "";
    private static String fallbackPhone = "";

    /**
     * USE CAREFULLY. Restores {@link AppSession} from the responses stored on the device.
     */
    public synchronized static void restoreSession() {

        // Convert Unix timestamp to Date object
        String lastUpdate = getStringPref("DataService.lastUpdate", "");
        if (!TextUtils.isEmpty(lastUpdate)) {
            setLastUpdateDate(new Date(Long.parseLong(lastUpdate)));
        }


        // Restore objects cached from previous successful http requests
        AuthResponse authResponse = (AuthResponse) parseStoredResponse("DataService.oAuthAuthenticateResponse", new AuthResponse());
        if (authResponse != null) {
            setAuthResponse(authResponse);
        }

        MemberProfileResponse memberProfileResponse = (MemberProfileResponse) parseStoredResponse("DataService.oAuthMemberProfileResponse", new MemberProfileResponse());
        if (memberProfileResponse != null) {
            setProfileResponse(memberProfileResponse);
            MemberProfileHandler.logProfileResponse(memberProfileResponse);
            MemberProfile memberProfile = memberProfileResponse.getData().getMemberProfile();
            setContractId(memberProfile.getContractId());
            setMemberId(memberProfile.getMemberId());
            setUnder18(memberProfile.isUnder18());
            setMemberType(memberProfile.getMemberType());
            setOption(memberProfile.getOption());

        }

        MemberCardResponse memberCardResponse = (MemberCardResponse) parseStoredResponse("DataService.memberCardResponse", new MemberCardResponse());
        if (memberCardResponse != null) {
            setMemberCard(memberCardResponse);
            MemberProfileHandler.handleMemberProfile(memberCardResponse);
        }

        MemberNotificationResponse alertsResponse = (MemberNotificationResponse) parseStoredResponse("DataService.userAlertsResponse", new MemberNotificationResponse());
        if (alertsResponse != null) {
            setAlerts(alertsResponse);
        }

        MemberBenefitsResponse benefitsResponse = (MemberBenefitsResponse) parseStoredResponse("DataService.memberBenefitsResponse", new MemberBenefitsResponse());
        if (benefitsResponse != null) {
            setBenefits(benefitsResponse);
        }

        ClaimsRosterResponse medicalClaimsResponse = (ClaimsRosterResponse) parseStoredResponse("DataService.claimsResponse.medical", new ClaimsRosterResponse());
        if (medicalClaimsResponse != null) {
            setClaimsByType("medical", medicalClaimsResponse);
        }

        ClaimsRosterResponse pharmacyClaimsResponse = (ClaimsRosterResponse) parseStoredResponse("DataService.claimsResponse.pharmacy", new ClaimsRosterResponse());
        if (pharmacyClaimsResponse != null) {
            setClaimsByType("pharmacy", pharmacyClaimsResponse);
        }

        IncentiveBalanceResponse incentiveBalanceResponse = (IncentiveBalanceResponse) parseStoredResponse("DataService.incentiveBalanceResponse", new IncentiveBalanceResponse());
        if (incentiveBalanceResponse != null) {
            setIncentiveBalance(incentiveBalanceResponse);
        }

        GlossaryEnvelope medicalGlossaryResponse = (GlossaryEnvelope) parseStoredResponse("DataService.glossaryContentResponse.medical", new GlossaryEnvelope());
        if (medicalGlossaryResponse != null) {
            setMedicalGlossary(medicalGlossaryResponse);
        }

        GlossaryEnvelope pharmacyGlossaryResponse = (GlossaryEnvelope) parseStoredResponse("DataService.glossaryContentResponse.pharmacy", new GlossaryEnvelope());
        if (pharmacyGlossaryResponse != null) {
            setPharmacyGlossary(pharmacyGlossaryResponse);
        }

        GetInquiryResponse getInquiryResponse = (GetInquiryResponse) parseStoredResponse("DataService.smcGetInquiryListResponse", new GetInquiryResponse());
        if (getInquiryResponse != null) {
            MessageState.setInquiryResponse(getInquiryResponse);
        }

        MemberRosterResponse memberRosterResponse = (MemberRosterResponse) parseStoredResponse("DataService.memberRosterResponse", new MemberRosterResponse());
        if (memberRosterResponse != null) {
            RosterState.setRosterResponse(memberRosterResponse);
        }
    }

    /**
     * Reset (or clear out) entire session, except those things that remain true of the app, not the user session.
     */
    public synchronized static void clearSession() {
        userState = "LOGGED_OUT";
        lastUpdateDate = null;
        zipCode = "";
        authResponse = null;
        profileResponse = null;
        memberCard = null;
        benefits = null;
        alerts = null;
        medicalClaims = null;
        pharmacyClaims = null;
        careResponse = null;
        virtualDoctorCareConditions = null;
        virtualDoctorSecurity = null;
        token = "";
        userName = "";
        contractId = "";
        memberId = "";
        memberName = "";
        enrollmentCode = "";
        option = "";
        effectiveDate = "";
        fepblueUrl = "";
        rxIin = "";
        rxPcn = "";
        rxGrp = "";
        nurseLineNumbers = "";
        attention = "";
        customerServicePhone = "";
        fallbackPhone = "";
        ready = false;
    }

    /**
     * Call once at start to initialize preferences and editor statics.
     */
    public static void initPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("FEPBluePrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        setPrefs(sharedPreferences);
        setEditor(editor);
    }

    private synchronized static void setPrefs(SharedPreferences prefs) {
        AppSession.prefs = prefs;
    }

    private synchronized static void setEditor(SharedPreferences.Editor editor) {
        AppSession.editor = editor;
    }


    /**
     * Used to store boolean settings or flags.
     *
     * @param key pref name
     * @param value pref value
     */
    public synchronized static void putBooleanPref(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Get boolean flag from SharedPreferences
     */
    public synchronized static boolean getBooleanPref(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Used to store String settings or flags.
     *
     * @param key pref name
     * @param value pref value
     */
    public synchronized static void putStringPref(String key, String value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Get String setting from {@link SharedPreferences}
     */
    public synchronized static String getStringPref(String key, String defaultValue) {
        if (TextUtils.isEmpty(key) || defaultValue == null) {
            return "";
        }
        return prefs.getString(key, defaultValue);
    }


    /**
     * Used to store integer settings or flags.
     *
     * @param key pref name
     * @param value pref value
     */
    public synchronized static void putIntPref(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        editor.putInt(key, value);
        editor.commit();
    }


    /**
     * Get integer setting from {@link SharedPreferences}
     */
    public synchronized static int getIntPref(String key, int defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        return prefs.getInt(key, defaultValue);
    }

    /**
     * Only for testing purposes
     */
    public static void setTestIgnorePreeffective(boolean value) {
        editor.putBoolean("testIgnorePreeffective", value);
        editor.commit();
    }

    /**
     * Only for testing purposes
     */
    public static boolean isTestIgnorePreeffective() {
        return prefs.getBoolean("testIgnorePreeffective", false);
    }

    /**
     * @return true if the swipe hint should never be shown
     */
    public static boolean isNeverShowSwipeHint() {
        return prefs.getBoolean("neverShowSwipeHint", false);
    }

    /**
     * @param swipeDialogNotShow if true we won't show the swipe hint dialog again ever.
     */
    public static void setNeverShowSwipeHint(boolean swipeDialogNotShow) {
        editor.putBoolean("neverShowSwipeHint", swipeDialogNotShow);
        editor.commit();
    }

    /**
     * @return true if the swipe hint may be shown in the current session
     */
    public static boolean isShowSwipeHintCurrentSession() {
        return prefs.getBoolean("showSwipeHintCurrentSession", true);
    }

    /**
     * @param swipeDialogNotShow true if the swipe hint may be shown in the current session.
     */
    public static void setShowSwipeHintCurrentSession(boolean swipeDialogNotShow) {
        editor.putBoolean("showSwipeHintCurrentSession", swipeDialogNotShow);
        editor.commit();
    }

    /**
     * This is set when we want the app to show the member-center primer overlay, the first time, only if we are "Pre-Effective".
     */
    public static boolean isPreEffectiveMemberPrimer() {
        return prefs.getBoolean("DataService.preEffectiveMemberPrimer", true);
    }

    /**
     * This is set to true when we want the app to show the member-center primer overlay, the first time, only if we are "Pre-Effective".
     */
    public static void setPreEffectiveMemberPrimer(boolean preEffectiveMemberPrimer) {
        editor.putBoolean("DataService.preEffectiveMemberPrimer", preEffectiveMemberPrimer);
        editor.commit();
    }

    /**
     * Sets the date of the last update of the session data.
     */
    public synchronized static void setLastUpdateDate(Date lastUpdateDate) {
        AppSession.lastUpdateDate = lastUpdateDate;
    }

    /**
     * @return the last update date as text relative to now, or an empty string if none is set
     */
    public synchronized static String getLastUpdateText(Context context) {
        return lastUpdateDate != null ? (String) DateUtils.getRelativeDateTimeString(context, lastUpdateDate.getTime(), DateUtils.SECOND_IN_MILLIS, DateUtils.DAY_IN_MILLIS, 0) : "";
    }

    /**
     * Get last update date of the medical claims of the current user session
     *
     * @return the last update, or the current {@link Date} if none is known
     */
    public synchronized static Date getLastUpdate() {
        Date lastUpdate = null;
        if (medicalClaims != null) {
            lastUpdate = medicalClaims.getLastUpdate();
        }
        if (lastUpdate == null) {
            lastUpdate = new Date();
        }
        return lastUpdate;
    }

    /**
     * Used to keep track of the last time a sync was completed with the server.
     */
    public synchronized static void setLastSyncDate(Date lastSyncDate) {
        AppSession.lastSyncDate = lastSyncDate;
    }

    /**
     * Get the last sync date from the current user session.
     */
    public synchronized static Date getLastSyncDate() {
        return lastSyncDate;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * @param ready true when the session contains the responses needed to build/rebuild the UI.
     */
    public static void setReady(boolean ready) {
        AppSession.ready = ready;
    }

    /**
     * Gets the list of headers used for all HTTP calls.
     * If the headers have not been initialized, (or cleared)
     * a new empty map is instantiated.
     */
    public synchronized static Map<String, String> getHeaders() {
        if (headers == null) {
            headers = new ConcurrentHashMap<>();
        }
        return headers;
    }

    /**
     * Sets the list of headers to be used for all HTTP calls.
     */
    public synchronized static void setHeaders(Map<String, String> headers) {
        AppSession.headers = headers;
    }

    /**
     * @return the value from the shared pref analytics toggle
     */
    public static boolean isShowAnalytics() {
        return prefs.getBoolean("showAnalytics", false);
    }

    /**
     * @param showAnalytics true if the analytics toggle is "on"
     */
    public static void setShowAnalytics(boolean showAnalytics) {
        editor.putBoolean("showAnalytics", showAnalytics);
        editor.commit();
    }

    /**
     * @return the value from the shared pref IBT testing toggle
     */
    public static boolean isEnableIbtTestingNextYear() {
        return prefs.getBoolean("getEnableIbtTestingNextYear", false);
    }

    /**
     * @param getEnableIbtTestingNextYear true if the IBT testing toggle is "on"
     */
    public static void setEnableIbtTestingNextYear(boolean getEnableIbtTestingNextYear) {
        editor.putBoolean("getEnableIbtTestingNextYear", getEnableIbtTestingNextYear);
        editor.commit();
    }

    /**
     * @return the value from the shared pref notification mock toggle
     */
    public static boolean isTestUseNotificationMock() {
        return prefs.getBoolean("testUseNotificationMock", false);
    }

    /**
     * @param useNotificationMock true if the notification mock toggle is on.
     */
    public static void setTestUseNotificationMock(boolean useNotificationMock) {
        editor.putBoolean("testUseNotificationMock", useNotificationMock);
        editor.commit();
    }

    /**
     * Stores the authentication response of the user.
     */
    public synchronized static void setAuthResponse(AuthResponse userAuthResponse) {
        authResponse = userAuthResponse;
    }

    /**
     * @return the response that was given for our authentication
     */
    public synchronized static AuthResponse getAuthResponse() {
        return authResponse;
    }

    /**
     * @return the current application state as it relates to the authenticated user session
     */
    public synchronized static String getUserState() {
        if (authResponse != null) {
            int responseCode = authResponse.getResponseCode();
            String responseMessage = authResponse.getMessage();
            if (authResponse.isSuccessful() && authResponse.getData() != null && authResponse.getData().getFepAuthResponse() != null) {
                if (authResponse.getData().getFepAuthResponse().isStepUpRequired()) {
                    userState = "STEP_UP_REQUIRED";
                } else if (offlineMode) {
                    userState = "LOGGED_IN_OFFLINE";
                } else {
                    userState = "LOGGED_IN_ONLINE";
                }
                if (isTerminated()) {
                    userState = "TERMINATED";
                }
            } else if (responseCode == 401 && "com.liferay.portal.security.auth.AuthException".equals(responseMessage)) {
                setUserState("INVALID_LOGIN");
            } else if (responseCode == 401 && "org.fepblue.webservice.exceptions.FinalAttemptLoginException".equals(responseMessage)) {
                setUserState("INVALID_LOGIN");
            } else if (responseCode == 401 && "com.liferay.portal.UserLockoutException".equals(responseMessage)) {
                setUserState("LOCKED_OUT");
            } else if (responseCode == 401 && "com.liferay.portal.PasswordExpiredException".equals(responseMessage)) {
                setUserState("PASSWORD_EXPIRED");
            } else if (responseCode == 401 && "Email address has not been confirmed".equals(responseMessage)) {
                setUserState("EMAIL_NOT_CONFIRMED");
            } else {
                setUserState("LOGGED_OUT");
            }
        } else {
            setUserState("LOGGED_OUT");
        }

        FepLog.logDebug("--> getUserState(): userState: " + userState);
        return userState;
    }

    /**
     * @return true if the user state is logged in online
     */
    public static boolean isLoggedInOnline() {
        return "LOGGED_IN_ONLINE".equals(getUserState());
    }

    /**
     * @return true if the user state is logged in offline
     */
    public static boolean isLoggedInOffline() {
        return "LOGGED_IN_OFFLINE".equals(getUserState());
    }

    /**
     * @return true if the user state is logged in online or offline
     */
    public static boolean isLoggedIn() {
        String state = getUserState();
        return Objects.equals(state, "LOGGED_IN_ONLINE") || Objects.equals(state, "LOGGED_IN_OFFLINE");
    }

    /**
     * @return true if the user state requires a step-up authentication
     */
    public static boolean isStepUpRequired() {
        return Objects.equals(getUserState(), "STEP_UP_REQUIRED");
    }

    public synchronized static void setUserState(String userState) {
        AppSession.userState = userState;
    }

    /**
     * Caches the GetCare response for quote costs.
     */
    public synchronized static void setCareResponse(CostEnvelope response) {
        careResponse = response;
    }

    /**
     * Returns cached instance of {@link CostEnvelope}, restoring it from storage if needed.
     *
     * @return CostEnvelope
     */
    public synchronized static CostEnvelope getCareResponse() {
        if (careResponse == null) {
            careResponse = (CostEnvelope) parseStoredResponse("DataService.getCareResponse", new CostEnvelope());
        }
        return careResponse;
    }

    /**
     * Returns cached instance of the virtual doctor care conditions {@link NoticeResponse}, restoring it from storage if needed.
     *
     * @return virtualDoctorCareConditions
     */
    public synchronized static NoticeResponse getVirtualDoctorCareConditions() {
        if (virtualDoctorCareConditions == null) {
            virtualDoctorCareConditions = (NoticeResponse) parseStoredResponse("DataService.virtualDoctorCareConditionsResponse", new NoticeResponse());
        }
        return virtualDoctorCareConditions;
    }

    /**
     * Returns cached instance of the virtual doctor security {@link NoticeResponse}, restoring it from storage if needed.
     *
     * @return virtualDoctorSecurity
     */
    public synchronized static NoticeResponse getVirtualDoctorSecurity() {
        if (virtualDoctorSecurity == null) {
            virtualDoctorSecurity = (NoticeResponse) parseStoredResponse("DataService.virtualDoctorSecurityResponse", new NoticeResponse());
        }
        return virtualDoctorSecurity;
    }

    public synchronized static void setNoticeDetail(NoticeResponse noticeDetail) {
        virtualDoctorCareConditions = noticeDetail;
    }

    public synchronized static void setNoticeSummary(NoticeResponse noticeSummary) {
        virtualDoctorSecurity = noticeSummary;
    }

    /**
     * Stores the config and initializes {@link IbtContent} with it.
     */
    public synchronized static void setMobileConfig(IbtContentResponse mobileConfig) {
        AppSession.mobileConfig = mobileConfig;
        IbtContent.getInstance().initialize(mobileConfig);
    }

    /**
     * {@link IbtContent}
     */
    public synchronized static IbtContentResponse getMobileConfig() {
        return mobileConfig;
    }

    /**
     * Saves the analytics config data object.
     */
    public synchronized static void setAnalyticsConfig(CreateAccountRequest analyticsConfig) {
        AppSession.analyticsConfig = analyticsConfig;
    }

    /**
     * Get analytics config data object, or a new empty one if none is set.
     */
    public synchronized static CreateAccountRequest getAnalyticsConfig() {
        if (analyticsConfig == null) {
            return new CreateAccountRequest();
        }
        return analyticsConfig;
    }

    /**
     * @return the user has denied location and hit the 'show me later' button.
     */
    public synchronized static boolean isLocPermMaybeLaterSelected() {
        return Boolean.parseBoolean(getStringPref("UserLocationService.locPermMaybeLaterSelected", "false"));
    }

    /**
     * @param selectedPermMaybeLater true if the user has denied location and hit the 'show me later' button.
     */
    public synchronized static void setLocPermMaybeLater(boolean selectedPermMaybeLater) {
        putStringPref("UserLocationService.locPermMaybeLaterSelected", String.valueOf(selectedPermMaybeLater));
    }

    /**
     * @return the user has denied the location permission.
     */
    public synchronized static boolean isUserDeniedLocPerm() {
        return Boolean.parseBoolean(getStringPref("UserLocationService.userDeniedlocPerm", "false"));
    }

    /**
     * @param userDeniedLocPerm true if the user has denied the location permission.
     */
    public synchronized static void setUserDeniedLocPerm(boolean userDeniedLocPerm) {
        putStringPref("UserLocationService.userDeniedlocPerm", String.valueOf(userDeniedLocPerm));
    }

    /**
     * Get the token of the authentication response, or an empty string if there is none.
     */
    public synchronized static String getToken() {
        if (authResponse != null && authResponse.isSuccessful() && authResponse.getData() != null && authResponse.getData().getFepAuthResponse() != null) {
            token = authResponse.getData().getFepAuthResponse().getmToken();
        } else {
            token = "";
        }
        return token;
    }

    /**
     * Set OAuth Token
     */
    public synchronized static void setToken(String token) {
        AppSession.token = token;
    }

    /**
     * Get Server Offset
     */
    public synchronized static long getServerOffset() {
        return serverOffset;
    }

    /**
     * Set Server Offset
     */
    public synchronized static void setServerOffset(long serverOffset) {
        AppSession.serverOffset = serverOffset;
    }

    /**
     * Get android device ID
     */
    public synchronized static String getAndroidId() {
        return androidId;
    }

    /**
     * Set android device ID
     */
    public synchronized static void setAndroidId(String androidId) {
        FepLog.logDebug("--> setAndroidId(): " + androidId);
        AppSession.androidId = androidId;
    }

    /**
     * Save UAP Credential information, hashed for checking and encrypted for Fingerprint use
     */
    public synchronized static void saveUapCredentials(String userName, String password) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            return;
        }

        String uap = String.format("%s:%s", userName, password);

        try {
            String hashedUap = CryptoHelper.hashPassword(uap);
            String fingerprintUap = CryptoHelper.encrypt(uap);
            editor.putString("FingerprintHandler.uap", fingerprintUap);
            editor.putString("DataService.uap", hashedUap);
            editor.commit();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            FepLog.logErrorThrowableWithMessage(e, "Invalid Key Exception");
        }
    }

    /**
     * Checks the credentials against the stored UAP hash.
     * A key error fails the check.
     */
    public synchronized static boolean checkUapCredentials(String userName, String password) {
        boolean passwordValid = false;
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            String uap = String.format("%s:%s", userName, password);
            try {
                String hashedPwd = prefs.getString("DataService.uap", "");
                passwordValid = CryptoHelper.verifyPassword(uap, hashedPwd);
            }  catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                FepLog.logErrorThrowableWithMessage(e, "Invalid Key Exception");
                passwordValid = false;
            }
        }
        return passwordValid;
    }


    /**
     * Store an encrypted copy of a raw JSON response on device.
     */
    public synchronized static void storeResponse(String key, ApiResponse response) {
        if (TextUtils.isEmpty(key) || response == null) {
            return;
        }
        StorageAccess.writeValue(key, CryptoHelper.encrypt(response.getRawJson()));
    }

    /**
     * Parse the json for a given stored response.
     *
     * @param key The key in the device storage to get the raw json for a response.
     * @param response The response of type you're expecting serialized on card.
     * @return the parsed response, null if none was stored, or an empty response if the arguments are invalid.
     *
     * @see #storeResponse(String, app.response.ApiResponse)
     */
    public synchronized static ApiResponse parseStoredResponse(String key, ApiResponse response) {
        if (TextUtils.isEmpty(key) || response == null) {
            return new ApiResponse();
        }

        final String encryptedJson = StorageAccess.readValue(key);
        if (TextUtils.isEmpty(encryptedJson)) {
            return null;
        }

        FepLog.logDebug("--> retrieveJsonResponse(): encryptedJson: " + encryptedJson);
        String decryptedJson = CryptoHelper.decrypt(encryptedJson);

        return new Gson().fromJson(decryptedJson, response.getClass());
    }

    /**
     * @param key The key to get the response from any device storage.
     * @return the saved response as a string if it was successful, or an empty string.
     */
    public synchronized static String getResponseJson(String key, ApiResponse response) {
        ApiResponse expectedResponse = parseStoredResponse(key, response);
        if (expectedResponse != null && expectedResponse.isSuccessful()) {
            return expectedResponse.toString();
        }
        return "";
    }

    /**
     * @return true if all of the expected responses exist.
     */
    public synchronized static boolean hasAllResponses() {

        String uapResponse = prefs.getString("DataService.uap", "");
        String oAuthAuthenticateResponse = getResponseJson("DataService.oAuthAuthenticateResponse", new EmptyVerificationRequest());
        String oAuthMemberProfileResponse = getResponseJson("DataService.oAuthMemberProfileResponse", new MemberProfileResponse());
        String memberCardResponse = getResponseJson("DataService.memberCardResponse", new MemberCardResponse());
        String notificationResponse = getResponseJson("DataService.userAlertsResponse", new MemberNotificationResponse());
        String memberBenefitsResponse = getResponseJson("DataService.memberBenefitsResponse", new MemberBenefitsResponse());
        String claimsMedicalResponse = getResponseJson("DataService.claimsResponse.medical", new ClaimsRosterResponse());
        String claimsPharmacyResponse = getResponseJson("DataService.claimsResponse.pharmacy", new ClaimsRosterResponse());
        String smcGetInquiryListResponse = getResponseJson("DataService.smcGetInquiryListResponse", new GetMessagesResponse());
        String memberRosterResponse = getResponseJson("DataService.memberRosterResponse", new MemberRosterResponse());

        return !TextUtils.isEmpty(uapResponse)
                && !TextUtils.isEmpty(oAuthAuthenticateResponse)
                && !TextUtils.isEmpty(oAuthMemberProfileResponse)
                && !TextUtils.isEmpty(memberCardResponse)
                && !TextUtils.isEmpty(notificationResponse)
                && !TextUtils.isEmpty(memberBenefitsResponse)
                && !TextUtils.isEmpty(claimsMedicalResponse)
                && !TextUtils.isEmpty(claimsPharmacyResponse)
                && !TextUtils.isEmpty(smcGetInquiryListResponse)
                && !TextUtils.isEmpty(memberRosterResponse)
                ;
    }

    /**
     * Clears the stored UAP hash.
     */
    public synchronized static void clearUapToken() {
        editor.putString("DataService.uap", "");
        editor.commit();
    }

    /**
     * Saves the MemberCardResponse object for the active user session.
     */
    public synchronized static void setMemberCard(MemberCardResponse response) {
        memberCard = response;
    }

    /**
     * Gets the MemberCardResponse object for the active user session.
     */
    public synchronized static MemberCardResponse getMemberCard() {
        return memberCard;
    }

    /**
     * Calls the getPlanName method of the MemberCard object.
     */
    public synchronized static String getPlanName() {
        if (memberCard != null && memberCard.isSuccessful()) {
            return memberCard.getData().getMemberCard().getIdCardInfoDetails().getPlanName();
        } else {
            return "";
        }
    }

    /**
     * Stores the medical claims for the active user session and stamps their last update.
     */
    public synchronized static void setClaims(ClaimsRosterResponse response) {
        response.setLastUpdate(new Date());
        medicalClaims = response;
    }

    /**
     * Gets the EOB of the first claim with the given id.
     *
     * @return the EOB, or null if no claim matches
     */
    public synchronized static EobResponse findClaimEob(String claimType, String fepClaimTranId) {
        EobResponse detail = null;
        List<ClaimDetail> claims = getClaimsList(claimType);

        for (ClaimDetail claim : claims) {
            if (fepClaimTranId.equals(claim.getFepClaimTranId())) {
                detail = claim.getViewEobResponse();
                break;
            }
        }

        return detail;
    }

    /**
     * Gets the claims of the given type for the active user session.
     *
     * @return List<ClaimDetail>
     */
    public synchronized static List<ClaimDetail> getClaimsList(String claimType) {
        List<ClaimDetail> list = new ArrayList<>();

        if (Objects.equals(claimType, "medical")) {
            if (medicalClaims != null && medicalClaims.hasClaimsRosterInfo()) {
                ClaimDetail[] claims = medicalClaims.getData().getClaimsRoster().getClaimsRosterInfo();
                list = Arrays.asList(claims);
            }
        }

        if (Objects.equals(claimType, "pharmacy")) {
            if (pharmacyClaims != null && pharmacyClaims.hasClaimsRosterInfo()) {
                ClaimDetail[] claims = pharmacyClaims.getData().getClaimsRoster().getClaimsRosterInfo();
                list = Arrays.asList(claims);
            }
        }

        return list;
    }

    /**
     * Appends claims to the stored claims of the given type and stores the result.
     */
    public synchronized static void addClaims(String claimType, ClaimDetail[] claims) {
        List<ClaimDetail> oldListAsArrayList = new ArrayList<>();

        ClaimsRosterResponse storedClaims = null;
        String storageHeader = "";

        if (Objects.equals(claimType, "medical")) {
            storedClaims = medicalClaims;
            storageHeader = "DataService.claimsResponse.medical";
        } else if (Objects.equals(claimType, "pharmacy")) {
            storedClaims = pharmacyClaims;
            storageHeader = "DataService.claimsResponse.pharmacy";
        } else {
            return;
        }

        if (storedClaims != null && storedClaims.hasClaimsRosterInfo()) {
            ClaimDetail[] oldArray = storedClaims.getData().getClaimsRoster().getClaimsRosterInfo();
            FepLog.logDebug("--> addClaims(" + claimType + "): Old Size: " + oldArray.length);
            oldListAsArrayList.addAll(Arrays.asList(oldArray));
            ClaimDetail[] newArray = claims;
            oldListAsArrayList.addAll(Arrays.asList(newArray));
            FepLog.logDebug("--> addClaims(" + claimType + "): New Size: " + oldListAsArrayList.size());
            storedClaims.getData().getClaimsRoster().setClaimsRosterInfo(oldListAsArrayList.toArray(new ClaimDetail[oldListAsArrayList.size()]));

            if (Objects.equals(claimType, "medical")) {
                storedClaims.setLastUpdate(new Date());
            } else if (Objects.equals(claimType, "pharmacy")) {
                storedClaims.setLastUpdate(new Date());
            } else {
                FepLog.logDebug("--> addClaims(): Unexpected execution of code.");
            }
            storeResponse(storageHeader, storedClaims);
        }
    }

    /**
     * Saves the EobResponse object to the specified ClaimDetail.
     */
    public synchronized static void addEobResponse(String claimType, EobResponse eobResponse, String fepClaimTranId) {
        ClaimsRosterResponse storedClaims = null;
        String storageHeader = "";

        if (Objects.equals(claimType, "medical")) {
            storedClaims = medicalClaims;
            storageHeader = "DataService.claimsResponse.medical";
        } else if (Objects.equals(claimType, "pharmacy")) {
            storedClaims = pharmacyClaims;
            storageHeader = "DataService.claimsResponse.pharmacy";
        } else {
            return;
        }

        addViewEobResponse2(storedClaims, fepClaimTranId, eobResponse, claimType, storageHeader);
    }

    private static void addViewEobResponse2(ClaimsRosterResponse storedClaims, String fepClaimTranId, EobResponse viewEobResponse, String claimType, String storageHeader) {
        if (!TextUtils.isEmpty(fepClaimTranId) && viewEobResponse != null && viewEobResponse.hasEobDetails()) {
            if (storedClaims != null && storedClaims.hasClaimsRosterInfo()) {
                ClaimDetail[] claims = storedClaims.getData().getClaimsRoster().getClaimsRosterInfo();
                boolean found = false;
                for (ClaimDetail claim : claims) {
                    if (fepClaimTranId.equals(claim.getFepClaimTranId())) {
                        claim.setViewEobResponse(viewEobResponse);
                        found = true;
                        break;
                    }
                }
                if (found) {
                    FepLog.logDebug("--> addViewEobResponse(" + claimType + "): Claim Found: fepClaimTranId: " + fepClaimTranId);
                    storeResponse(storageHeader, storedClaims);
                }
            } else {
                FepLog.logDebug("--> addViewEobResponse(" + claimType + "): Invalid claimsResponse");
            }
        } else {
            FepLog.logDebug("--> addViewEobResponse(" + claimType + "): Invalid viewEobResponse");
        }
    }

    private synchronized static void setClaimsByType(String claimType, ClaimsRosterResponse response) {
        if (Objects.equals(claimType, "medical")) {
            medicalClaims = response;
        } else if (Objects.equals(claimType, "pharmacy")) {
            pharmacyClaims = response;
        }
    }

    /**
     * Stores the MemberBenefitsResponse object.
     */
    public synchronized static void setBenefits(MemberBenefitsResponse mbrsp) {
        benefits = mbrsp;
    }

    /**
     * Returns the MemberBenefitsResponse object.
     */
    public synchronized static MemberBenefitsResponse getBenefits() {
        return benefits;
    }

    /**
     * Returns the total deductible for the individual at the second tier coverage level.
     */
    public synchronized static double getIndividualTotalDeductible2() {
        if (benefits != null && benefits.getResponseCode() == 200 && "success".equals(benefits.getStatus())) {
            return benefits.getData().getMemberBenefits().getMemberBenefitsRecords().get(0).getMemberBenefitsRecord().get(1).getDeductibleDetails().getIndividualTotalDeductible();
        } else {
            return (double) 0;
        }
    }

    /**
     * Returns the remaining deductible for the individual at the second tier coverage level.
     */
    public synchronized static double getIndividualRemainingDeductible2() {
        if (benefits != null && benefits.getResponseCode() == 200 && "success".equals(benefits.getStatus())) {
            return benefits.getData().getMemberBenefits().getMemberBenefitsRecords().get(0).getMemberBenefitsRecord().get(1).getDeductibleDetails().getIndividualRemainingDeductible();
        } else {
            return (double) 0;
        }
    }

    /**
     * Returns the used deductible for the individual at the second tier coverage level.
     */
    public synchronized static double getIndividualUsedDeductible2() {
        if (benefits != null && benefits.getResponseCode() == 200 && "success".equals(benefits.getStatus())) {
            return benefits.getData().getMemberBenefits().getMemberBenefitsRecords().get(0).getMemberBenefitsRecord().get(1).getDeductibleDetails().getIndividualUsedDeductible();
        } else {
            return (double) 0;
        }
    }

    /**
     * Returns the total deductible for the family at the second tier coverage level.
     */
    public synchronized static double getFamilyTotalDeductible2() {
        if (benefits != null && benefits.getResponseCode() == 200 && "success".equals(benefits.getStatus())) {
            return benefits.getData().getMemberBenefits().getMemberBenefitsRecords().get(0).getMemberBenefitsRecord().get(1).getDeductibleDetails().getFamilyTotalDeductible();
        } else {
            return (double) 0;
        }
    }

    /**
     * Returns the remaining deductible for the family at the second tier coverage level.
     */
    public synchronized static double getFamilyRemainingDeductible2() {
        if (benefits != null && benefits.getResponseCode() == 200 && "success".equals(benefits.getStatus())) {
            return benefits.getData().getMemberBenefits().getMemberBenefitsRecords().get(0).getMemberBenefitsRecord().get(1).getDeductibleDetails().getFamilyRemainingDeductible();
        } else {
            return (double) 0;
        }
    }

    /**
     * Returns the used deductible for the family at the second tier coverage level.
     */
    public synchronized static double getFamilyUsedDeductible2() {
        if (benefits != null && benefits.getResponseCode() == 200 && "success".equals(benefits.getStatus())) {
            return benefits.getData().getMemberBenefits().getMemberBenefitsRecords().get(0).getMemberBenefitsRecord().get(1).getDeductibleDetails().getFamilyUsedDeductible();
        } else {
            return (double) 0;
        }
    }

    /**
     * Sets the list of user alerts for the active user session.
     */
    public synchronized static void setAlerts(MemberNotificationResponse response) {
        alerts = response;
    }

    /**
     * Gets the list of user alerts for the active user session.
     */
    public synchronized static List<MemberAlert> getAlertList() {
        List<MemberAlert> response = new ArrayList<MemberAlert>();
        if (alerts != null && alerts.isSuccessful() && alerts.getData() != null && alerts.getData().getMemberNotification() != null && alerts.getData().getMemberNotification().getAlert() != null) {
            response = alerts.getData().getMemberNotification().getAlert();
        }
        return response;
    }

    /**
     * Gets the MemberNotificationResponse object containing the list of user alerts for the active user session.
     */
    public synchronized static MemberNotificationResponse getAlertsResponse() {
        return alerts;
    }

    /**
     * Returns the count for the list of user alerts for the active user session.
     */
    public synchronized static long getAlertCount() {
        List<MemberAlert> items = getAlertList();
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the count for the unread alerts.
     */
    public synchronized static long getUnreadAlertCount() {
        List<MemberAlert> items = getAlertList();
        int unreadAlerts = 0;

        if (items != null) {
            if (!items.isEmpty()) {
                for (MemberAlert item : items) {
                    if ("UNREAD".equals(item.getStatus())) {
                        unreadAlerts = unreadAlerts + 1;
                    }
                }
            }
        }

        return unreadAlerts;
    }

    /**
     * Saves the MemberProfileResponse object for the active user session.
     */
    public synchronized static void setProfileResponse(MemberProfileResponse mprsp) {
        profileResponse = mprsp;
    }

    /**
     * Gets the MemberProfileResponse object for the active user session.
     */
    public synchronized static MemberProfileResponse getProfileResponse() {
        return profileResponse;
    }

    /**
     * Sets the login token.
     */
    public static void setLoginToken(String memberToken) {
        loginToken = memberToken;
    }

    /**
     * Log SharedPreferences key and value pairs to console
     */
    public synchronized static void logSharedPreferences() {
        Map<String,?> allEntries = prefs.getAll();
        FepLog.logDebug("############################################################");
        for (Map.Entry<String,?> entry : allEntries.entrySet()) {
            // Stored credentials are not written to the log
            String value = entry.getKey().endsWith(".uap") ? "***" : entry.getValue().toString();
            FepLog.logDebug("--> SharedPreferences: " + entry.getKey() + ": " + value);
        }
        FepLog.logDebug("############################################################");
    }

    /**
     * @return the saved member name, or the name from the member card if none is saved.
     */
    public synchronized static String getMemberName() {
        if (TextUtils.isEmpty(memberName) && memberCard != null && memberCard.isSuccessful()) {
            return memberCard.getData().getMemberCard().getIdCardInfoDetails().getMemberName();
        } else {
            return memberName;
        }
    }

    /**
     * If the MemberProfile is available, return the first and last name.
     */
    public synchronized static String getFullName() {
        if (profileResponse != null && profileResponse.getResponseCode() == 200 && "success".equals(profileResponse.getStatus())) {
            return profileResponse.getData().getMemberProfile().getFirstName() + " " + profileResponse.getData().getMemberProfile().getLastName();
        } else {
            return "";
        }
    }

    /**
     * Returns the enrollment code from the member card.
     */
    public synchronized static String getEnrollmentCode() {
        return enrollmentCode;
    }

    /**
     * If the MemberProfile is available, return the first name.
     */
    public synchronized static String getFirstName2() {
        if (profileResponse != null && profileResponse.getResponseCode() == 200 && "success".equals(profileResponse.getStatus())) {
            return profileResponse.getData().getMemberProfile().getFirstName();
        } else {
            return "";
        }
    }

    /**
     * @return true if the member profile option is STANDARD.
     */
    public synchronized static boolean isStandardOption() {
        if (profileResponse != null
                && profileResponse.isSuccessful()
                && profileResponse.getData() != null
                && profileResponse.getData().getMemberProfile() != null
        ) {
            final String option = profileResponse.getData().getMemberProfile().getOption();
            if ("STANDARD".equalsIgnoreCase(option)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if the member profile option is BASIC.
     */
    public synchronized static boolean isBasicOption() {
        if (profileResponse != null
                && profileResponse.isSuccessful()
                && profileResponse.getData() != null
                && profileResponse.getData().getMemberProfile() != null
        ) {
            final String option = profileResponse.getData().getMemberProfile().getOption();
            if ("BASIC".equalsIgnoreCase(option)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if the member profile option is Focus.
     */
    public synchronized static boolean isFocusOption() {
        if (profileResponse != null
                && profileResponse.isSuccessful()
                && profileResponse.getData() != null
                && profileResponse.getData().getMemberProfile() != null
        ) {
            final String option = profileResponse.getData().getMemberProfile().getOption();
            if ("Focus".equals(option)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the memberID.
     */
    public synchronized static String getMemberId() {
        return memberId;
    }

    /**
     * @return true if age is under 18, or false if 18 yo+.
     */
    public synchronized static boolean isUnder18() {
        return under18;
    }

    /**
     * Sets whether the member is under 18.
     */
    public synchronized static void setUnder18(boolean under18) {
        AppSession.under18 = under18;
    }

    /**
     * Refreshes the member type and under-18 flag from the profile response.
     *
     * @return the member type
     */
    public synchronized static String refreshMemberType() {
        MemberProfileResponse originResponse = getProfileResponse();
        if (originResponse != null) {
            setProfileResponse(originResponse);
            MemberProfileHandler.logProfileResponse(originResponse);
            MemberProfile memberProfile = originResponse.getData().getMemberProfile();
            memberType = memberProfile.getMemberType();
            setUnder18(memberProfile.isUnder18());
        }
        return memberType;
    }

    /**
     * Sets the member type.
     */
    public synchronized static void setMemberType(String type) {
        memberType = type;
    }

    /**
     * Sets the card's attention text.
     */
    public synchronized static void setAttention(String newAttention) {
        attention = newAttention;
    }

    /**
     * Gets the card's attention text.
     */
    public synchronized static String getAttention() {
        return attention;
    }

    /**
     * Get contractId
     */
    public synchronized static String getContractId() {
        return contractId;
    }

    /**
     * Set contractId
     */
    public synchronized static void setContractId(String id) {
        contractId = id;
    }

    /**
     * Sets the parameters map.
     */
    public synchronized static void setParameters(Map<String, String> tokens) {
        parameters = tokens;
    }

    /**
     * Gets the parameters map.
     */
    public synchronized static Map<String, String> getParameters() {
        return parameters;
    }

    /**
     * Sets the userName.
     */
    public synchronized static void setUserName(String newUserName) {
        userName = newUserName;
    }

    /**
     * Gets the userName.
     */
    public synchronized static String getUserName() {
        return userName;
    }

    /**
     * Sets the card's effective date.
     */
    public synchronized static void setEffectiveDate(String newEffectiveDate) {
        effectiveDate = newEffectiveDate;
    }

    /**
     * Gets the card's effective date.
     */
    public synchronized static String getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Sets the card's fepblue URL.
     */
    public synchronized static void setFepblueUrl(String newFepblueUrl) {
        fepblueUrl = newFepblueUrl;
    }

    /**
     * Gets the card's fepblue URL.
     */
    public synchronized static String getFepblueUrl() {
        return fepblueUrl;
    }

    /**
     * Sets the card's RxPCN.
     */
    public synchronized static void setRxPcn(String newRxPcn) {
        rxPcn = newRxPcn;
    }

    /**
     * Gets the card's RxPCN.
     */
    public synchronized static String getRxPcn() {
        return rxPcn;
    }

    /**
     * Sets the card's RxGrp.
     */
    public synchronized static void setRxGrp(String newRxGrp) {
        rxGrp = newRxGrp;
    }

    /**
     * Gets the card's RxGrp.
     */
    public synchronized static String getRxGrp() {
        return rxGrp;
    }

    /**
     * Sets the card's nurse line numbers.
     */
    public synchronized static void setNurseLineNumbers(String newNurseLineNumbers) {
        nurseLineNumbers = newNurseLineNumbers;
    }

    /**
     * Gets the card's nurse line numbers.
     */
    public synchronized static String getNurseLineNumbers() {
        return nurseLineNumbers;
    }

    /**
     * Stores the inquiry state for the active user session.
     */
    public synchronized static void setInquiryState(ContentResponse newInquiryState) {
        inquiryState = newInquiryState;
    }

    /**
     * Returns the inquiry state for the active user session.
     */
    public synchronized static ContentResponse getInquiryState() {
        return inquiryState;
    }

    /**
     * Gets the last message value.
     */
    public synchronized static String getLastMessage() {
        return lastMessage;
    }

    /**
     * Sets the last message value.
     */
    public synchronized static void setLastMessage(String lastMessage) {
        AppSession.lastMessage = lastMessage;
    }

    /**
     * Returns the web auth state for the member.
     */
    public synchronized static VerifyMemberResponse getWebAuthState() {
        return webAuthState;
    }

    /**
     * Stores the web auth state for the member.
     */
    public synchronized static void setWebAuthState(VerifyMemberResponse memberAuth) {
        AppSession.webAuthState = memberAuth;
    }

    public static void setLoginInProgress(boolean isLoginInProgress) {
        loginInProgress = isLoginInProgress;
    }

    /**
     * @return true if the app is currently attempting to login.
     */
    public static boolean isLoginInProgress() {
        return loginInProgress;
    }

    /**
     * @see #isLoggedInOffline()
     * @see #isLoggedInOnline()
     *
     * @param isOffline offline / online indicator
     */
    public synchronized static void setOfflineMode(boolean isOffline) {
        offlineMode = isOffline;
    }

    /**
     * Gets the server host.
     */
    public synchronized static String getServerHost() {
        return serverHost;
    }

    /**
     * Sets the server host.
     */
    public synchronized static void setServerHost(String newServerHost) {
        serverHost = newServerHost;
    }

    /**
     * Stores the MedicalGlossary object for the active user session,
     * containing the glossary content found for Medical claims.
     */
    public synchronized static void setMedicalGlossary(GlossaryEnvelope response) {
        medicalGlossary = response;
    }

    /**
     * Gets the MedicalGlossary object for the active user session,
     * containing the glossary content found for Medical claims.
     */
    public synchronized static GlossaryEnvelope getMedicalGlossary() {
            return medicalGlossary;
    }

    /**
     * Stores the PharmacyGlossary object for the active user session,
     * containing the glossary content found for Pharmacy claims.
     */
    public synchronized static void setPharmacyGlossary(GlossaryEnvelope response) {
        pharmacyGlossary = response;
    }

    /**
     * Gets the PharmacyGlossary object for the active user session,
     * containing the glossary content found for Pharmacy claims.
     */
    public synchronized static GlossaryEnvelope getPharmacyGlossary() {
            return pharmacyGlossary;
    }

    /**
     * Content versions the remote config names, read back by the staleness checks.
     */
    public synchronized static void setIbtContentVersion(double version) {
        ibtContentVersion = version;
    }

    public synchronized static double getIbtContentVersion() {
        return ibtContentVersion;
    }

    public synchronized static void setMedicalGlossaryVersion(double version) {
        medicalGlossaryVersion = version;
    }

    public synchronized static double getMedicalGlossaryVersion() {
        return medicalGlossaryVersion;
    }

    public synchronized static void setPharmacyGlossaryVersion(double version) {
        pharmacyGlossaryVersion = version;
    }

    public synchronized static double getPharmacyGlossaryVersion() {
        return pharmacyGlossaryVersion;
    }

    /**
     * Sets Balance Amount in case fetched already
     *
     * @see #getBalanceAmount()
     */
    public static synchronized void setBalanceAmount(double balanceAmount) {
        AppSession.balanceAmount = balanceAmount;
    }

    /**
     * Returns cached Balance Amount
     *
     * @see #setBalanceAmount(double)
     * @return Balance Amount
     */
    public synchronized static double getBalanceAmount() {
        return balanceAmount;
    }

    /**
     * Sets Incentive Amount in case fetched already
     *
     * @see #getIncentiveAmount()
     */
    public static synchronized void setIncentiveAmount(double incentive) {
        incentiveAmount = incentive;
    }

    /**
     * Returns cached Incentive Amount
     *
     * @see #setIncentiveAmount(double)
     * @return Incentive Amount
     */
    public synchronized static double getIncentiveAmount() {
        return incentiveAmount;
    }

    /**
     * Sets Pending Amount in case fetched already
     */
    public static synchronized void setPendingAmount(double pendingAmount) {
        AppSession.pendingAmount = pendingAmount;
    }

    /**
     * Sets Care Amount in case fetched already
     *
     * @see #getCareAmount()
     */
    public static synchronized void setCareAmount(double careAmount) {
        AppSession.careAmount = careAmount;
    }

    /**
     * Returns cached Care Amount
     *
     * @see #setCareAmount(double)
     * @return Care Amount
     */
    public synchronized static double getCareAmount() {
        return careAmount;
    }

    /**
     * @see #setIncentiveBalance(IncentiveBalanceResponse)
     */
    public synchronized static IncentiveBalanceResponse getIncentiveBalance() {
        return incentiveBalance;
    }

    /**
     * @see #getIncentiveBalance()
     */
    public synchronized static void setIncentiveBalance(IncentiveBalanceResponse incentiveBalance) {
        AppSession.incentiveBalance = incentiveBalance;
    }

    /**
     * Gets the card's RxIIN
     *
     * @see #setRxIin(String)
     */
    public synchronized static String getRxIin() {
        return rxIin;
    }

    /**
     * Sets the card's RxIIN
     *
     * @see #getRxIin()
     */
    public synchronized static void setRxIin(String rxIin) {
        AppSession.rxIin = rxIin;
    }

    /**
     * Gets the plan code of the CoreGroup from ProfileResponse, or of "D104" if there is no successful profile.
     */
    public synchronized static PlanCode getCoreGroup() {
        PlanCode planCode = null;
        String coreGroup = null;
        MemberProfileResponse profileResponse = getProfileResponse();

        if (profileResponse != null && profileResponse.isSuccessful()) {
            coreGroup = profileResponse.getData().getMemberProfile().getCoreGroup();

            if (AppSession.isTestIgnorePreeffective() && TextUtils.isEmpty(coreGroup)) {
                coreGroup = profileResponse.getData().getMemberProfile().getFutureCoreGroup();
            }

            planCode = new PlanCode(coreGroup);
        }

        if (planCode == null) {
            return new PlanCode("D104");
        } else {
            return planCode;
        }
    }

    /**
     * Gets the display name of the plan option, preferring the future core group.
     */
    public synchronized static String getPlanOptionName() {
        MemberProfile memberProfile = getProfileResponse().getData().getMemberProfile();
        String futureCoreGroup = memberProfile.getFutureCoreGroup();
        PlanCode planCode = new PlanCode(TextUtils.isEmpty(futureCoreGroup) ? memberProfile.getCoreGroup() : futureCoreGroup);
        return planCode.isBasic() ? "Basic Option" : planCode.isFocus() ? "Example Health Focus" : "Standard Option";
    }

    /**
     * @return true if the successful profileResponse has the terminated status
     */
    public synchronized static boolean isTerminated() {
        MemberProfileResponse profileResponse = getProfileResponse();
        if (profileResponse != null && profileResponse.isSuccessful()) {
            if ("terminated".equalsIgnoreCase(profileResponse.getData().getMemberProfile().getUserStatus())) {
                    return true;
            }
        }
        return false;
    }

    /**
     * @return the second factor token.
     */
    public synchronized static String getSecondFactorToken() {
        return (authResponse != null && authResponse.getData() != null && authResponse.getData().getFepAuthResponse() != null) ? authResponse.getData().getFepAuthResponse().getSecondFactorAuthToken() : "";
    }

    /**
     * Get if CCFlag is set
     */
    public synchronized static boolean isCcFlagSet() {
        return (authResponse != null && authResponse.isSuccessful() && authResponse.getData() != null && authResponse.getData().getFepAuthResponse() != null) && authResponse.getData().getFepAuthResponse().isCcFlag();
    }

    /**
     * @return Get the email address of the member.
     */
    public synchronized static String getEmailAddress() {
        return (authResponse != null && authResponse.getData() != null && authResponse.getData().getFepAuthResponse() != null) ? authResponse.getData().getFepAuthResponse().getEmailAddress() : "";
    }

    /**
     * Sets the member option.
     */
    public synchronized static void setOption(String newOption) {
        option = newOption;
    }

    /**
     * Gets the member option.
     */
    public synchronized static String getOption() {
        return option;
    }

    public synchronized static void setAuthConfig(Environment authConfig) {
        AppSession.authConfig = authConfig;
    }

    public synchronized static Environment getAuthConfig() {
        if (authConfig == null) {
            authConfig = Environment.getInstance("DevTest (W2) - RS DFW-VPN");
        }
        return authConfig;
    }

    public synchronized static void setEnrollmentCode(String enrollmentCode) {
        AppSession.enrollmentCode = enrollmentCode;
    }

    public synchronized static void setMemberId(String memberId) {
        AppSession.memberId = memberId;
    }

    public synchronized static void setMemberName(String memberName) {
        AppSession.memberName = memberName;
    }

    /**
     * Attempt to get the customer service phone from the {@link PlanPhone} list of the member card.
     */
    public synchronized static String getCustomerServicePhone() {
        if (!isLoggedIn()) {
            return "1–800–555–0100";
        }
        MemberCardResponse cardResponse = getMemberCard();
        if (cardResponse != null && cardResponse.isSuccessful()) {
            final List<PlanPhone> planPhones = cardResponse.getData().getMemberCard().getIdCardInfoDetails().getPlanPhonesInfoDetails();
            collectCustomerServicePhones(planPhones);
        }
        if (!TextUtils.isEmpty(customerServicePhone)) {
            return customerServicePhone;
        }
        if (!TextUtils.isEmpty(fallbackPhone)) {
            return fallbackPhone;
        }
        return "1–800–555–0100";
    }

    /**
     * Collects the customer service numbers, separating toll-free ones from others.
     */
    private static void collectCustomerServicePhones(final List<PlanPhone> planPhones) {
        if (planPhones == null || planPhones.isEmpty()) {
            return;
        }
        PlanPhone servicePhone;
        String formattedLabel;
        List<String> numbers;
        String prefix;
        for (PlanPhone planPhone : planPhones) {
            servicePhone = planPhone;
            formattedLabel = servicePhone.getPhoneLabel().replace(':', ' ');
            numbers = servicePhone.getPhoneNumber();
            if (numbers == null || numbers.isEmpty()) {
                continue;
            }
            for (String number : numbers) {
                prefix = number.substring(2, 5);
                // Try to get a toll-free number
                if (formattedLabel.contains("Customer Service")) {
                    if (tollFreePrefixes.contains(prefix)) {
                        customerServicePhone = number;
                    } else {
                        fallbackPhone = number;
                    }
                }
            }
        }
    }

    /**
     * @return the zip code, or "60601" if none is set.
     */
    public synchronized static String getZipCode() {
        return zipCode != null ? zipCode : "60601";
    }

    public synchronized static void setZipCode(String zipCode) {
        AppSession.zipCode = zipCode;
    }

    /**
     * @return member preeffective date
     */
    public synchronized static String getProfilePreEffectiveDate() {
        MemberProfileResponse response = getProfileResponse();
        String preEffectiveDate = "";
        if (response != null && response.getData() != null && response.getData().getMemberProfile() != null) {
            // the service's yyyy-MM-dd'T'... date, in the MM/dd/yyyy form the banners read
            preEffectiveDate = DateFormatter.formatEffectiveDate(response.getData().getMemberProfile().getPreEffectiveDate());
        }
        return preEffectiveDate;
    }

    /**
     * @return true if a logged in member has the preEffective status and the test flag does not ignore it.
     */
    public synchronized static boolean isPreEffective() {
        MemberProfileResponse memberProfileResponse;
        boolean preEffective;
        if (isLoggedIn() && (memberProfileResponse = getProfileResponse()) != null && memberProfileResponse.getData() != null && memberProfileResponse.getData().getMemberProfile() != null) {
            preEffective = "preEffective".equalsIgnoreCase(memberProfileResponse.getData().getMemberProfile().getUserStatus());
        } else {
            preEffective = false;
        }
        if (isTestIgnorePreeffective()) {
            return false;
        }
        return preEffective;
    }
}
