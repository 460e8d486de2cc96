/*
 * Builds the More screen: help, legal, settings and social links, a rate button, and a
 * log-in/log-out button whose label and status text follow the session. setupViews wires every row
 * to the shared onClick dispatcher. It is rerun from onTitleSet, which logout calls so the screen
 * redraws in the logged-out state. Most rows either push a fragment into the activity's container,
 * open a URL in the host's browser, or launch an external app. The account row takes two steps:
 * the landing URL is encoded and stored and a token task runs, and setFepTokenKey later combines
 * the token with the stored URL into the address to open.
 */
package com.pelvotro.fepblue.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.stepup.BaseActivity;
import app.stepup.BaseFragment;
import app.member.state.AppSession;
import app.member.state.MessageState;
import app.member.state.RosterState;
import app.ui.recycler.TokenCallback;
import app.logging.FepLog;
import app.login.sync.FragmentServiceTask;
import app.ui.RateAppUtils;
import app.ui.TextSpans;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.communication.CommunicationManager;
import com.pelvotro.fepblue.faq.FaqEntryFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * More Fragment to List various items like aboutApp, tnc etc
 */
public class MoreFragment extends BaseFragment implements View.OnClickListener, TokenCallback {

    /**
     * Holds the same instance as this, set in onCreateView; openMyBlueAccount passes it to the
     * token task as the TokenCallback.
     */
    private MoreFragment self;
    /**
     * Written by openMyBlueAccount and read by setFepTokenKey; until the first account tap it
     * still holds its initial value.
     */
    private String encodedMyBlueUrl = "";

    private View rootView;
    private TextView statusTextView;
    private Button logoutButton;

    public static MoreFragment create() {
        return new MoreFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Sets the communication reload flag and rewires the screen so the status text and button
     * label reflect the current session; logout calls it with null.
     */
    @Override
    public void onTitleSet(String title) {
        super.onTitleSet(title);
        CommunicationManager.getInstance().setReloadRequired(true);
        setupViews();
    }

    @Override
    public String getScreenTitle() {
        return "More";
    }

    /**
     * rootView must be assigned before setupViews runs, because setupViews reads every view from
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        self = this;

        setupViews();
        return rootView;
    }

    /**
     * Each call replaces the earlier click listeners and re-reads session state, so it can run
     * again after login or logout.
     */
    private void setupViews() {
        statusTextView = rootView.findViewById(R.id.tvUserStatus);
        logoutButton = rootView.findViewById(R.id.btnLogout);

        rootView.findViewById(R.id.tvFaq).setOnClickListener(this);
        rootView.findViewById(R.id.tvTermsAndConditions).setOnClickListener(this);
        rootView.findViewById(R.id.tvAboutApp).setOnClickListener(this);
        rootView.findViewById(R.id.tvFingerPrintSignIn).setOnClickListener(this);
        rootView.findViewById(R.id.ivFacebook).setOnClickListener(this);
        rootView.findViewById(R.id.ivTwitter).setOnClickListener(this);
        rootView.findViewById(R.id.ivYoutube).setOnClickListener(this);
        rootView.findViewById(R.id.ivPinterest).setOnClickListener(this);
        rootView.findViewById(R.id.ivInstagram).setOnClickListener(this);
        rootView.findViewById(R.id.ivLinkedIn).setOnClickListener(this);
        rootView.findViewById(R.id.btnRateUs).setOnClickListener(this);
        rootView.findViewById(R.id.btnLogout).setOnClickListener(this);

        rootView.findViewById(R.id.tvMyBlueAccount).setOnClickListener(this);
        ((TextView)rootView.findViewById(R.id.tvMyBlueAccount)).setText(TextSpans.markRegisteredSymbols(getString(R.string.more_myblue_account)));
        rootView.findViewById(R.id.tvLearnMore).setOnClickListener(this);
        ((TextView)rootView.findViewById(R.id.tvLearnMore)).setText(TextSpans.markRegisteredSymbols(getString(R.string.more_learn_more)));
        rootView.findViewById(R.id.tvContactUs).setOnClickListener(this);

        // Visibility follows isLoggedInOnline, not isLoggedIn, so this row can be hidden while the
        // button still reads log out.
        rootView.findViewById(R.id.tvMyBlueAccount).setVisibility(AppSession.isLoggedInOnline() ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.vAccountDivider).setVisibility(AppSession.isLoggedInOnline() ? View.VISIBLE : View.GONE);

        updateLoginState();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Each of the fifteen ids wired in setupViews has its own case, and
        // any other id is ignored.
        switch (v.getId()) {
            case R.id.tvMyBlueAccount:
                openMyBlueAccount();
                break;
            case R.id.tvLearnMore:
                openLearnMore();
                break;
            case R.id.tvContactUs:
                openContactUs();
                break;
            case R.id.tvFaq:
                openFaq();
                break;

            case R.id.tvFingerPrintSignIn:
                openFingerprintSettings();
                break;

            case R.id.tvAboutApp:
                openAboutApp();
                break;

            case R.id.tvTermsAndConditions:
                openTermsAndConditions();
                break;

            case R.id.ivFacebook:
                openFacebook();
                break;

            case R.id.ivTwitter:
                openTwitter();
                break;

            case R.id.ivYoutube:
                openYouTube();
                break;

            case R.id.ivPinterest:
                openPinterest();
                break;

            case R.id.ivInstagram:
                openInstagram();
                break;

            case R.id.ivLinkedIn:
                openLinkedIn();
                break;

            case R.id.btnRateUs:
                rateApp();
                break;

            case R.id.btnLogout:
                // One button serves both actions: the session state at tap time decides which
                // runs, matching the label set by updateLoginState.
                if (AppSession.isLoggedIn()) {
                    logout();
                } else {
                    openLogin();
                }
                break;
        }
    }

    private void openMyBlueAccount() {
        AnalyticsTracker.logEvent("accessYourMyBlueAccountTapped");
        FepLog.logDebug("My Blue Account URL: " + getString(R.string.my_blue_landing_page));
        try {
            String myBlueEncode = URLEncoder.encode(
                getString(R.string.my_blue_landing_page),
                "UTF-8"
            );
            FepLog.logDebug("My Blue Account Encoded URL: " + myBlueEncode);
            encodedMyBlueUrl = myBlueEncode;
            // The encoded value is stored before the task starts, because setFepTokenKey reads the
            // field when the token arrives.
            new FragmentServiceTask(self).execute();
        } catch (UnsupportedEncodingException ex) {
            // On an encoding failure only an error is logged, and no token task starts.
            FepLog.logError("Unsupported Access MyBlue Account URL: " + ex.getMessage());
        }
    }

    private void openLearnMore() {
        AnalyticsTracker.logEvent("learnMoreTapped");
        // getActivity returns null once the fragment is detached, so the browser opens only while
        // an activity is attached.
        BaseActivity activity = (BaseActivity)getActivity();
        if (activity != null) {
            activity.showBrowser(getString(R.string.learn_more_link));
        }
    }

    private void openContactUs() {
        Bundle params = new Bundle();
        params.putString("param1", "tapped");
        AnalyticsTracker.logEventWithParams("contactUs", params);
        UiUtils.replaceFragmentIfAbsent(requireActivity().getSupportFragmentManager(), new ContactUsFragment(), R.id.fragmentContainer, "contact_us");
    }

    private void openLogin() {
        UiUtils.openLoginScreen(getActivity());
    }

    private void logout() {
        // Order matters: the pref and the cached message, session and roster data are cleared
        // before onTitleSet(null), so the redraw sees a logged-out session. The host must be a
        // MainScreenActivity, or the casts below throw ClassCastException.
        AppSession.putBooleanPref("showNormeTro", true);
        MessageState.clearInquiryResponse();
        AppSession.clearSession();
        RosterState.clearRosterResponse();
        onTitleSet(null);
        // the main screen drops the badge and the Incentives tab, as for a guest
        ((MainScreenActivity) requireActivity()).refreshMessageCount();
        ((MainScreenActivity) requireActivity()).hideIncentivesTab();
    }

    /**
     * Tries the installed app first. getPackageInfo throws NameNotFoundException when the package
     * is missing, which drops to the in-app browser with the web URL.
     */
    private void openSocialApp(String packageName, String appUrl, String appUrlWeb) {
        try {
            requireActivity().getPackageManager().getPackageInfo(packageName, 0);
            PackageManager manager = getActivity().getPackageManager();
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            List<ResolveInfo> list = manager.queryIntentActivities(
                appIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            );
            // The package exists but nothing handles the app URL, so the web URL goes out as an
            // external view intent rather than through showBrowser.
            if (list.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrlWeb));
                startActivity(intent);
            } else {
                startActivity(appIntent);
            }
        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException ex) {
            // An ActivityNotFoundException from either startActivity call also lands here, so both
            // caught exception types end in showBrowser with the web URL.
            if (ex.getMessage() != null) {
                FepLog.logError(ex.getMessage());
            }
            // Unable to launch application so let's process the web url
            BaseActivity activity = (BaseActivity)getActivity();
            if (activity != null) {
                activity.showBrowser(appUrlWeb);
            }
        }
    }

    private void openAboutApp() {
        Bundle params = new Bundle();
        params.putString("param1", "tapped");
        AnalyticsTracker.logEventWithParams("aboutThisApp", params);
        UiUtils.replaceFragmentIfAbsent(requireActivity().getSupportFragmentManager(), new AboutAppFragment(), R.id.fragmentContainer, "about_app");
    }

    private void openUrl(String url) {
        // Null or empty URLs are ignored, so an empty SSO URL from setFepTokenKey opens nothing.
        if (!TextUtils.isEmpty(url)) {
            BaseActivity activity = (BaseActivity)getActivity();
            if (activity != null) {
                activity.showBrowser(url);
            }
        }
    }

    /**
     * Each social handler logs a tapSocial event tagged with the platform name, then passes the
     * package name, app URL and web URL to openSocialApp.
     */
    private void openFacebook() {
        Bundle params = new Bundle();
        params.putString("platform", getString(R.string.sm_facebook));
        AnalyticsTracker.logEventWithParams("tapSocial", params);
        openSocialApp(
            getString(R.string.sm_facebook_package_name),
            getString(R.string.sm_facebook_app_url),
            getString(R.string.fep_facebook_url));
    }

    private void openFaq() {
        UiUtils.replaceFragmentIfAbsent(requireActivity().getSupportFragmentManager(), new FaqEntryFragment(), R.id.fragmentContainer, "faq");
    }

    private void openFingerprintSettings() {
        UiUtils.replaceFragmentIfAbsent(requireActivity().getSupportFragmentManager(), new FingerprintSettingsFragment(), R.id.fragmentContainer, "finger_print_settings");
    }

    private void openInstagram() {
        Bundle params = new Bundle();
        params.putString("platform", getString(R.string.sm_instagram));
        AnalyticsTracker.logEventWithParams("tapSocial", params);
        openSocialApp(
            getString(R.string.sm_instagram_package_name),
            getString(R.string.sm_instagram_app_url),
            getString(R.string.fep_instagram_url));
    }

    private void openLinkedIn() {
        Bundle params = new Bundle();
        params.putString("platform", getString(R.string.sm_linkedin));
        AnalyticsTracker.logEventWithParams("tapSocial", params);
        openSocialApp(
            getString(R.string.sm_linkedin_package_name),
            getString(R.string.sm_linkedin_app_url),
            getString(R.string.fep_linkedin_url));
    }

    private void openPinterest() {
        Bundle params = new Bundle();
        params.putString("platform", getString(R.string.sm_pinterest));
        AnalyticsTracker.logEventWithParams("tapSocial", params);
        openSocialApp(
            getString(R.string.sm_pinterest_package_name),
            getString(R.string.sm_pinterest_app_url),
            getString(R.string.fep_pinterest_url));
    }

    /**
     * Tries the store app through the market scheme first; if no activity handles that, it opens
     * the store's web page for the same package id.
     */
    private void rateApp() {
        final String appPackageName = "com.pelvotro.fepblue";
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        );
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Reads the terms URL from the session's auth config. It needs an attached BaseActivity host,
     * since requireActivity throws otherwise.
     */
    private void openTermsAndConditions() {
        ((BaseActivity)requireActivity()).showBrowser(AppSession.getAuthConfig().getTermsAndPrivacyUrl());
    }

    private void openTwitter() {
        Bundle params = new Bundle();
        params.putString("platform", getString(R.string.sm_twitter));
        AnalyticsTracker.logEventWithParams("tapSocial", params);
        openSocialApp(
            getString(R.string.sm_twitter_package_name),
            getString(R.string.sm_twitter_app_url),
            getString(R.string.fep_twitter_url));
    }

    private void openYouTube() {
        Bundle params = new Bundle();
        params.putString("platform", getString(R.string.sm_youtube));
        AnalyticsTracker.logEventWithParams("tapSocial", params);
        // The YouTube web URL is passed as both the app URL and the web fallback, so the
        // installed-app path and the browser path open the same address.
        openSocialApp(
            getString(R.string.sm_youtube_package_name),
            getString(R.string.fep_youtube_url),
            getString(R.string.fep_youtube_url));
    }

    /**
     * The null checks let this run even if either view is missing. Logged in shows the full name
     * and the log-out label; otherwise it shows the not-logged-in text and the log-in label.
     */
    private void updateLoginState() {
        if (AppSession.isLoggedIn()) {
            if (statusTextView != null) {
                statusTextView.setText(AppSession.getFullName());
            }
            if (logoutButton != null) {
                logoutButton.setText(getString(R.string.more_log_out));
            }
        } else {
            if (statusTextView != null) {
                statusTextView.setText(getString(R.string.more_not_logged_in));
            }
            if (logoutButton != null) {
                logoutButton.setText(getString(R.string.login_log_in));
            }
        }
    }

    /**
     * TokenCallback entry point. It combines the given token with encodedMyBlueUrl stored by
     * openMyBlueAccount through the auth config, then opens the result only if it is non-empty.
     */
    @Override
    public void setFepTokenKey(String tokenValue) {
        String ssoUrl = AppSession.getAuthConfig().getBhaUrl(
            tokenValue,
            encodedMyBlueUrl
        );
        openUrl(ssoUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; whether the dialog appears is decided inside RateAppUtils, whose
        // viewed flag BenefitsFragment.selectTab sets.
        RateAppUtils.showRateAppDialog(getActivity());
    }
}
