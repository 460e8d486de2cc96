package app.login.sync;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.stepup.BaseActivity;
import app.logging.FepLog;
import app.model.DefaultResponse;
import app.member.state.AppSession;
import app.member.state.MemberProfileHandler;
import app.member.state.SessionState;
import app.incentives.IncentivesManager;
import app.api.MemberServiceHelper;
import app.profile.model.MemberProfile;
import app.profile.model.MemberProfileResponse;
import app.ui.RateAppUtils;
import app.mobile.client.data.crypto.CryptoHelper;
import app.mobile.client.data.smc.SmcInquiryRequests;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.UserLoginActivity;
import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.security.InvalidKeyException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class LoginTask extends AsyncTask<String, Integer, Map<String, String>> {

    private final UserLoginActivity activity;
    private AlertDialog progressDialog;

    private boolean claimsRosterOk;
    private boolean incentiveRequested;

    /**
     * Builds the progress dialog up front: it cannot be cancelled, so the user cannot dismiss it
     * during login, and its window background is transparent so only the custom_progress layout
     * shows.
     */
    public LoginTask(UserLoginActivity activity) {
        this.activity = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_progress, null);
        builder.setView(view);
        builder.setCancelable(false);
        progressDialog = builder.create();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Fetches the claims roster using the provided access token.
     *
     * @param result A map to store the result of the operation.
     * @param token The access token to authenticate the request.
     */
    private void fetchClaimsRoster(Map<String, String> result, String token) {
        // Reset first so that a value left over from an earlier run of this task is never read if
        // the call throws before assigning.
        claimsRosterOk = false;
        claimsRosterOk = ServiceCalls.loadClaimsRoster(result, token);
    }

    /**
     * Logs in a user with the provided credentials and performs additional setup.
     *
     * @param params The username and password of the user.
     *
     * @return A map containing the result of the login operation.
     * The map contains the following keys:
     * - "authenticate": The result of the login operation (e.g., "success", "INVALID_LOGIN", "LOCKED_OUT").
     * - Depending on the result, other keys may be present, such as "memberProfile", "memberCard", "userAlerts", etc.
     *
     * <p>
     * If the app is in offline mode, the method checks the saved credentials against the provided credentials,
     * unless offline logins have already failed three times.
     * If the credentials match, the app enters offline mode, and the "authenticate" key is set to "success".
     * Otherwise the "authenticate" key is set to "INVALID_OFFLINE_LOGIN".
     * <p>
     * If the app is not in offline mode, the method attempts a normal online login.
     * If the login is successful, the method retrieves the user's profile information,
     * and if successful, retrieves additional information, such as member card details, user alerts, and benefits.
     * <p>
     * If the login fails, the method sets the "authenticate" key to the corresponding error message.
     */
    @Override
    protected Map<String, String> doInBackground(String... params) {

        // Results go into the map returned by AppSession.getHeaders(), and every path that stores
        // headers passes that same map back to setHeaders.
        Map<String, String> result = AppSession.getHeaders();

        String user = "";
        String pwd = "";
        // With any number of params other than exactly two, user and pwd stay empty and the login
        // is attempted with empty credentials.
        if (params.length == 2) {
            user = params[0];
            pwd = params[1];
        }

        // The offline branch needs a non-null activity that reports offline mode; otherwise the
        // online path runs.
        boolean offlineLogin = activity != null && activity.isOfflineMode();

        if (offlineLogin) {
            String offlineFailures =
                    AppSession.getStringPref("AllServicesAsyncTask.failedOfflineLoginCount",
                            String.valueOf(0));
            // A missing or empty count reads as 0. A non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            int numCount = TextUtils.isEmpty(offlineFailures) ? 0 :
                    Integer.valueOf(offlineFailures);
            // The && short-circuits, so after three failures the credentials are no longer checked
            // at all. With counts 0, 1 and 2 a check is made; from 3 on, every offline attempt
            // fails and the count keeps rising.
            boolean checkOfflineCredentials =
                    numCount < 3 &&
                            AppSession.checkUapCredentials(user, pwd);

            if (checkOfflineCredentials) {
                // User can enter the app in offline mode

                result.put("authenticate", "success");
                // The saved session is restored before offline mode and the sync date are set on
                // it.
                AppSession.restoreSession();
                AppSession.setOfflineMode(true);
                AppSession.setLastSyncDate(new Date());
                AnalyticsTracker.logEvent("authenticateOffline");

                // Reset Failed attempts count to 0 in shared preference
                AppSession.putStringPref("AllServicesAsyncTask.failedOfflineLoginCount",
                        String.valueOf(0));
            } else {
                String value =
                        AppSession.getStringPref("AllServicesAsyncTask.failedOfflineLoginCount",
                                String.valueOf(0));
                // An empty value counts as the first failure (1); otherwise the stored count goes
                // up by one, for example "2" becomes 3.
                int failCount = TextUtils.isEmpty(value) ? 1 : Integer.valueOf(value) + 1;
                AppSession.putStringPref("AllServicesAsyncTask.failedOfflineLoginCount",
                        String.valueOf(failCount));

                result.put("authenticate", "INVALID_OFFLINE_LOGIN");
            }
        } else {

            // Outside offline mode, a login is only attempted with a network connection; with
            // none, the else branch reports "fail".
            if (BaseActivity.isNetworkAvailable()) {

                // Before login, set the user state
                AppSession.setUserState("LOGGED_OUT");

                // The elapsed time logged at the end covers the login call and all the parallel
                // data calls.
                long startTime = System.currentTimeMillis();

                String remember = AppSession.getStringPref("StepUpBaseFragment.rememberMeToken", "");
                // The remember-me token is kept encrypted in prefs (default "") and decrypted before
                // it is sent with the login request.
                remember = CryptoHelper.decrypt(remember);
                DefaultResponse defaultResponse = MemberServiceHelper.loginUser(user,
                        pwd, AppSession.getAndroidId(), remember);

                // This condition is tested again at 208, so a login without step-up runs both
                // blocks. Only this block clears the session and saves the credentials.
                if (defaultResponse != null && defaultResponse.isSuccessful() &&
                        (defaultResponse.getData() != null) && defaultResponse.getData()
                        .getFepAuthResponse() != null) {

                    // Increment login counts for the app rating
                    RateAppUtils.incrementLoginCount();

                    // 1. Reset session data
                    AppSession.clearSession();
                    // Both session stores are cleared before the new auth response is stored.
                    // Clearing them afterwards would wipe the new login.
                    SessionState.clearSession();

                    result.put("authenticate", "success");

                    AppSession.setAuthResponse(defaultResponse);
                    AppSession.storeResponse("DataService.loginResponse",
                            defaultResponse);
                    AppSession.putStringPref("AllServicesAsyncTask.failedOfflineLoginCount",
                            String.valueOf(0));

                    String token = defaultResponse.getData().getFepAuthResponse().getmToken();

                    // Time of the last update, also kept in prefs
                    Date time = new Date();

                    AppSession.setToken(token);
                    AppSession.setLastUpdateDate(time);
                    AppSession.putStringPref("DataService.lastUpdate", String.valueOf(time.getTime()));
                    // The offline branch later checks entered credentials with
                    // checkUapCredentials.
                    AppSession.saveUapCredentials(user, pwd);
                    AppSession.setUserName(user);

                    boolean stepUpRequired = defaultResponse.getData().getFepAuthResponse()
                            .isStepUpRequired();
                    FepLog.logDebug("--> Step Up: stepUpRequired: " + stepUpRequired);
                    if (stepUpRequired) {
                        // Replaces the "success" put above. The caller sees only STEP_UP_REQUIRED.
                        result.put("authenticate", "STEP_UP_REQUIRED");

                        // Mark the sync date because we are done if Step Up is required
                        AppSession.setLastSyncDate(time);

                        // Reset the contract and member ids
                        AppSession.setContractId("");
                        // The ids are blanked so no member data is tied to a session that has not
                        // passed step-up.
                        AppSession.setMemberId("");
                        FepLog.logDebug("##### " + result);

                        AppSession.setHeaders(result);

                        // Returns before the profile and data calls.
                        return result;
                    } else {
                        // Step up is not required, proceed normally
                        AppSession.setAuthResponse(defaultResponse);
                    }
                }

                if (defaultResponse != null) {
                    // Code and message are only used to map a failed login to an authenticate
                    // value.
                    int code = defaultResponse.getResponseCode();
                    String msg = defaultResponse.getMessage();

                    boolean loginSucceeded = defaultResponse.isSuccessful() &&
                            (defaultResponse.getData() != null) &&
                            (defaultResponse.getData().getFepAuthResponse() != null);

                    if (loginSucceeded) {
                        result.put("authenticate", "success");
                        // A successful online login always leaves offline mode.
                        AppSession.setOfflineMode(false);

                        AppSession.setAuthResponse(defaultResponse);
                        AppSession.storeResponse("DataService.oAuthAuthenticateResponse",
                                defaultResponse);
                        // Reset Failed attempts count to 0 of offline mode in shared preference
                        AppSession.putStringPref("AllServicesAsyncTask.failedOfflineLoginCount",
                                String.valueOf(0));

                        // Get the token for authenticated user
                        String token = defaultResponse.getData().getFepAuthResponse().getmToken();

                        // Time of the last sync, also kept in prefs
                        Date time = new Date();
                        AppSession.setToken(token);
                        AppSession.setLastUpdateDate(time);
                        AppSession.putStringPref("DataService.lastUpdate",
                                String.valueOf(time.getTime()));

                        // The token may be empty; then nothing more is loaded.
                        if (!TextUtils.isEmpty(token)) {

                            // Call member profile service
                            MemberProfileResponse memberProfileResponse =
                                    MemberServiceHelper.getMemberProfile2(token);

                            // The profile call needs a success flag, data and a member profile. If
                            // any is missing, every dependent key is marked "fail" and the auth
                            // response is cleared.
                            if ((memberProfileResponse != null) &&
                                    memberProfileResponse.isSuccessful() &&
                                    (memberProfileResponse.getData() != null &&
                                            memberProfileResponse.getData().getMemberProfile() != null)
                            ) {

                                result.put("memberProfile", "success");

                                // Stores member profile response
                                AppSession.setProfileResponse(memberProfileResponse);
                                AppSession.storeResponse("DataService.oAuthMemberProfileResponse",
                                        memberProfileResponse);

                                MemberProfileHandler.logProfileResponse(memberProfileResponse);

                                MemberProfile memberProfile =
                                        memberProfileResponse.getData().getMemberProfile();

                                // Contract and member ids must be in AppSession before the
                                // parallel calls, because ServiceCalls reads them from there.
                                AppSession.setContractId(memberProfile.getContractId());
                                AppSession.setMemberId(memberProfile.getMemberId());
                                AppSession.setOption(memberProfile.getOption());
                                IncentivesManager.setMemberProfileResponse(memberProfileResponse);

                                // The status is compared case-insensitively. A terminated user
                                // returns here, before the sync date is set and before any data
                                // calls.
                                if ("terminated".equalsIgnoreCase(memberProfile.getUserStatus())) {
                                    // The user cannot access the app
                                    result.put("authenticate", "TERMINATED");

                                    // Reset the contract and member ids
                                    AppSession.setContractId("");
                                    AppSession.setMemberId("");

                                    return result;
                                } else {

                                    // The user can access the app. Proceed with the calls that will
                                    // get the data that we need.

                                    // If user is a pre-effective user set UAP token to blank
                                    if (AppSession.isPreEffective()) {
                                        // Pre-effective users also skip the claims, balance and
                                        // benefits calls inside ServiceCalls.
                                        AppSession.clearUapToken();
                                    }
                                    // Mark the sync date
                                    AppSession.setLastSyncDate(time);
                                    // If either id is null, no data calls run, no claimsRoster key
                                    // is written and no online analytics event is logged.
                                    if (AppSession.getContractId() != null &&
                                            AppSession.getMemberId() != null) {

                                        // Each task writes its own result key and its own
                                        // AppSession field, so they can run in any order.
                                        ExecutorService executor = Executors.newFixedThreadPool(12);

                                        // Call for member card
                                        executor.execute(() -> ServiceCalls.loadMemberCard(result, token));

                                        // With the notification mock enabled the alerts are loaded
                                        // locally instead of by the user alert service
                                        if (AppSession.isTestUseNotificationMock()) {
                                            // With the mock, alerts load synchronously on this
                                            // thread, and no userAlerts key is written.
                                            AppSession.setAlerts(SmcInquiryRequests.loadUserAlerts(activity));
                                        } else {
                                            executor.execute(() -> ServiceCalls.loadUserAlerts(result, token));
                                        }

                                        // Member benefits
                                        executor.execute(() -> ServiceCalls.loadMemberBenefits(result, token));

                                        // Register for FcmToken to receive push notifications
                                        executor.execute(() -> ServiceCalls.registerFcm(result));

                                        // Claims Roster
                                        executor.execute(() -> fetchClaimsRoster(result, token));

                                        // Incentive Balance
                                        incentiveRequested = true;
                                        executor.execute(() -> ServiceCalls.loadIncentiveBalance(result, token));

                                        // SMC Inquiry list response
                                        executor.execute(() -> ServiceCalls.loadSmcInquiryList(result, token));

                                        // Call for get member Roster
                                        executor.execute(() -> ServiceCalls.loadMemberRoster(result));

                                        // Incentives status
                                        executor.execute(() -> ServiceCalls.loadIncentivesStatus(result));

                                        // shutdown stops new submissions. awaitTermination then
                                        // blocks until every submitted task has finished, since
                                        // Long.MAX_VALUE nanoseconds is roughly 292 years.
                                        executor.shutdown();

                                        try {
                                            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                                        } catch (InterruptedException e) {
                                            FepLog.logDebugThrowableWithMessage(e, "Interrupted!");
                                            // The interrupt flag is restored. Processing
                                            // continues, and tasks still running may not have
                                            // written their keys yet.
                                            Thread.currentThread().interrupt();
                                        }

                                        // This overwrites whatever loadClaimsRoster put under
                                        // claimsRoster. incentiveRequested is already true here,
                                        // so the outcome follows claimsRosterOk. A pre-effective
                                        // user always gets "fail" because the claims call is
                                        // skipped.
                                        if (claimsRosterOk && incentiveRequested) {
                                            result.put("claimsRoster", "success");
                                        } else {
                                            result.put("claimsRoster", "fail");
                                        }

                                        long endTime = System.currentTimeMillis();
                                        FepLog.logDebug("--> Service Call: All: " +
                                                (endTime - startTime) + " msec");
                                        FepLog.logDebug("--> Service Call: result: " + result);

                                        AnalyticsTracker.logEvent("authenticateOnline");
                                    }
                                }
                            } else {
                                // If profile fails or is null, we can't proceed.

                                AppSession.setAuthResponse(null);

                                result.put("authenticate", "fail");
                                result.put("memberProfile", "fail");
                                result.put("memberCard", "fail");
                                result.put("userAlerts", "fail");
                                result.put("memberBenefits", "fail");
                                result.put("registerFcm", "fail");

                                // Reset the contract and member ids
                                AppSession.setContractId("");
                                AppSession.setMemberId("");

                                AppSession.setHeaders(result);

                                return result;
                            }
                        }
                    } else {

                        // The update check is case-insensitive and comes before the other 401
                        // cases. A 503 maps to SERVICE_UNAVAILABLE whatever the message.
                        if ((code == 401) && "AppUpdateRequired".equalsIgnoreCase(msg)) {
                            result.put("authenticate", "APP_UPDATE_REQUIRED");
                        } else if (code == 503) {
                            result.put("authenticate", "SERVICE_UNAVAILABLE");
                        } else {
                            // These server messages are matched exactly and case-sensitively.
                            if ((code == 401) && ("com.liferay.portal.security.auth.AuthException").equals(msg)) {
                                result.put("authenticate", "INVALID_LOGIN");
                            } else if ((code == 401) && ("com.liferay.portal.NoSuchUserException").equals(msg)) {
                                result.put("authenticate", "INVALID_LOGIN");
                            } else if ((code == 401) && ("org.fepblue.webservice.exceptions.FinalAttemptLoginException").equals(msg)) {
                                result.put("authenticate", "FINAL_LOGIN_WARNING");
                            } else if ((code == 401) && ("com.liferay.portal.UserLockoutException").equals(msg)) {
                                result.put("authenticate", "LOCKED_OUT");
                            } else if ((code == 401) && ("Email address has not been confirmed").equals(msg)) {
                                result.put("authenticate", "EMAIL_NOT_CONFIRMED");
                            } else if ((code == 401) && ("com.liferay.portal.PasswordExpiredException").equals(msg)) {
                                result.put("authenticate", "PASSWORD_EXPIRED");
                            } else if ((code == 401) && ("ChangePasswordRequired").equals(msg)) {
                                result.put("authenticate", "ChangePasswordRequired");
                            } else if ((code == 401) && ("TermsAcceptanceRequired".equals(msg) ||
                                    "PasswordUpgradeAndTermsAcceptanceRequired".equals(msg) ||
                                    "EmailVerificationAndTermsAcceptanceRequired".equals(msg) ||
                                    "EmailVerificationAndPasswordUpgradeAndTermsAcceptanceRequired".equals(msg))) {
                                // All four terms-related messages map to the same UPGRADE_REQUIRED
                                // outcome.
                                result.put("authenticate", "UPGRADE_REQUIRED");
                            } else {
                                // Any other failure passes the server message through as the
                                // authenticate value.
                                result.put("authenticate", msg);
                                // Reset the contract and member ids
                                AppSession.setContractId("");
                                AppSession.setMemberId("");
                            }
                        }
                    }
                }
            } else {
                /*
                 * We are OFFLINE but without the required persisted data.
                 */
                FepLog.logDebug("--> Login: Offline but without required persisted data!");
                // Reached only when not in offline mode and no network is available.
                result.put("authenticate", "fail");

                // Reset the contract and member ids
                AppSession.setContractId("");
                AppSession.setMemberId("");
            }
        }
        FepLog.logDebug("##### " + result);

        // Every path that reaches here stores the result map as the session headers.
        AppSession.setHeaders(result);

        return result;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is null once onPostExecute has run.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Drops the dialog so a finished task keeps no reference to it.
        progressDialog = null;

        // Parameters are stored before the activity handles the result, so the handler can read
        // them.
        AppSession.setParameters(result);

        try {
            // An InvalidKeyException is only logged. The activity receives no other callback.
            activity.handleLoginResponse(result);
        } catch (InvalidKeyException e) {
            FepLog.logDebug("Invalid Response Exception" + e.getMessage());
        }

    }
}
