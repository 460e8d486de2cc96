/*
 * Shows the terms page in a WebView, with an agree switch that gates the Next button. Each time
 * onResume runs while the page is visible, it tracks the screen, reloads the terms URL from the
 * session's auth config, syncs Next with the switch and hides the activity header.
 * TermsWebViewClient toggles the loading bar through setLoading as pages start and finish. Next
 * asks the parent FinalStepsFragment to show the remember-device page.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.tnc;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import app.member.state.AppSession;
import app.base.InjectableActivity;
import app.base.PresenterFragment;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;

import java.util.Objects;

public class TermsAndConditionsFragment extends PresenterFragment<TermsAndConditionsPresenter>
    implements TermsAndConditionsView
{

    @BindView(R.id.wvTnC)
    WebView mBrowser;

    @BindView(R.id.pageLoadingProgress)
    ProgressBar mPageLoading;

    @BindView(R.id.swAgreeTnC)
    Switch mAgreeTnC;

    @BindView(R.id.btnNext)
    Button mNext;

    /**
     * Sets loading progress bar state.
     *
     * @param isLoading loading state
     */
    final void setLoading(boolean isLoading)
    {
        // The null check covers WebView callbacks that arrive after unbind has cleared the bound
        // views.
        if (mPageLoading != null) {
            mPageLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    public static TermsAndConditionsFragment newInstance()
    {
        return new TermsAndConditionsFragment();
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.nr_final_tnc_fragment;
    }

    /**
     * Next stays enabled only while the switch is on.
     */
    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked)
    {
        mNext.setEnabled(isChecked);
    }

    @OnClick
    public void gotoNext()
    {
        Bundle bundle = new Bundle();
        bundle.putString("source", "termsAcceptance");
        // The cast that follows requires a FinalStepsFragment parent.
        AnalyticsTracker.logEventWithParams("registerNextTapped", bundle);

        ((FinalStepsFragment)Objects.requireNonNull(getParentFragment())).showRememberDevice();

    }

    /**
     * Initializes and loads web view.
     */
    private void setupWebView()
    {
        // The bar starts hidden; TermsWebViewClient.onPageStarted shows it once loading begins.
        setLoading(false);
        mBrowser.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript plus wide-viewport overview mode let the loaded terms page run its scripts
        // and fit the screen width.
        mBrowser.getSettings().setJavaScriptEnabled(true);
        // The client keeps link navigation inside this WebView and drives the loading bar.
        mBrowser.setWebViewClient(new TermsWebViewClient(this));
        mBrowser.getSettings().setUseWideViewPort(true);
        mBrowser.getSettings().setLoadWithOverviewMode(true);
        final String url = AppSession.getAuthConfig().getTermsAndPrivacyUrl();
        mBrowser.loadUrl(url);
    }

    private void setupAgreeSwitch()
    {
        // The listener fires only on changes, so the starting state has to be set here.
        mNext.setEnabled(mAgreeTnC.isChecked());
        mAgreeTnC.setOnCheckedChangeListener((buttonView, isChecked) ->
            onAgreeChanged(buttonView, isChecked)
        );
    }

    /**
     * Handles content state of the fragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // When the page becomes visible and isResumed() holds, onResume runs again so this page's setup
        // happens.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Skips the setup for a page that is resumed but not visible to the user.
        if (!getUserVisibleHint() && isResumed()) {
            return;
        }

        AnalyticsTracker.setCurrentScreen(
            (InjectableActivity)getActivity(),
            "Registration Terms and Conditions Screen"
        );
        // Each pass reloads the page and syncs Next with the switch.
        setupWebView();
        setupAgreeSwitch();
        RegistrationActivity activity = (RegistrationActivity)Objects.requireNonNull(getActivity());
        // This page hides the activity header; the remember-device and congratulations pages show
        // it again.
        activity.setHeaderVisible(false);
    }
}
