package com.pelvotro.fepblue.registration.steps.finalstepsui;

import android.content.Context;
import android.text.SpannableString;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.PresenterFragment;
import app.member.state.AppSession;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.finalsteps.congratulations.CongratulationsFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;

import java.util.Objects;

/**
 * Hosts the final registration steps as child fragments.
 */
public class FinalStepsFragment extends PresenterFragment<FinalStepsPresenter> implements FinalStepsView {

    /**
     * Static, so shared by every instance and kept across fragment recreation; each show method
     * sets these before showChildFragment reads them.
     */
    private static SpannableString pendingTitle;
    private static String pendingToolbarTitle;
    /**
     * Written only through setHasChildUi; when false, onResume restarts the flow at the terms step.
     */
    private static boolean hasChildUi;
    /**
     * Read through canResume; onResume sets it back to true.
     */
    private static boolean resumeEnabled = true;

    Context context;

    private FragmentManager.OnBackStackChangedListener backStackListener;

    /**
     * Instantiates a new Final Steps fragment
     */
    public FinalStepsFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_final_steps;
    }

    /**
     * Applies the pending titles before the transaction, so callers must set them first; the same
     * tag goes to both addToBackStack and add.
     */
    private void showChildFragment(int containerId, Fragment fragment, String tag) {
        setActivityTitle(pendingTitle);
        setActivityToolbarTitle(pendingToolbarTitle);

        FragmentManager fragmentManager = getChildFragmentManager();

        fragmentManager.beginTransaction()
                .addToBackStack(tag)
                .add(containerId, fragment, tag)
                .commit();
    }

    public static FinalStepsFragment newInstance() {
        return new FinalStepsFragment();
    }

    private void watchBackStack() {
        FepLog.logDebug("********* Handle child frag TnC");

        final FragmentManager fragmentManager = getChildFragmentManager();
        if (backStackListener != null) {
            fragmentManager.removeOnBackStackChangedListener(backStackListener);
        }
        backStackListener = () -> handleBackStack(fragmentManager);
        fragmentManager.addOnBackStackChangedListener(backStackListener);
    }

    public static boolean canResume(){return resumeEnabled;}

    private void handleBackStack(FragmentManager fragmentManager) {
        FepLog.logDebug("***** back stack count: " + fragmentManager.getBackStackEntryCount());

        // Only a getBackStackEntryCount() of exactly 1 whose entry at index 0 has getTag() equal to "tnc", ignoring case,
        // hides the header; "tnc" must stay in sync with showTermsAndConditions.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            Fragment fragment = fragmentManager.getFragments().get(0);
            FepLog.logDebug("****** Tag : " + fragment.getTag());

            if(fragment.getTag() != null && fragment.getTag().equalsIgnoreCase("tnc")) {
                RegistrationActivity activity = (RegistrationActivity) Objects.requireNonNull((getActivity()));
                activity.setHeaderVisible(false);
            }
        }
    }

    public static void setHasChildUi(boolean childUi){ hasChildUi = childUi; }

    private void setActivityTitle(SpannableString title) {
        RegistrationActivity activity = ((RegistrationActivity) Objects.requireNonNull(getActivity()));
        activity.setScreenTitle(title);
    }
    private void setActivityToolbarTitle(String toolbarTitle) {
        RegistrationActivity activity = ((RegistrationActivity) Objects.requireNonNull(getActivity()));
        activity.setTitleText(toolbarTitle);
    }

    public SpannableString congratulationsTitle() {
        return new SpannableString(getString(R.string.nr_final_step_title_congratulations));
    }

    public SpannableString rememberDeviceTitle() {
        return new SpannableString(getString(R.string.nr_final_step_title_remember));
    }

    public void showCongratulations() {
        pendingTitle = congratulationsTitle();
        pendingToolbarTitle = getString(R.string.nr_final_step_toolbar_title_congratulations);

        showChildFragment(R.id.childFinalStepsContainer,
                CongratulationsFragment.newInstance(AppSession.getAnalyticsConfig().getEmailAddress()),
                "congratulations");
    }

    public void showRememberDevice() {
        pendingTitle = rememberDeviceTitle();
        pendingToolbarTitle = getString(R.string.nr_final_step_toolbar_title_remember);

        showChildFragment(R.id.childFinalStepsContainer, RememberDeviceFragment.newInstance(), "rememberDevice");
    }

    @Override
    public void showTermsAndConditions() {
        // Leaves pendingTitle and pendingToolbarTitle unchanged, so the titles from the last show
        // call are reapplied, or null if none ran yet.
        showChildFragment(R.id.childFinalStepsContainer, TermsAndConditionsFragment.newInstance(), "tnc");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs the same resume logic as onResume when visible and isResumed() holds.
        if (isVisibleToUser && isResumed()){
            onResume();
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Nothing below runs unless getUserVisibleHint() is true.
        if (getUserVisibleHint()) {
            resumeEnabled = true;

            // If last fragment being shown was not child then restart process for parent.
            if (!hasChildUi) {
                FepLog.logDebug("#### Parent OnResume");

                FragmentManager fragmentManager = getChildFragmentManager();

                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    fragmentManager.popBackStack();
                }

                // Restarts the flow at the terms step through the presenter.
                presenter.showTermsStep();
            }
            // Called on every qualifying onResume, whereas VerifyIdentityFragment calls it once from
            // onViewCreated; the listener of the previous call is replaced.
            watchBackStack();
        }
    }
}
