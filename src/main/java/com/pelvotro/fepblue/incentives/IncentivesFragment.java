/*
 * Drives the wellness incentives screen: a list of incentive states, an optional program
 * call-to-action button, a reward balance card, an rpip not-started block and an error view with a
 * retry button. onViewCreated builds the list and adapter, then asks the presenter to display
 * data, which returns through showIncentives. onActivityCreated sets the other views' visibility
 * from static state in IncentivesManager and AppSession. Click handlers resolve call-to-action
 * links, prefixing the SSO base URL when a link is marked SSO. Find-a-doctor stores an encoded URL
 * in a field, starts a FragmentServiceTask tagged "findADoctor", and setTokenKeyWithArgs reads
 * that field back when it gets the same tag.
 */
package com.pelvotro.fepblue.incentives;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.PresenterFragment;
import app.ui.recycler.TokenCallback;
import rewards.incentives.model.UniversalMessageCta;
import rewards.incentives.model.IncentiveState;
import app.login.sync.AuthenticationTask;
import app.login.sync.FragmentServiceTask;
import app.sso.SsoLinkHandler;
import app.logging.FepLog;
import app.stepup.BaseActivity;
import app.ui.UiUtils;
import app.location.LocationHelper;
import app.member.state.AppSession;
import app.incentives.IncentivesManager;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class IncentivesFragment extends PresenterFragment<IncentivesPresenter> implements IncentivesView, TokenCallback {

    @BindView(R.id.IncentiveFailedService)
    LinearLayout incentiveErrorMsg;
    @BindView(R.id.incentive_layout_cta)
    LinearLayout incentiveBtnLayout;
    @BindView(R.id.reward_balance_view)
    LinearLayout rewardBalanceView;
    @BindView(R.id.rpip_initial)
    LinearLayout rpipInitial;
    @BindView(R.id.incentives_states_view)
    RecyclerView incentiveStateView;
    IncentivesAdapter incentivesAdapter;
    @BindView(R.id.reward_balance_total)
    TextView rewardBalanceTotal;
    /**
     * The second pattern is the one for negative numbers. For example, 1234.5 formats as
     * "1,234.50", -3 as "-3.00" and 0 as "0.00". The field is static, so every fragment shares the
     * one formatter.
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("#,##0.00;-#,##0.00");

    @BindView(R.id.incentive_cta)
    Button incentiveProgramCta;
    @BindView(R.id.btnTryAgain)
    Button tryAgainCTA;
    @BindView(R.id.incentive_header)
    TextView incentivesHeader;

    /**
     * Set on every newInstance call, so it holds only the most recently created fragment.
     * reloadIncentives reads it to decide whether to act.
     */
    private static IncentivesFragment instance;

    /**
     * Carries the URL-encoded find-a-doctor address from fetchFindADoctorUrl to
     * setTokenKeyWithArgs. The two calls happen at different times, so the value has to live in a
     * field.
     */
    private String encodedSearchTerm = "";

    public String getWellnessIncentiveTitle() {
        return getString(R.string.wellness_incentive_title);
    }

    /**
     * Casts the host to BaseActivity, so a different host activity would throw ClassCastException.
     * The bar is shown and titled only when the activity has a support action bar.
     */
    public void updateToolbar() {
        if (getActivity() != null) {
            androidx.appcompat.app.ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
                ((BaseActivity) getActivity()).setTitleText(getWellnessIncentiveTitle());
            }
        }
    }

    /**
     * The visibility check is made on the static instance, not on this object. Replacing the
     * container clears the back stack and adds a fresh fragment tagged "wellness_incentives", and
     * that new fragment becomes the static instance.
     */
    @Override
    public void reloadIncentives() {
        // Nothing happens if newInstance was never called or if that instance fails isVisible().
        if (instance != null && instance.isVisible()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                UiUtils.replaceFragmentClearingBackStack(
                        activity.getSupportFragmentManager(),
                        IncentivesFragment.newInstance(),
                        R.id.fragmentContainer,
                        "wellness_incentives");
            }
        }
    }

    /**
     * Eligibility is checked through IncentivesManager's global list, not through incentiveStates
     * itself. An empty incentiveStates list with non-null CTAs still reaches the else branch,
     * where the error message is shown. For example, two states and an empty CTA list send both
     * states to the adapter and leave the CTA button's text and listener as they were.
     */
    @Override
    public void showIncentives(List<IncentiveState> incentiveStates, List<UniversalMessageCta> programCtas) {
        // Check if we have the right data to show incentive states
        if (incentiveStates == null || IncentivesManager.getEligibleStates().isEmpty() || programCtas == null) {
            showEmptyState(true);
            incentiveProgramCta.setVisibility(View.GONE);
        } else {

            // Display incentive states if they exist
            if (!incentiveStates.isEmpty()) {
                incentivesAdapter.setIncentives(incentiveStates);
            } else {
                showEmptyState2(true);
                incentiveErrorMsg.setVisibility(View.VISIBLE);
                incentiveProgramCta.setVisibility(View.GONE);
            }

            // Display incentive cta if set
            if (!programCtas.isEmpty()) {
                setupProgramCta(programCtas);
            }
        }
    }

    /**
     * Only the first CTA supplies the text and the click target, so the list must be non-empty;
     * showIncentives checks this before calling. The lambda captures the list, and the click reads
     * it later.
     */
    private void setupProgramCta(List<UniversalMessageCta> programCtaInfos) {
        incentiveProgramCta.setText(programCtaInfos.get(0).getText());
        incentiveProgramCta.setOnClickListener((e)-> openProgramCta(programCtaInfos, e));
    }

    /**
     * For an SSO link, the SSO base URL and the prod path are joined directly, with no separator
     * added. For any other link, the prod path is loaded as it is.
     */
    private void openProgramCta(List<UniversalMessageCta> ctaInfos, View v) {
        presenter.logDashboardEvent(ctaInfos.get(0).getAnalyticParam());
        String ctaLink = ctaInfos.get(0).isSsoLink() ? AppSession.getAuthConfig().getSsoEnvUrl() + resolveCtaPath(ctaInfos.get(0)) : resolveCtaPath(ctaInfos.get(0));
        new SsoLinkHandler(getActivity()).loadUrl(ctaLink);
    }

    /**
     * Always uses getProdPath. onRpipHowWorks reads getPath instead.
     */
    private String resolveCtaPath(UniversalMessageCta ctaInfo) {
        return ctaInfo.getProdPath();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateToolbar();
        // Every optional view is reset to GONE first, so each later branch only has to turn views
        // on.
        incentiveErrorMsg.setVisibility(View.GONE);
        rewardBalanceView.setVisibility(View.GONE);
        rpipInitial.setVisibility(View.GONE);
        tryAgainCTA.setVisibility(View.GONE);
        if (IncentivesManager.getJourneyStatus() == null) {
            incentiveErrorMsg.setVisibility(View.VISIBLE);
            tryAgainCTA.setVisibility(View.VISIBLE);
            incentivesHeader.setVisibility(View.GONE);
            incentiveStateView.setVisibility(View.GONE);
            incentiveBtnLayout.setVisibility(View.GONE);
        }

        // This block runs after the journey-status block, so an empty member type hides the retry
        // button even when a null status had just shown it. A null member type skips the block.
        if (AppSession.refreshMemberType() != null && AppSession.refreshMemberType().isEmpty() ){
            incentiveErrorMsg.setVisibility(View.VISIBLE);
            tryAgainCTA.setVisibility(View.GONE);
            incentivesHeader.setVisibility(View.GONE);
            incentiveStateView.setVisibility(View.GONE);
            incentiveBtnLayout.setVisibility(View.GONE);
        }
        // The listener is attached whether or not the button is visible.
        tryAgainCTA.setOnClickListener((e)-> onTryAgainClicked(e));

        // Show Reward Balance Card
        double balance = IncentivesManager.getIncentiveBalance2();
        // All three conditions must hold: a journey status exists, it reports success, and
        // shouldShowRewardBalance accepts the balance.
        if (IncentivesManager.getJourneyStatus() != null && IncentivesManager.getJourneyStatus().isSuccessful() && shouldShowRewardBalance(balance)) {
            rewardBalanceView.setVisibility(View.VISIBLE);
            rewardBalanceTotal.setText(decimalFormat.format(balance));
        }

        // Show state if rpip not started
        if (IncentivesManager.getRapipState() != null && IncentivesManager.getRapipState().getId().contains("NOT_STARTED")) {
            IncentivesManager.getRapipState();
            rpipInitial.setVisibility(View.VISIBLE);
        }
        // update header according to group
        if ((AppSession.getCoreGroup().isIncentiveEligible() || AppSession.getCoreGroup().isRewardEligible()) && !"D".equalsIgnoreCase(AppSession.refreshMemberType())) {
            incentivesHeader.setText(getString(R.string.ways_to_earn));
        } else {
            incentivesHeader.setText(getString(R.string.wellness_program));
        }
    }

    /**
     * The analytics event is logged before authentication starts. The rebuild in onPostExecute
     * runs only if the fragment is still added once the task finishes.
     */
    private void onTryAgainClicked(View v) {
        presenter.logDashboardEvent("tryAgainTapped");
        new AuthenticationTask((BaseActivity) getActivity()) {
            @Override
            protected void onPostExecute(Map<String, String> restResults) {
                super.onPostExecute(restResults);
                // the screen is built again from what was loaded (reloadIncentives leaves a shown
                // tab as it is); one transaction would not rebuild it
                if (isAdded()) {
                    // commitNow runs synchronously, so the detach has fully taken effect before
                    // the attach transaction starts.
                    getParentFragmentManager().beginTransaction().detach(IncentivesFragment.this).commitNow();
                    getParentFragmentManager().beginTransaction().attach(IncentivesFragment.this).commitNow();
                }
            }
        }.execute(new String[0]);
    }


    /**
     * No ids are listed in the annotation. IncentivesFragment_ViewBinding attaches this handler to
     * card_activity_cta, and it uses the first reward CTA.
     */
    @OnClick
    public void onCardAcitivityClick(View v) {
        List<UniversalMessageCta> ctaInfos = IncentivesManager.getAllRewardCtas();
        presenter.logDashboardEvent(ctaInfos.get(0).getAnalyticParam());
        String ctaLink = ctaInfos.get(0).isSsoLink() ?
                AppSession.getAuthConfig().getSsoEnvUrl() + resolveCtaPath(ctaInfos.get(0)) : resolveCtaPath(ctaInfos.get(0));
        new SsoLinkHandler(getActivity()).loadUrl(ctaLink);
    }

    /**
     * Uses the second reward CTA, so getAllRewardCtas must return at least two entries, or get(1)
     * throws IndexOutOfBoundsException.
     */
    @OnClick
    public void onWaysToSpendClick(View v) {
        List<UniversalMessageCta> ctaInfos = IncentivesManager.getAllRewardCtas();
        presenter.logDashboardEvent(ctaInfos.get(1).getAnalyticParam());
        String ctaLink = ctaInfos.get(1).isSsoLink() ?
                AppSession.getAuthConfig().getSsoEnvUrl() + resolveCtaPath(ctaInfos.get(1)) : resolveCtaPath(ctaInfos.get(1));
        new SsoLinkHandler(getActivity()).loadUrl(ctaLink);
    }

    /**
     * Nothing happens unless requestLocationPermission returns true. Members on an overseas plan
     * choose the US or overseas directory from a bottom sheet; all other members go straight to
     * the domestic directory.
     */
    @OnClick
    public void onRpipFindDoctor() {
        if (LocationHelper.requestLocationPermission("home_find_provider", (BaseActivity) getActivity())) {
            if (AppSession.getProfileResponse().getData().getMemberProfile().getOverseasPlan()) {
                final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(getContext());
                LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view = layoutInflater.inflate(R.layout.bottomsheet_find_provider_link_cta, null);
                dialog.setContentView(view);
                dialog.show();
                // Each choice fetches its own URL, logs its event and dismisses the sheet. Cancel
                // only dismisses it.
                view.findViewById(R.id.tvUS).setOnClickListener((e -> onFindDoctorUsClicked(dialog, e)));
                view.findViewById(R.id.tvOVerseas).setOnClickListener((e -> onFindDoctorOverseasClicked(dialog, e)));
                view.findViewById(R.id.tvCancel).setOnClickListener((e -> dialog.dismiss()));
            } else {
                fetchFindADoctorUrl(AppSession.getAuthConfig().getFindADoctorUrl());
            }
        }
    }

    private void onFindDoctorUsClicked(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, View view) {
        fetchFindADoctorUrl(AppSession.getAuthConfig().getFindADoctorUrl());
        AnalyticsTracker.logEvent("findProviderView_findADoctordomestic");
        bottomSheetDialog.dismiss();
    }

    private void onFindDoctorOverseasClicked(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, View view) {
        fetchFindADoctorUrl(AppSession.getAuthConfig().getFindADoctorOverseasUrl());
        AnalyticsTracker.logEvent("findProviderView_findADoctor_overseas");
        bottomSheetDialog.dismiss();
    }

    /**
     * The loop does not break, so when several CTAs contain "SEE_HOW", the last one wins. If none
     * matches, ssoLink stays false and no SSO prefix is added. A null rpip state does nothing at
     * all.
     */
    @OnClick
    public void onRpipHowWorks() {
        String uriPath = "";
        boolean ssoLink = false;
        IncentiveState rpipState = IncentivesManager.getRapipState();
        if (rpipState != null) {
            for (UniversalMessageCta uniCta : rpipState.getCtas()) {
                if (uniCta.getId().contains("SEE_HOW")) {
                    uriPath = uniCta.getPath();
                    ssoLink = uniCta.isSsoLink();
                }
            }
            String url = Boolean.TRUE.equals(ssoLink) ? AppSession.getAuthConfig().getSsoEnvUrl() + uriPath : uriPath;

            new SsoLinkHandler(getActivity()).loadUrl(url);
        }
    }

    /**
     * The method returns true for standard, basic and focus plans when the member type is not "D",
     * but a focus plan also needs a positive balance. For example, focus with 0 gives false and
     * standard with 0 gives true. A NaN balance passes, because NaN <= 0 is false.
     */
    private boolean shouldShowRewardBalance(final double balance) {
        return (AppSession.isStandardOption() ||
                AppSession.isBasicOption() ||
                AppSession.isFocusOption())
                && (!"D".equalsIgnoreCase(AppSession.refreshMemberType()))
                && (!AppSession.isFocusOption() || !(balance<=0d));
    }

    /**
     * URLEncoder applies form encoding to the whole URL, so ':' and '/' become percent escapes and
     * spaces become '+'. This lets getBhaUrl embed it as a single value. Every JVM must support
     * UTF-8, so the catch only logs.
     */
    private void fetchFindADoctorUrl(final String findADoctorUrl) {
        try {
            encodedSearchTerm = URLEncoder.encode(findADoctorUrl, "UTF-8");
            new FragmentServiceTask(this, "findADoctor").execute();
        } catch (UnsupportedEncodingException e) {
            FepLog.logError("Problem getting Find a Doctor URL: " + e.getMessage());
        }
    }

    /**
     * The Bundle is empty, and each call replaces the static instance.
     */
    public static IncentivesFragment newInstance() {
        Bundle args = new Bundle();
        instance = new IncentivesFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_incentives;
    }

    @Override
    public void setFepTokenKey(String ssoToken) {
        // Passing null for urlType makes setTokenKeyWithArgs take its else branch, log, and return
        // without opening anything.
        setTokenKeyWithArgs(ssoToken, null);
    }

    @Override
    public void setTokenKeyWithArgs(String token, String... urlType) {
        String url = "";
        // Only the first urlType entry is read. When it is "findADoctor", the token and the stored
        // encodedSearchTerm build the URL.
        if (urlType != null && urlType.length > 0 && !TextUtils.isEmpty(urlType[0])) {
            if ("findADoctor".equals(urlType[0])) {
                url = AppSession.getAuthConfig().getBhaUrl(token, encodedSearchTerm);
                FepLog.logDebug("Find a Doctor SSO URL generated");
            }
        } else {
            FepLog.logDebug("RPIP Find Provider: Can't generate SSO URL!");
            return;
        }

        BaseActivity activity = (BaseActivity) getActivity();

        // The browser opens only for the LOGGED_IN_ONLINE state; any other state just logs.
        if ("LOGGED_IN_ONLINE".equals(AppSession.getUserState())) {
            activity.openUrlInBrowser(url, "ssoLink", activity);
        } else {
            FepLog.logDebug("RPIP Find Provider: Invalid state: Shouldn't be logged out and seeing 'FIND PROVIDER & COSTS' page");
        }
    }

    @Override
    public void setTokenKeyWithFlag(String token, boolean sso) {

    }

    /**
     * A new adapter is made each time the view is created, so a view rebuilt after retry starts
     * with an empty list until displayIncentives fills it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        incentiveStateView.setLayoutManager(layoutManager);
        incentiveStateView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        incentivesAdapter = new IncentivesAdapter(getActivity());
        incentiveStateView.setAdapter(incentivesAdapter);
        presenter.displayIncentives();

        // Refresh when more than a minute has passed and a token is present
        if (System.currentTimeMillis() - AppSession.getServerOffset() > 60000L && !TextUtils.isEmpty(AppSession.getToken())) {
            presenter.requestIncentives();
        }
    }

    @Override
    public void showEmptyState(boolean isWellnessIncentiveFailed) {
    }

    public void showEmptyState2(boolean isWellnessIncentiveFailed) {
    }


}
