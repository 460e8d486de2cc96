/*
 * Runs the post-login data load off the main thread. It starts from the session's headers map and
 * checks that the stored auth response carries a token. It fetches the member profile when the
 * session has none, then runs the remaining member service calls in parallel on a thread pool.
 * Each step records its outcome as a success or fail string in that one shared map, which is
 * written back to AppSession and passed to onPostExecute. The two dialog constructors show a
 * non-cancelable progress dialog from onPreExecute until onPostExecute; the step-up constructor
 * shows none.
 */
package app.login.sync;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.stepup.BaseFragment;
import app.logging.FepLog;
import app.fep.auth.AuthResponse;
import app.profile.model.MemberProfile;
import app.profile.model.MemberProfileResponse;
import app.member.state.AppSession;
import app.member.state.MemberProfileHandler;
import app.incentives.IncentivesManager;
import app.api.MemberServiceHelper;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.MemberIdCardActivity;
import com.pelvotro.fepblue.fragment.BaseBottomSheetFragment;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AuthenticationTask extends AsyncTask<String, Integer, Map<String, String>> {

    /**
     * Set only by the activity constructor; onPostExecute calls reloadCard on it when it is a
     * MemberIdCardActivity.
     */
    private AppCompatActivity activity = null;
    private BaseFragment callback = null;
    private BaseBottomSheetFragment fragment;
    /**
     * True only through the three-argument constructor, which also leaves progressDialog null.
     */
    private boolean stepUp;
    /**
     * Written by verifyMember on a pool thread and read once, after the pool is shut down and
     * awaited. Together with submitted it decides the claimsRoster result.
     */
    private boolean memberOk;
    /**
     * Set once the claims roster task has been handed to the pool; claimsRoster becomes success
     * only when this and memberOk are both true.
     */
    private boolean submitted;
    /**
     * First execute() argument, or null when none is given; passed on to onTitleSet.
     */
    private String userName = null;
    /**
     * Null for step-up tasks, so onPreExecute and onPostExecute skip showing and dismissing it.
     */
    private AlertDialog progressDialog = null;

    public AuthenticationTask(AppCompatActivity activity) {
        // Dialog
        this.activity = activity;
        initProgressDialog(activity);
    }

    public AuthenticationTask(BaseFragment callback) {
        // Dialog
        this.callback = callback;
        // getActivity() is cast, so the fragment must be attached to an AppCompatActivity when the
        // task is built.
        initProgressDialog((AppCompatActivity) callback.getActivity());
    }

    public AuthenticationTask(BaseFragment callback, boolean stepUp) {
        // No dialog
        this.callback = callback;
        this.stepUp = stepUp;
    }

    private void verifyMember(Map<String, String> restResults, String token) {
        // Reset before the call so memberOk stays false if loadClaimsRoster throws instead of
        // returning.
        memberOk = false;
        memberOk = ServiceCalls.loadClaimsRoster(restResults, token);
    }

    // Progress dialog
    private void initProgressDialog(AppCompatActivity activity) {
        // Builds a dialog from the custom_progress layout that back presses cannot cancel. Its
        // window background is made transparent so only the layout's own content shows.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.custom_progress, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        progressDialog = builder.create();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected Map<String, String> doInBackground(String... params) {
        FepLog.logDebug("In doInBackground()");
        // params may be empty; userName then stays null and onTitleSet receives null.
        if (params.length > 0) {
            userName = params[0];
        }
        // Value 1 only reaches onProgressUpdate, which logs it.
        publishProgress(1);

        // The session map is filled in place and stored back with setHeaders, so results carry
        // over between runs. A key already holding success keeps its guarded call below from
        // running again.
        Map<String, String> restResults = AppSession.getHeaders();

        // Authentication Result
        AuthResponse loginResponse = AppSession.getAuthResponse();
        // Anything short of a successful response with data and an FEP auth response skips all
        // loading; the map is then stored back and returned as it was.
        if ((loginResponse != null) && loginResponse.isSuccessful() &&
                (loginResponse.getData() != null) && (loginResponse.getData().getFepAuthResponse() != null)) {

            restResults.put("authenticate", "success");
            String token = loginResponse.getData().getFepAuthResponse().getmToken();
            // A null or empty token also skips loading, although authenticate is already marked
            // success.
            if (!TextUtils.isEmpty(token)) {
                //   Member Profile
                MemberProfileResponse profileResponse = AppSession.getProfileResponse();
                // Only when the session has no cached profile: every dependent key is reset to
                // fail so each guarded call below runs again, then the profile is fetched with the
                // token.
                if (profileResponse == null) {
                    restResults.put("memberProfile", "fail");
                    restResults.put("memberCard", "fail");
                    restResults.put("userAlerts", "fail");
                    restResults.put("memberBenefits", "fail");
                    restResults.put("registerFcm", "fail");
                    restResults.put("claimsRoster", "fail");
                    restResults.put("incentiveBalance", "fail");
                    restResults.put("glossaryContentMedical", "fail");
                    restResults.put("glossaryContentPharmacy", "fail");
                    restResults.put("smcGetInquiryList", "fail");
                    restResults.put("getMemberRoster", "fail");
                    restResults.put("getIncentivesStatus", "fail");

                    // Member Profile
                    profileResponse = MemberServiceHelper.getMemberProfile2(token);
                    if ((profileResponse != null) && profileResponse.isSuccessful() &&
                            (profileResponse.getData() != null) && (profileResponse.getData().getMemberProfile() != null)) {
                        restResults.put("memberProfile", "success");
                        // The profile is cached in the session and stored under a fixed key. It is
                        // also handed to IncentivesManager before any service call starts.
                        AppSession.setProfileResponse(profileResponse);
                        AppSession.storeResponse("DataService.oAuthMemberProfileResponse", profileResponse);

                        IncentivesManager.setMemberProfileResponse(profileResponse);
                        MemberProfileHandler.logProfileResponse(profileResponse);

                        // Basic member profile info
                        MemberProfile profile = profileResponse.getData().getMemberProfile();
                        AppSession.setContractId(profile.getContractId());
                        AppSession.setMemberId(profile.getMemberId());
                        AppSession.setOption(profile.getOption());
                        // A terminated member ends the run early: authenticate becomes TERMINATED,
                        // both IDs are blanked and no service call is made.
                        if (profile.isTerminated()) {
                            restResults.put("authenticate", "TERMINATED");
                            AppSession.setContractId("");
                            AppSession.setMemberId("");
                            AppSession.setHeaders(restResults);
                            return restResults;
                        }
                        if (AppSession.isPreEffective()) {
                            AppSession.clearUapToken();
                        }
                    }
                    else {
                        // Clear up
                        AppSession.setAuthResponse(null);

                        // A failed profile fetch also drops the stored auth response and marks
                        // every key fail, including authenticate, so callers see a full failure.
                        restResults.put("authenticate", "fail");
                        restResults.put("memberProfile", "fail");
                        restResults.put("memberCard", "fail");
                        restResults.put("userAlerts", "fail");
                        restResults.put("memberBenefits", "fail");
                        restResults.put("registerFcm", "fail");
                        restResults.put("claimsRoster", "fail");
                        restResults.put("incentiveBalance", "fail");
                        restResults.put("glossaryContentMedical", "fail");
                        restResults.put("glossaryContentPharmacy", "fail");
                        restResults.put("smcGetInquiryList", "fail");
                        restResults.put("getMemberRoster", "fail");
                        restResults.put("getIncentivesStatus", "fail");

                        AppSession.setContractId("");
                        AppSession.setMemberId("");
                        AppSession.setHeaders(restResults);
                        return restResults;
                    }
                }

                // Reached with either the fresh profile or the one already in the session. A
                // cached response that is unsuccessful or lacks data skips every service call.
                if (profileResponse.isSuccessful() && (profileResponse.getData() != null)) {
                    if (profileResponse.getData().getMemberProfile() != null) {
                        // These two keys are forced to fail so their calls run on every pass,
                        // unlike the others, which are skipped once they hold success.
                        restResults.put("getIncentivesStatus", "fail");
                        restResults.put("getMemberRoster", "fail");

                        // Check for contract id && member id
                        if (AppSession.getContractId() != null && AppSession.getMemberId() != null) {
                            // At most nine tasks are submitted below, so a pool of 12 can start
                            // every one of them at once without queueing.
                            int threads = 12;
                            ExecutorService executor = Executors.newFixedThreadPool(threads);
                            long startTime = System.currentTimeMillis();

                            // Member Card
                            if ((restResults.get("memberCard") == null) ||
                                    restResults.get("memberCard").equals("fail")) {
                                executor.execute(() -> ServiceCalls.loadMemberCard(restResults, token));
                            }

                            // User Alerts
                            if ((restResults.get("userAlerts") == null) ||
                                    restResults.get("userAlerts").equals("fail")) {
                                executor.execute(() -> ServiceCalls.loadUserAlerts(restResults, token));
                            }

                            // Member Benefits
                            if ((restResults.get("memberBenefits") == null) ||
                                    restResults.get("memberBenefits").equals("fail")) {
                                executor.execute(() -> ServiceCalls.loadMemberBenefits(restResults, token));
                            }

                            // FCM Token
                            //   Register / Refresh Firebase Cloud Messaging Token
                            if ((restResults.get("registerFcm") == null) ||
                                    restResults.get("registerFcm").equals("fail")) {
                                executor.execute(() -> ServiceCalls.registerFcm(restResults));
                            }

                            // Claims Roster
                            executor.execute(() -> verifyMember(restResults, token));
                            // The claims roster task is submitted on every pass, unlike the
                            // guarded calls. Its key is decided after the wait from memberOk and
                            // this flag, not inside the task.
                            submitted = true;

                            // Incentive Balance
                            if ((restResults.get("incentiveBalance") == null) ||
                                    restResults.get("incentiveBalance").equals("fail")) {
                                executor.execute(() -> ServiceCalls.loadIncentiveBalance(restResults, token));
                            }

                            // SMC Inquiry List
                            if ((restResults.get("smcGetInquiryList") == null) ||
                                    restResults.get("smcGetInquiryList").equals("fail")) {
                                executor.execute(() -> ServiceCalls.loadSmcInquiryList(restResults, token));
                            }

                            if ((restResults.get("getMemberRoster") == null) ||
                                    restResults.get("getMemberRoster").equals("fail")) {
                                executor.execute(() -> ServiceCalls.loadMemberRoster(restResults));
                            }

                            if ((restResults.get("getIncentivesStatus") == null) ||
                                    restResults.get("getIncentivesStatus").equals("fail")) {
                                executor.execute(() -> ServiceCalls.loadIncentivesStatus(restResults));
                            }

                            // Wait for all calls to finish
                            executor.shutdown();
                            // shutdown() accepts no further tasks, and awaitTermination with
                            // Long.MAX_VALUE nanoseconds blocks this background thread until every
                            // submitted task ends.
                            try {
                                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                            } catch (InterruptedException e) {
                                FepLog.logDebugThrowableWithMessage(e, "--> Service Call: Problem waiting for threads to finish.");
                                // The interrupt flag is restored, and the results are still
                                // recorded and stored with whatever the tasks completed.
                                Thread.currentThread().interrupt();
                            }

                            // Unless the wait was interrupted, verifyMember has finished here, so
                            // memberOk holds its final value.
                            if (memberOk && submitted) {
                                restResults.put("claimsRoster", "success");
                            } else {
                                restResults.put("claimsRoster", "fail");
                            }

                            long endTime = System.currentTimeMillis();
                            FepLog.logDebug("--> Service Call: All: " + (endTime - startTime) + " msec");
                        }
                    }
                }
            }
        }
        // Reached on every path except the two early returns above, which store the map
        // themselves.
        AppSession.setHeaders(restResults);
        return restResults;
    }

    @Override
    protected void onPostExecute(Map<String ,String> restResults) {
        FepLog.logDebug("In onPostExecute(): restResults: " + restResults);
        // The dialog is null for step-up tasks, hence the null check before dismissing.
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // instanceof is false for a null activity, so tasks started from a fragment skip the card
        // reload.
        if (activity instanceof MemberIdCardActivity) {
            ((MemberIdCardActivity) activity).reloadCard();
        }

        // With stepUp set only a debug line is logged; otherwise the fragment receives the user
        // name, which may be null.
        if (callback != null) {
            if (stepUp) {
                FepLog.logDebug("--> TODO: Show main screen from step up activity.");
            } else {
                callback.onTitleSet(userName);
            }
        }
        if (fragment != null) {
            // Not supported for fragment callers
            throw new NullPointerException();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        FepLog.logDebug("In onProgressUpdate(): Update value: " + values[0]);
    }

    @Override
    protected void onPreExecute () {
        FepLog.logDebug("In onPreExecute()");
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
}
