/*
 * Shows the virtual-doctor screen, with actions to dial a phone number, launch an external app or
 * its store page, open a website through a single-sign-on URL, and open two detail pages. Each
 * click first records an analytics event through the presenter. After the view is created, the
 * presenter checks which detail sections have entries in AppSession and calls back
 * setContentVisibility. The message text also gets a span on its last character. The website path
 * stores an encoded address in teladocUrl and starts a FragmentServiceTask, and setFepTokenKey
 * turns a token into the URL to open.
 */
package com.pelvotro.fepblue.getcare.virtualdoctor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Setter;
import butterknife.ViewCollections;

import app.stepup.BaseActivity;
import app.base.InjectableActivity;
import app.base.PresenterFragment;
import app.login.sync.FragmentServiceTask;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.ui.UiUtils;
import app.ui.recycler.TokenCallback;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.BaselineAdjustSpan;
import com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

public class VirtualDoctorFragment extends PresenterFragment<VirtualDoctorPresenter> implements VirtualDoctorView, TokenCallback {

    /**
     * Encoded website address. visitTeladocWebsite writes it before starting the task, and
     * setFepTokenKey reads it.
     */
    private String teladocUrl = "";

    /**
     * Setter for ViewCollections.set that applies an int visibility (View.VISIBLE or View.GONE
     * here) to one view. The index argument is ignored.
     */
    private static final Setter<View, Integer> visibilitySetter = (v, value, index) -> {
        v.setVisibility(value);
    };

    /**
     * Container for the detail-section buttons and separators. It is hidden as a whole when
     * neither section has entries.
     */
    @BindView(R.id.llTeladocServiceContent) protected LinearLayout llTeladocServiceContent;
    @BindView(R.id.virtualDoctorMessage) protected TextView tvVirtualDoctorMessage;

    /**
     * setContentVisibility changes the top and center separators, but leaves vrSeparatorBottom at
     * its layout visibility.
     */
    @BindView(R.id.vrSeparatorTop) protected View vrSeparatorTop;
    @BindView(R.id.vrSeparatorCenter) protected View vrSeparatorCenter;
    @BindView(R.id.vrSeparatorBottom) protected View vrSeparatorBottom;

    @BindView(R.id.btnSecureAndConfidential) protected TextView btnSecureAndConfidential;
    @BindView(R.id.btnCareForConditions) protected TextView btnCareForConditions;

    /**
     * Applies BaselineAdjustSpan(0.7f) to the final character only. The string must be non-empty:
     * for "" the range would be -1 to 0, and setSpan throws.
     */
    private void applyMessageStyle() {
        SpannableString ss = new SpannableString(getString(R.string.teladoc_message));
        ss.setSpan(new BaselineAdjustSpan(0.7f), ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVirtualDoctorMessage.setText(ss);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_virtual_doctor;
    }

    /**
     * Shows the action bar and titles it with getScreenTitle(), which requires a BaseActivity
     * host. It is called from onResume, so the title is set again each time this fragment resumes.
     */
    public void refreshToolbarTitle() {
        if (getActivity() != null) {
            ActionBar actionBar = ((BaseActivity)getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
                ((BaseActivity)getActivity()).setTitleText(getScreenTitle());
            }
        }
    }

    /**
     * Hides the whole service block when neither section has content, otherwise shows only the sections that have content.
     */
    @Override
    public void setContentVisibility(boolean careConditionsVisible, boolean securityVisible) {
        // Neither section has entries, so the whole container is hidden.
        if (!careConditionsVisible && !securityVisible) {
            ViewCollections.set(llTeladocServiceContent, visibilitySetter, View.GONE);
        } else {
            // Both sections are present, so only the container is made visible. The separators and
            // buttons keep whatever visibility they already have.
            if (careConditionsVisible && securityVisible) {
                ViewCollections.set(llTeladocServiceContent, visibilitySetter, View.VISIBLE);
            } else {
                // Exactly one section is present. Example: care true and security false give
                // vrSeparatorTop GONE, vrSeparatorCenter VISIBLE, btnCareForConditions VISIBLE and
                // btnSecureAndConfidential GONE. The container's own visibility is not touched.
                ViewCollections.set(vrSeparatorTop, visibilitySetter, securityVisible ? View.VISIBLE : View.GONE);
                ViewCollections.set(vrSeparatorCenter, visibilitySetter, careConditionsVisible ?  View.VISIBLE : View.GONE);

                ViewCollections.set(btnCareForConditions, visibilitySetter, careConditionsVisible ?  View.VISIBLE : View.GONE);
                ViewCollections.set(btnSecureAndConfidential, visibilitySetter, securityVisible ? View.VISIBLE : View.GONE);
            }
        }
    }

    @OnClick
    public void callTeladoc() {
        presenter.trackCallClick();
        FepLog.logDebug("Teladoc Phone Number: " + getString(R.string.teladoc_phone_number));
        // ACTION_DIAL opens the dialer with the number filled in and leaves the user to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + getString(R.string.teladoc_phone_number)));
        try {
            startActivity(intent);
        } catch(SecurityException | ActivityNotFoundException e) {
            FepLog.logError("Error during opening dialer app when calling Teladoc: " + e.getMessage());
        }
    }

    @OnClick
    public void openTeladocApp() {
        String storeTag;
        // context is not declared in this class; it comes from the base fragment.
        final PackageManager pm = context.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry. That null selects the store-page intent below.
        Intent intent = pm.getLaunchIntentForPackage("com.teladoc.members");
        try {
            if (intent == null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.teladoc.members"));
                storeTag = "appStore";
            } else {
                storeTag = "launchedApp";
            }
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The tag is recorded before startActivity. A failing start therefore logs two useApp
            // events: first "appStore" or "launchedApp", then "couldNotUseApp" followed directly
            // by the exception message.
            presenter.trackAppUsed(storeTag);
            context.startActivity(intent);
        } catch (Exception e) {
            storeTag = "couldNotUseApp" + e.getMessage();
            presenter.trackAppUsed(storeTag);
        }
    }

    @Override
    public void setFepTokenKey(String fepTokenKey) {
        // The SSO URL built from the token and teladocUrl is opened only in the "LOGGED_IN_ONLINE"
        // state. Every other state opens the fixed teladoc_login_page string instead. Both
        // branches throw a NullPointerException if the fragment is detached.
        String url = AppSession.getAuthConfig().getBhaUrl(fepTokenKey, teladocUrl);
        FepLog.logDebug("Teladoc SSO URL generated");
        BaseActivity activity = (BaseActivity) getActivity();
        if ("LOGGED_IN_ONLINE".equals(AppSession.getUserState())) {
            Objects.requireNonNull(activity);
            activity.openUrlInBrowser(url, "teladoc_website", activity);
        }
        else {
            Objects.requireNonNull(activity);
            activity.openUrlInBrowser(getString(R.string.teladoc_login_page), "teladoc_website", activity);
        }
    }

    @OnClick
    public void showCareForManyConditions() {
        // Both detail buttons add a VirtualDoctorContentFragment into R.id.fragmentContainer and
        // differ only in the key given to newInstance. They share the fragment tag
        // "virtual_doctor_dynamic_content".
        presenter.trackCareForConditionsClick();
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        UiUtils.addFragmentIfAbsent(activity.getSupportFragmentManager(), VirtualDoctorContentFragment.newInstance("virtualDoctor.Care"), R.id.fragmentContainer, "virtual_doctor_dynamic_content");
    }

    @OnClick
    public void showSecureAndConfidential() {
        presenter.trackSecurityDetailsClick();
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        UiUtils.addFragmentIfAbsent(activity.getSupportFragmentManager(), VirtualDoctorContentFragment.newInstance("virtualDoctor.Security"), R.id.fragmentContainer, "virtual_doctor_dynamic_content");
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshToolbarTitle();
    }

    @OnClick
    public void visitTeladocWebsite(){
        presenter.trackWebsiteVisit();
        try {
            teladocUrl = URLEncoder.encode(AppSession.getAuthConfig().getTeladocUrl(),"UTF-8");
            // No action tag is passed. setFepTokenKey is this class's TokenCallback method that
            // builds the website URL.
            new FragmentServiceTask(this).execute();
        } catch (UnsupportedEncodingException e) {
            FepLog.logError("Unsupported Access MyBlue Account URL: " + e.getMessage() );
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.setCurrentScreen((InjectableActivity)getActivity(), getScreenTitle());
        // Both calls touch @BindView fields, so they belong here, after the view exists. The
        // binding's unbind later sets those fields to null.
        presenter.updateContentVisibility();
        applyMessageStyle();
    }

    /**
     * Used both as the toolbar title and as the analytics screen name.
     */
    public String getScreenTitle(){
        return "Talk To A Virtual Doctor";
    }
}
