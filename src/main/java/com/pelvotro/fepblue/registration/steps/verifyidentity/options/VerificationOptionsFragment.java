/*
 * Shows up to three identity-verification choices: mailed PIN, claim number (EOB) and CSR PIN.
 * Each is a tappable frame that is visible only if its flag in the fragment arguments is true.
 * newInstance writes the flags, and onViewCreated logs the screen and applies them. A tap logs a
 * registerSelect event for that option, then asks the parent VerifyIdentityFragment to show it.
 * The fragment therefore needs arguments from newInstance and must sit inside a
 * VerifyIdentityFragment.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.options;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.stepup.BaseActivity;
import app.base.PresenterFragment;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;

import java.util.Objects;

/**
 * Options fragment displays different method the user can use to verify their identity.
 */
public class VerificationOptionsFragment extends PresenterFragment<VerificationOptionsPresenter> implements OptionsView {

    @BindView(R.id.btnMailedPin)
    FrameLayout btnMailedPin;

    @BindView(R.id.btnClaimNumber)
    FrameLayout btnEob;

    @BindView(R.id.btnCsrPin)
    FrameLayout btnCsrPin;

    /**
     * Keys must match those written in newInstance. If getArguments() is null, requireNonNull throws. A
     * missing key reads false, so that option is hidden with GONE.
     */
    private void updateButtonVisibility() {
        btnMailedPin.setVisibility(Objects.requireNonNull(getArguments()).getBoolean("isMailPinAllowed") ? View.VISIBLE : View.GONE);
        // Only the first read is null-checked, and it would already have thrown if the arguments
        // were missing.
        btnEob.setVisibility(getArguments().getBoolean("isEobAllowed") ? View.VISIBLE : View.GONE);
        btnCsrPin.setVisibility(getArguments().getBoolean("isCsrPinAllowed") ? View.VISIBLE : View.GONE);
    }

    /**
     * Parameter order matches the keys: mail PIN, EOB, CSR PIN. For example, newInstance(true,
     * false, true) shows the mailed PIN and CSR PIN frames and hides the claim-number frame.
     */
    public static VerificationOptionsFragment newInstance(boolean allowMaileddPin, boolean allowEOBPin, boolean allowCsrPin) {
        Bundle args = new Bundle();
        args.putBoolean("isMailPinAllowed", allowMaileddPin);
        args.putBoolean("isEobAllowed", allowEOBPin);
        args.putBoolean("isCsrPinAllowed", allowCsrPin);
        VerificationOptionsFragment fragment = new VerificationOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_verification_options;
    }

    /**
     * The three track methods differ only in the source value, which lets analytics split
     * registerSelect by option.
     */
    public void trackCsrPinSelected() {
        Bundle params = new Bundle();
        params.putString("source", "csrPin");
        AnalyticsTracker.logEventWithParams("registerSelect", params);
    }

    public void trackEobSelected() {
        Bundle params = new Bundle();
        params.putString("source", "eob");
        AnalyticsTracker.logEventWithParams("registerSelect", params);
    }

    public void trackMailPinSelected() {
        Bundle params = new Bundle();
        params.putString("source", "mailPin");
        AnalyticsTracker.logEventWithParams("registerSelect", params);
    }


    @OnClick({R.id.btnClaimNumber, R.id.btnMailedPin, R.id.btnCsrPin})
    public void optionSelected(View view) {
        // Each branch logs its selection before handing off. requireNonNull throws if getParentFragment() is
        // null, and the cast fails if it is not a VerifyIdentityFragment.
        switch(view.getId()) {
            case R.id.btnClaimNumber:{
                trackEobSelected();
                ((VerifyIdentityFragment) Objects.requireNonNull(getParentFragment())).showEob();
                break;
            }
            case R.id.btnMailedPin:{
                trackMailPinSelected();
                ((VerifyIdentityFragment) Objects.requireNonNull(getParentFragment())).showMailPin();
                break;
            }
            case R.id.btnCsrPin:{
                trackCsrPinSelected();
                ((VerifyIdentityFragment) Objects.requireNonNull(getParentFragment())).showCsr();
                break;
            }
            default:{
                // Reached only when a view whose id is not one of the three cases is passed in.
                throw new IllegalArgumentException("No Event Handler Provided for the view: " + view.getId());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs the screen, then applies the visibility flags. The cast requires the host activity
        // to be a BaseActivity.
        AnalyticsTracker.setCurrentScreen(((BaseActivity) getActivity()), "Registration Step Up Options Screen");
        updateButtonVisibility();
    }
}
