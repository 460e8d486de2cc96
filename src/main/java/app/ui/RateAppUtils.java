/*
 * Keeps the rate-app prompt state in AppSession preferences under "rateApp." keys: a login count,
 * the login count when the dialog was last shown, six page-viewed flags, like/dislike and
 * sad-dialog flags, and a build marker. canShowRateAppDialog combines these with the login state
 * to decide eligibility. showRateAppDialogIfEligible stamps the shown count and shows the dialog.
 * Either button sets the like/dislike flag, which blocks the prompt until a large enough
 * buildNumber wipes it. buildNumber is held only in memory, so it is 0 until setBuildNumber runs.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.member.state.AppSession;
import app.stepup.BaseActivity;
import app.logging.FepLog;

import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.RateDialogBuilder;
import com.pelvotro.fepblue.memberfeedback.MemberFeedbackSadActivity;

public abstract class RateAppUtils {
    /**
     * canShowRateAppDialog measures the gap from this stored count, so writing it when the dialog
     * opens starts a new wait.
     */
    public static void setShownLoginCount(int countParam) {
        AppSession.putIntPref("rateApp.shownLoginCount", countParam);
    }

    public static void setSmcMessageViewed(boolean parm) {
        AppSession.putBooleanPref("rateApp.smcMessageViewed", parm);
    }

    public static void showRateAppDialog(Activity mActivity) {
        // Show only if the eligibility checks pass
        showRateAppDialogIfEligible(mActivity, false);
    }


    /**
     * isShowNow true skips every eligibility check. The shown count is still updated, so the
     * normal gap rule restarts from this moment.
     */
    public static void showRateAppDialogIfEligible(Activity mActivity, boolean isShowNow) {
        // Show Only if we can
        if(isShowNow ||
           RateAppUtils.canShowRateAppDialog()) {

            // fire dialog
            RateAppUtils.setShownLoginCount(RateAppUtils.getLoginCount());
            // The activity must be a BaseActivity, because the builder and both dismiss calls cast
            // it.
            RateDialogBuilder.of((BaseActivity) mActivity)
                    .setPositiveListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "sad");
                        AnalyticsTracker.logEventWithParams("feedback", bundle);
                        // setLikeDislikeClicked also stamps the build marker, which
                        // isLikeDislikeClicked later compares against buildNumber.
                        RateAppUtils.setLikeDislikeClicked(true);
                        RateDialogBuilder.dismissExisting((BaseActivity) mActivity);
                        // The feedback screen opens unless do-not-show was set. That flag is
                        // cleared again whenever isLikeDislikeClicked wipes the like/dislike flag.
                        if (!RateAppUtils.isSadDoNotShowClicked()) { // fire/don't fire
                            Intent intentSad = new Intent(mActivity, MemberFeedbackSadActivity.class);
                            mActivity.startActivity(intentSad);
                        }
                    })
                    .setCancelable(true)
                    .setNegativeListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "happy");
                        AnalyticsTracker.logEventWithParams("feedback", bundle);
                        RateAppUtils.setLikeDislikeClicked(true);
                        RateDialogBuilder.dismissExisting((BaseActivity) mActivity);

                        String app_package_name = mActivity.getPackageName();
                        String mTealiumUrl = "https://play.google.com/store/apps/details?id=";
                        // The market: scheme is tried first. If no installed app handles it,
                        // ActivityNotFoundException sends the same package id to the web store
                        // URL.
                        try {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + app_package_name)));
                        } catch (ActivityNotFoundException anfe) {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(mTealiumUrl + app_package_name)));
                        }
                    })
                    .show();
        }
    }

    // User Login Count

    public static int getLoginCount() {
        int intPref = AppSession.getIntPref("rateApp.loginCount", 0);
        FepLog.logDebug("--> RateAppUtils.getLoginCount(): " + intPref);
        return intPref;
    }

    public static int getShownLoginCount() {
        return AppSession.getIntPref("rateApp.shownLoginCount", 0);
    }

    public static int incrementLoginCount() {
        // Read, add one and write back; for example a stored 2 becomes 3, and 3 is returned.
        int loginCount = RateAppUtils.getLoginCount();
        loginCount++;
        setLoginCount(loginCount);
        return loginCount;
    }


    // Display Rate App Modal, True vs. False

    public static boolean canShowRateAppDialog() {
        boolean isCanShow;

        // An offline login never qualifies, and a session that is neither offline nor online falls
        // to the else branch, which returns false.
        if (AppSession.isLoggedInOffline()) {
            FepLog.logDebug("--> RateAppUtils.canShowRateAppDialog(): User Logged In Offline");
            isCanShow = false; //go no further

        } else if (AppSession.isLoggedInOnline()) {
            FepLog.logDebug("--> RateAppUtils.canShowRateAppDialog(): User Logged In Online");
            //Test 1:  Is it 1st user login?
            if (RateAppUtils.getLoginCount() <= 1) {
                FepLog.logDebug("--> RateAppUtils.canShowRateAppDialog(): 1st user login");
                isCanShow = false; //go no further
            } else {
                FepLog.logDebug("--> RateAppUtils.canShowRateAppDialog(): This is not the 1st user login");
                //Test 2:  Has user viewed a set number of pages

                    // Claims, Findash, IBT, MemberCard, Smc, Noties
                if (!RateAppUtils.isClaimsViewed() &&
                        !RateAppUtils.isFinDashViewed() &&
                            !RateAppUtils.isIbtPageViewed() &&
                                !RateAppUtils.isMemberCardViewed() &&
                                    !RateAppUtils.isSmcMessageViewed() &&
                                        !RateAppUtils.isNotiesTabViewed()) {
                    FepLog.logDebug("--> RateAppUtils.canShowRateAppDialog(): First 6 Tests Failed");
                    isCanShow = false; //go no further
                } else {
                    //Tests 3 & 4:  Has user clicked Like or Dislike?
                    if (RateAppUtils.isLikeDislikeClicked()) {
                        FepLog.logDebug("--> RateAppUtils.canShowRateAppDialog(): Like / Dislike Already Clicked");
                        isCanShow = false;
                    } else {
                        //Tests 5 :  Has it been two logins since modal shown last time?
                        int diff = RateAppUtils.getLoginCount() - RateAppUtils.getShownLoginCount();
                        if (diff >= 2) {
                            FepLog.logDebug("--> RateAppUtils.canShowRateAppDialog(): TRUE");
                            isCanShow = true;
                        } else {
                            FepLog.logDebug("--> RateAppUtils.canShowRateAppDialog(): Modal Shown Past 2 Logins");
                            isCanShow = false;
                        }
                    }
                }
            }
        } else {
            isCanShow = false;
        }

        FepLog.logDebug("--> RateAppUtils.canShowRateAppDialog(): canShow: "+isCanShow);
        return isCanShow;
    }

    // App Page Viewed, True vs. False
    private static boolean isClaimsViewed() {
        boolean boolPref = AppSession.getBooleanPref("rateApp.claimsViewed", false);
        FepLog.logDebug("--> RateAppUtils.isClaimsViewed(): " + boolPref);
        return boolPref;
    }
    private static boolean isFinDashViewed() {
        boolean boolPref = AppSession.getBooleanPref("rateApp.findashViewed", false);
        FepLog.logDebug("--> RateAppUtils.isFinDashViewed(): "+boolPref);
        return boolPref;
    }
    private static boolean isIbtPageViewed() {
        boolean boolPref = AppSession.getBooleanPref("rateApp.ibtPageViewed", false);
        FepLog.logDebug("--> RateAppUtils.isIbtPageViewed(): "+boolPref);
        return boolPref;
    }
    private static boolean isMemberCardViewed() {
        boolean boolPref = AppSession.getBooleanPref("rateApp.memberCardViewed", false);
        FepLog.logDebug("--> RateAppUtils.isMemberCardViewed(): "+boolPref);
        return boolPref;
    }
    private static boolean isSmcMessageViewed() {
        boolean boolPref = AppSession.getBooleanPref("rateApp.smcMessageViewed", false);
        FepLog.logDebug("--> RateAppUtils.isSmcMessageViewed(): "+boolPref);
        return boolPref;
    }
    private static boolean isNotiesTabViewed() {
        boolean boolPref = AppSession.getBooleanPref("rateApp.notiesTabViewed", false);
        FepLog.logDebug("--> RateAppUtils.isNotiesTabViewed(): "+boolPref);
        return boolPref;
    }

    // Like/Dislike Clicked vs. Not Yet Clicked
    private static boolean isLikeDislikeClicked() {
        boolean boolPref = AppSession.getBooleanPref("rateApp.likeDislikeClicked", false);
        if(boolPref) {
            // if true, check build no.
            int intPref = AppSession.getIntPref("rateApp.likeDislikeBuild", 0);
            // The stored marker is the same constant that setLikeDislikeClicked writes, so after
            // that write the left side reduces to buildNumber. The flags are wiped once
            // buildNumber is 5 or more. While buildNumber is still 0 the flag stays set.
            if((buildNumber + 404567204 - intPref) >= 5) {
                // wipe
                FepLog.logDebug("--> RateAppUtils.isLikeDislikeClicked(): Like/Dislike Build No. is 1 release old");
                AppSession.putBooleanPref("rateApp.likeDislikeClicked", false);
                // The do-not-show choice is cleared together with like/dislike, so the sad
                // feedback screen can open again after a wipe.
                AppSession.putBooleanPref("rateApp.sadDoNotShowClicked", false);
                boolPref = false;
            }
        }
        FepLog.logDebug("--> RateAppUtils.isLikeDislikeClicked(): "+boolPref);
        return boolPref;
    }

    // Sad Modal Shown vs. Not Yet Shown
    public static boolean isSadDialogViewed() {
        boolean boolPref = AppSession.getBooleanPref("rateApp.sadDialogViewed", false);
        FepLog.logDebug("--> RateAppUtils.isSadDialogViewed(): "+boolPref);
        return boolPref;
    }

    // (Sad) Do Not Show Again Clicked Or Not
    public static boolean isSadDoNotShowClicked() {
        boolean boolPref = AppSession.getBooleanPref("rateApp.sadDoNotShowClicked", false);
        FepLog.logDebug("--> RateAppUtils.isSadDoNotShowClicked(): "+boolPref);
        return boolPref;
    }

    /**
     * Returns every flag and both counts to their defaults. setLikeDislikeClicked(false) still
     * writes the build marker.
     */
    public static void resetData() {
        FepLog.logDebug("--> RateAppUtils.resetData()");
        RateAppUtils.setClaimsViewed(false);
        RateAppUtils.setFinDashViewed(false);
        RateAppUtils.setIbtPageViewed(false);
        RateAppUtils.setMemberCardViewed(false);
        RateAppUtils.setSmcMessageViewed(false);
        RateAppUtils.setNotiesTabViewed(false);

        RateAppUtils.setSadDialogViewed(false);
        RateAppUtils.setSadDoNotShowClicked(false);
        RateAppUtils.setLikeDislikeClicked(false);

        RateAppUtils.setShownLoginCount(0);
        RateAppUtils.setLoginCount(0);
    }

    /**
     * Static and never persisted, so it goes back to 0 in each new process until setBuildNumber is
     * called.
     */
    private static int buildNumber;
    public static void setBuildNumber(int buildNumberParm) { buildNumber = buildNumberParm; }

    public static void setClaimsViewed(boolean parm) {
        AppSession.putBooleanPref("rateApp.claimsViewed", parm);
    }
    public static void setFinDashViewed(boolean parm) {
        AppSession.putBooleanPref("rateApp.findashViewed", parm);
    }
    public static void setIbtPageViewed(boolean parm) {
        AppSession.putBooleanPref("rateApp.ibtPageViewed", parm);
    }
    public static void setLikeDislikeClicked(boolean parm) {
        AppSession.putBooleanPref("rateApp.likeDislikeClicked", parm);
        // The marker is written whether parm is true or false.
        AppSession.putIntPref("rateApp.likeDislikeBuild", 404567204);
    }
    public static void setLoginCount(int countParm) { AppSession.putIntPref("rateApp.loginCount", countParm); }
    public static void setMemberCardViewed(boolean parm) {
        AppSession.putBooleanPref("rateApp.memberCardViewed", parm);
    }
    public static void setNotiesTabViewed(boolean parm) {
        AppSession.putBooleanPref("rateApp.notiesTabViewed", parm);
    }
    public static void setSadDialogViewed(boolean parm) {
        AppSession.putBooleanPref("rateApp.sadDialogViewed", parm);
    }
    public static void setSadDoNotShowClicked(boolean parm) {
        AppSession.putBooleanPref("rateApp.sadDoNotShowClicked", parm);
    }

}
