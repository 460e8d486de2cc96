package com.pelvotro.fepblue.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.stepup.BaseActivity;
import app.stepup.BaseFragment;
import app.balance.IncentiveBalanceResponse;
import app.contentsync.RemoteConfigUpdater;
import app.location.LocationHelper;
import app.logging.FepLog;
import app.login.sync.AlertsReadTask;
import app.login.sync.AuthenticationTask;
import app.login.sync.FragmentServiceTask;
import app.member.state.AppSession;
import app.member.state.MessageState;
import app.ui.DeepLinkHandler;
import app.ui.RateAppUtils;
import core.mobile.app.ui.StringFormatter;
import app.ui.TextSpans;
import app.ui.UiUtils;
import app.ui.recycler.TokenCallback;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.MemberIdCardActivity;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.ProductTourPresenter;
import com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Home dashboard. The layout depends on login state, pre-effective status and per-service failure
 * flags in the session headers. Both the swipe-hint poll and the member card and claims taps go
 * through the shared handler.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, TokenCallback {
    DashboardPagerAdapter dashboardAdapter;

    ViewPager dashboardPager;

    Handler handler;

    int lastPageIndex = 0;

    int lastCount = 0;

    private View rootView;

    private FrameLayout communicationsLayout;

    private TextView communicationsLabel, communicationsCountView, preEffectiveInfo;

    private ImageView communicationsIcon;

    private LinearLayout memberCardLayout, claimsLayout, nurseLineLayout, virtualDoctorLayout;

    private ImageView memberCardIcon, claimsIcon, nurseLineIcon, virtualDoctorIcon;

    private TextView memberCardLabel, claimsLabel, nurseLineLabel, virtualDoctorLabel;

    private String encodedUrl = "";

    private final Runnable pollRunnable = new DatePollTask(this);
    /** Shows the product tour a second after Home appears, unless Home was left before. */
    private final Handler productTourHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts at most one delayed run of pollRunnable, 1500 ms out, per call. It does nothing once
     * handler has been cleared by cancelRefresh, until onCreate builds a new one.
     */
    private void schedulePoll() {
        // Don't run the poll task if...
        if (AppSession.isNeverShowSwipeHint() ||
                // swipe hint is not showing in the current session
                !AppSession.isShowSwipeHintCurrentSession() ||
                AppSession.isReady() ||
                // handler has been canceled already
                handler == null ||
                isInvalidResponse(AppSession.getIncentiveBalance())
        ) {
            return;
        }
        // onPause removes this callback through cancelRefresh, so a paused fragment leaves no poll
        // pending.
        handler.postDelayed(pollRunnable, 1500);
    }

    private void bindViews(View rootView) {
        communicationsLayout = rootView.findViewById(R.id.ll_with_communications);
        memberCardLayout = rootView.findViewById(R.id.ll_member_card);
        nurseLineLayout = rootView.findViewById(R.id.ll_nurse_line);

        communicationsCountView = rootView.findViewById(R.id.tvCommunicationCounts);
        nurseLineIcon = rootView.findViewById(R.id.ivNurseLine);
        nurseLineLabel = rootView.findViewById(R.id.tv_call_nurseline);

        communicationsIcon = rootView.findViewById(R.id.iv_communications);
        communicationsLabel = rootView.findViewById(R.id.tv_communications);

        memberCardIcon = rootView.findViewById(R.id.iv_member_card);
        memberCardLabel = rootView.findViewById(R.id.tv_member_card);

        claimsLayout = rootView.findViewById(R.id.ll_claims);
        claimsIcon = rootView.findViewById(R.id.ivClaims);
        claimsLabel = rootView.findViewById(R.id.tv_claims);

        // show urgent care card only when remote config disables teladoc
        LinearLayout urgentCareLayout = rootView.findViewById(R.id.ll_urgent_care);
        // Urgent care and virtual doctor are mutually exclusive; exactly one of the two cards is
        // visible, chosen by the same remote flag.
        urgentCareLayout.setVisibility(RemoteConfigUpdater.isTeladocDisabled() ? View.VISIBLE : View.GONE);
        virtualDoctorLayout = rootView.findViewById(R.id.ll_virtual_doctor);
        virtualDoctorLayout.setVisibility(RemoteConfigUpdater.isTeladocDisabled() ? View.GONE : View.VISIBLE);
        virtualDoctorLabel = rootView.findViewById(R.id.tvVirtualDoctor);
        virtualDoctorIcon = rootView.findViewById(R.id.ivVirtualDoctor);
    }

    /**
     * Runs from onViewCreated and again from onTitleSet when no pager exists yet. It rebinds every
     * view reference, so the fields always point into the current root view.
     */
    private void setupDashboard(View rootView) {
        bindViews(rootView);

        LinearLayout loginSignupLayout = rootView.findViewById(R.id.ll_home_dashboard_logged_out);
        LinearLayout loggedInDashboard = rootView.findViewById(R.id.llLoggedInDashboard);
        LinearLayout dashboardServiceFailed = rootView.findViewById(R.id.llDashboardServiceFailed);
        LinearLayout loggedInDashboardServiceSuccess = rootView.findViewById(R.id.llLoggedInNoError);
        RelativeLayout preEffectiveLayout = rootView.findViewById(R.id.llDashboardPreEffective);

        if (AppSession.isLoggedIn()) {
            TextView tvWelcomeUser = rootView.findViewById(R.id.tv_welcome_user);
            // Welcome, <first name>
            String welcomeMessage = String.format(Locale.US,
                    getString(R.string.db_welcome_msg), StringFormatter.capitalize(AppSession.getFirstName2().toLowerCase()));
            tvWelcomeUser.setText(welcomeMessage);

            Map<String, String> headers = AppSession.getHeaders();
            String memberCardServiceState = headers.get("memberCard");
            String memberBenefitsServiceState = headers.get("memberBenefits");
            String incentiveBalanceServiceState = headers.get("incentiveBalance");

            // The failed dashboard needs both memberBenefits and incentiveBalance to be "fail". A
            // missing header, or only one of them failing, counts as not failed.
            boolean serviceFailed = !TextUtils.isEmpty(memberBenefitsServiceState) &&  Objects.equals(memberBenefitsServiceState, "fail");
            serviceFailed = serviceFailed && !TextUtils.isEmpty(incentiveBalanceServiceState) &&  Objects.equals(incentiveBalanceServiceState, "fail");

            // Pre-effective members never see the failed layout, even when both services failed;
            // they fall through to the pre-effective branch below.
            if (serviceFailed && !AppSession.isPreEffective()) {
                dashboardServiceFailed.setVisibility(View.VISIBLE);
                TextView tvLastUpdated = rootView.findViewById(R.id.tvLastUpdated);
                tvLastUpdated.setVisibility(View.GONE);
                loggedInDashboardServiceSuccess.setVisibility(View.GONE);
                loginSignupLayout.setVisibility(View.GONE);
                preEffectiveLayout.setVisibility(View.GONE);
                // the member card service failed as well
                if (memberCardServiceState != null && memberCardServiceState.equals("fail")) {
                    memberCardLayout.setEnabled(false);
                    memberCardIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.darkGray));
                    memberCardLabel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.darkGray));
                }
            } else {
                loginSignupLayout.setVisibility(View.GONE);
                dashboardServiceFailed.setVisibility(View.GONE);
                loggedInDashboardServiceSuccess.setVisibility(View.GONE);
                preEffectiveLayout.setVisibility(View.GONE);

                TextView tvLastUpdated = rootView.findViewById(R.id.tvLastUpdated);
                tvLastUpdated.setText(String.format(Locale.US, getString(R.string.db_updated_msg), AppSession.getLastUpdateText(getActivity())));

                // Pre-effective takes the place of the pager. The pager is never set up here, so
                // dashboardPager stays null and onTitleSet rebuilds instead of refreshing.
                if (AppSession.isPreEffective()) {
                    preEffectiveLayout.setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.tvLastUpdated).setVisibility(View.GONE);
                    preEffectiveInfo = rootView.findViewById(R.id.tvPreEffectiveInfo);
                    setPreEffectiveText();
                    disableUnavailableSections();
                } else {
                    loggedInDashboardServiceSuccess.setVisibility(View.VISIBLE);
                    setupPager(rootView);
                    rootView.findViewById(R.id.tvLastUpdated).setVisibility(View.VISIBLE);
                }
            }
            // Runs for every logged-in branch, including the failed one.
            updateCommunicationCount();
        } else {
            loggedInDashboard.setVisibility(View.GONE);
            loginSignupLayout.setVisibility(View.VISIBLE);
            dashboardServiceFailed.setVisibility(View.GONE);

            // user is logged out, therefore disable the member-only sections
            disableCommunications();
            disableMemberCard();
            disableNurseLine();
            disableClaims();
        }

        // Listeners are attached to every link, including disabled ones. setEnabled(false) is what
        // keeps a disabled layout from reporting taps.
        setClickListeners(rootView);
    }

    private void disableClaims() {
        claimsLayout.setEnabled(false);
        claimsIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.darkGray));
        claimsLabel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.darkGray));
    }

    private void disableCommunications() {
        communicationsCountView.setVisibility(View.INVISIBLE);
        communicationsLayout.setEnabled(false);
        communicationsLabel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.darkGray));
        communicationsIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.darkGray));
    }

    // disable sections which are not accessible for pre-effective users
    private void disableUnavailableSections(){
        disableNurseLine();
        disableClaims();
        disableVirtualDoctor();
    }

    private void disableMemberCard() {
        memberCardLayout.setEnabled(false);
        memberCardIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.darkGray));
        memberCardLabel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.darkGray));
    }

    private void disableNurseLine() {
        nurseLineLayout.setEnabled(false);
        nurseLineIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.darkGray));
        nurseLineLabel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.darkGray));
    }

    private void disableVirtualDoctor() {
        virtualDoctorLayout.setEnabled(false);
        virtualDoctorIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.darkGray));
        virtualDoctorLabel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.darkGray));
    }

    /**
     * Returns early when the location permission check returns false, without logging a second
     * tap.
     */
    private void openFindProvider() {
        logQuickLinkTap("findAProvider");
        //To check project runtime location permission
        if (!LocationHelper.requestLocationPermission(
                "home_find_provider", (BaseActivity) getActivity())) {
            return;
        }

        // Only members logged in and online get the SSO flow. Anyone else gets the public search
        // URL filled with the session zip code.
        if ("LOGGED_IN_ONLINE".equals(AppSession.getUserState())) {
          // Overseas-plan members choose between the domestic and the overseas link in a bottom
          // sheet. Each choice starts the same SSO request with a different callback URL and
          // dismisses the sheet.
          if (AppSession.getProfileResponse().getData().getMemberProfile().getOverseasPlan()) {
            BottomSheetDialog bottomSheet = new BottomSheetDialog(requireContext());
            View inflateView = ((LayoutInflater) requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottomsheet_find_provider_link_cta, null);
            bottomSheet.setContentView(inflateView);
            bottomSheet.show();
            inflateView.findViewById(R.id.tvUS).setOnClickListener(
                view -> onDomesticFindProviderClick(bottomSheet, view)
            );
            inflateView.findViewById(R.id.tvOVerseas).setOnClickListener(
                view -> onOverseasFindProviderClick(bottomSheet, view)
            );
            inflateView.findViewById(R.id.tvCancel).setOnClickListener(view -> bottomSheet.dismiss());
          } else {
            requestFindADoctorUrl(AppSession.getAuthConfig().getFindADoctorUrl());
          }
        } else {
            String findProviderUrl = String.format(getString(
                    R.string.url_find_provider), AppSession.getZipCode());
            ((BaseActivity) requireActivity()).openUrlInBrowser(
                    findProviderUrl, "findProvider", (BaseActivity) getActivity());
        }
    }

    private void openUrgentCare() {
        Bundle params = new Bundle();
        params.putString("source", "home");
        AnalyticsTracker.logEventWithParams("urgentCareView", params);

        //To check project runtime location permission
        if (!LocationHelper.requestLocationPermission(
                "home_find_urgent_care", (BaseActivity) getActivity())) {
            return;
        }

        String findUrgentCareUrl = String.format(
                getString(R.string.url_find_urgent_care), AppSession.getZipCode());
        ((BaseActivity) requireActivity()).openUrlInBrowser(
                findUrgentCareUrl, "urgentCare", (BaseActivity) getActivity());
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private void openCommunications() {
        logQuickLinkTap("communications");

        new AlertsReadTask((MainScreenActivity) requireActivity()).execute();
    }

    /**
     * Stores the callback URL encoded so setTokenKeyWithArgs can put it into the SSO URL.
     * encodedUrl must be set before the task's token callback arrives. The "findADoctor" tag is
     * the only value setTokenKeyWithArgs builds a URL for.
     */
    private void requestFindADoctorUrl(String callbackUrl) {
        try {
            encodedUrl = URLEncoder.encode(callbackUrl, "UTF-8");
            new FragmentServiceTask(this, "findADoctor").execute();
        } catch (UnsupportedEncodingException ex) {
            FepLog.logError("Problem getting Find a Doctor URL: " + ex.getMessage());
        }
    }

    /**
     * Valid only when all three hold: a response exists, the code is 200 and the status is
     * "success". A null status counts as invalid.
     */
    private boolean isInvalidResponse(IncentiveBalanceResponse response) {
        return response == null || response.getResponseCode() != 200 || !"success".equals(response.getStatus());
    }

    private void setupPager(View rootView) {
        dashboardAdapter = new DashboardPagerAdapter(getChildFragmentManager(), 1);
        dashboardPager = rootView.findViewById(R.id.dashboardPager);
        dashboardPager.setAdapter(dashboardAdapter);
    }

    private void onDomesticFindProviderClick(BottomSheetDialog bottomSheet, View view) {
        requestFindADoctorUrl(AppSession.getAuthConfig().getFindADoctorUrl());
        AnalyticsTracker.logEvent("findProviderView_home_domestic");
        bottomSheet.dismiss();
    }

    private void onOverseasFindProviderClick(BottomSheetDialog bottomSheet, View view) {
        requestFindADoctorUrl(AppSession.getAuthConfig().getFindADoctorOverseasUrl());
        AnalyticsTracker.logEvent("findProviderView_home_overseas");
        bottomSheet.dismiss();
    }

    /**
     * Called again after a retry. An existing pager is refreshed in place; otherwise the whole
     * dashboard is rebuilt from rootView. requireNonNull throws if the pager has no adapter.
     */
    @Override
    public void onTitleSet(String title) {
        super.onTitleSet(title);
        FepLog.logDebug("Reloading UI after retry.");

        // refresh the existing pager in place; otherwise rebuild the whole dashboard
        if (title != null && dashboardPager != null) {
            Objects.requireNonNull(dashboardPager.getAdapter()).notifyDataSetChanged();
            FepLog.logDebug("Reloading UI after retry.");
            return;
        }
        setupDashboard(rootView);
    }

    private void showProductTour() {
        ProductTourPresenter.of(getActivity()).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    /**
     * Stops any pending poll. The session's swipe-hint flag becomes the inverse of
     * AppSession.isReady(). The handler is dropped only while that flag is still true, which makes
     * schedulePoll a no-op for the rest of this fragment's life.
     */
    private void cancelRefresh() {
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
            AppSession.setShowSwipeHintCurrentSession(!AppSession.isReady());
            if (AppSession.isShowSwipeHintCurrentSession()) {
                handler = null;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnalyticsTracker.setCurrentScreen((BaseActivity) getActivity(), "Home Screen");
        rootView = view;
        setupDashboard(view);

        // A saved notification deep link takes precedence over the product tour. Only one of the
        // two runs per view creation.
        String savedDeepLink = AppSession.getStringPref("Notifications.deepLink", "");

        if (!TextUtils.isEmpty(savedDeepLink)) {
            DeepLinkHandler.handleNotificationTap(savedDeepLink, getActivity());
        } else if (AppSession.getBooleanPref("showNormeTro", false) && AppSession.isLoggedIn()) {
            // show the product tour after a short delay
            productTourHandler.postDelayed(this::showProductTour, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The poll check and the unread count are both recomputed on every resume, not only on
        // first display.
        schedulePoll();
        updateCommunicationCount();

        RemoteConfigUpdater.checkAllContent(getActivity());
        RateAppUtils.showRateAppDialog(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelRefresh();
        productTourHandler.removeCallbacksAndMessages(null);
    }

    private void logQuickLinkTap(String param1) {
        Bundle parameters = new Bundle();
        parameters.putString("param1", param1);
        AnalyticsTracker.logEventWithParams("quickLinkTap", parameters);
    }

    private void setPreEffectiveText() {
        preEffectiveInfo.setText(TextSpans.getPreEffectiveInfo2(getContext()));
    }

    private void setClickListeners(View rootView) {
        rootView.findViewById(R.id.btn_try_again).setOnClickListener(this);
        rootView.findViewById(R.id.btn_login).setOnClickListener(this);
        rootView.findViewById(R.id.ll_with_communications).setOnClickListener(this);
        rootView.findViewById(R.id.ll_member_card).setOnClickListener(this);
        rootView.findViewById(R.id.ll_nurse_line).setOnClickListener(this);
        rootView.findViewById(R.id.ll_virtual_doctor).setOnClickListener(this);
        rootView.findViewById(R.id.ll_find_provider).setOnClickListener(this);
        rootView.findViewById(R.id.ll_claims).setOnClickListener(this);
        rootView.findViewById(R.id.ll_urgent_care).setOnClickListener(this);
    }

    /**
     * This event handler method is used to handle events of all available views
     * inside current fragment.
     *
     * @param view instance of {@link View}
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                UiUtils.openLoginScreen(getActivity());
                break;
            case R.id.btn_try_again:
                Bundle params = new Bundle();
                params.putString("source", "homeGeneral");
                AnalyticsTracker.logEventWithParams("tryAgainTapped", params);
                new AuthenticationTask(this).execute();
                break;
            case R.id.ll_with_communications:
                openCommunications();
                break;
            case R.id.ll_member_card:
                openMemberIdCard();
                // Leaving for the member card or claims also cancels the poll. Other links leave
                // it running until onPause.
                cancelRefresh();
                break;
            case R.id.ll_nurse_line:
                callNurseLine();
                break;
            case R.id.ll_virtual_doctor:
                openVirtualDoctor();
                break;
            case R.id.ll_find_provider:
                openFindProvider();
                break;
            case R.id.ll_claims:
                showClaims();
                cancelRefresh();
                break;
            case R.id.ll_urgent_care:
                openUrgentCare();
                break;
        }
    }

    private void openMemberIdCard() {
        logQuickLinkTap("memberIdCard");

        Intent memberIdCardActivity = new Intent(requireActivity(), MemberIdCardActivity.class);
        startActivity(memberIdCardActivity);
        RateAppUtils.setMemberCardViewed(true);
    }

    private void openVirtualDoctor() {
        logQuickLinkTap("virtualDoctor");

        // Moves the bottom navigation to the get-care tab before swapping in the fragment. The
        // static bottomNavigationView must already exist. The tag keeps an existing
        // "virtual_doctor" fragment from being replaced again.
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_get_care);
        UiUtils.replaceFragmentIfAbsent(requireActivity().getSupportFragmentManager(),
           new VirtualDoctorFragment(), R.id.fragmentContainer, "virtual_doctor");
    }

    private void showClaims() {
        logQuickLinkTap("claims");

        Bundle bundle = new Bundle();
        bundle.putBoolean("from_home", true);

        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_benefits);

        // Both destinations share the same bundle with "from_home" set. Logged-out users
        // additionally get "notLoggedIn".
        if (AppSession.isLoggedIn()) {
            UiUtils.replaceFragmentIfAbsent(requireActivity().getSupportFragmentManager(),
                    ClaimsFragment.newInstance(bundle), R.id.fragmentContainer, "claims");
            RateAppUtils.setClaimsViewed(true);
        } else {
            bundle.putBoolean("notLoggedIn", true);
            UiUtils.replaceFragmentIfAbsent(requireActivity().getSupportFragmentManager(),
                    MyPlanLoggedOutFragment.newInstance(bundle), R.id.fragmentContainer, "my_plan_logged_out");
        }
    }

    /**
     * Token call-back method, called when the token key has been obtained.
     *
     * @param encryptToken token for the server.
     */
    @Override
    public void setFepTokenKey(String encryptToken) {
        // Passes a single null extra. setTokenKeyWithArgs treats an empty first extra as unusable,
        // so this path only logs and returns.
        this.setTokenKeyWithArgs(encryptToken, (String) null);
    }

    /**
     * Token call-back method, called when the token key has been obtained.
     *
     * @param encryptToken token for the server.
     */
    @Override
    public void setTokenKeyWithArgs(String encryptToken, String... extraParam) {
        String ssoUrl;
        // Requires a non-empty first extra. Any tag other than "findADoctor" leaves ssoUrl empty,
        // and that empty URL is still handed to openUrlInBrowser for online members.
        if (extraParam == null || extraParam.length <= 0 || TextUtils.isEmpty(extraParam[0])) {
            FepLog.logDebug("Find Provider: Can't generate SSO URL!");
            return;
        }
        if ("findADoctor".equals(extraParam[0])) {
            ssoUrl = AppSession.getAuthConfig().getBhaUrl(encryptToken, encodedUrl);
            FepLog.logDebug("Find a Doctor SSO URL: " + ssoUrl);
        } else {
            ssoUrl = "";
        }

        BaseActivity baseActivity = (BaseActivity) getActivity();

        if ("LOGGED_IN_ONLINE".equals(AppSession.getUserState())) {
            ((BaseActivity) baseActivity).openUrlInBrowser(ssoUrl, "ssoLink", baseActivity);
        } else {
            FepLog.logDebug("Find Provider: Invalid state: Shouldn't be logged out and seeing 'FIND PROVIDER & COSTS' page");
        }
    }

    /**
     * Counts above 99 are capped: 150 unread shows "99+", 7 shows "7". Zero or a negative count
     * hides the badge. The visible branch only sets text and leaves visibility as it was.
     */
    public void updateCommunicationCount() {
        long unreadAlerts = MessageState.getTotalUnreadCount();
        if (unreadAlerts > 0) {
            communicationsCountView.setText(unreadAlerts > 99 ? "99+" : String.valueOf(unreadAlerts));
        } else {
            communicationsCountView.setVisibility(View.INVISIBLE);
        }
    }
}
