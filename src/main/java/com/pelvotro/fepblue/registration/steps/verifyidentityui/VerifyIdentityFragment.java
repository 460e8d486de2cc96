package com.pelvotro.fepblue.registration.steps.verifyidentityui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.DateFormatter;
import app.base.PresenterFragment;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Hosts the identity verification steps as child fragments.
 */
public class VerifyIdentityFragment extends PresenterFragment<VerifyIdentityPresenter> implements VerifyIdentityView {

    /**
     * Static, shared by all instances; each show method stores its title here before
     * showChildFragment applies it.
     */
    private static SpannableString pendingTitle;
    /**
     * Written via setHasChildUi; when false onResume rebuilds the step from the presenter, when true it
     * restores the title of the top entry.
     */
    private static boolean hasChildUi;
    private static boolean resumeEnabled = true;

    /**
     * Set by VerifyIdentityInjector; the csr, eob and mail pin title builders read it for the
     * highlight color, so it must be set before they run.
     */
    Context context;

    private FragmentManager.OnBackStackChangedListener backStackListener;

    /**
     * Instantiates a new Verify Identity fragment
     */
    public VerifyIdentityFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_identity_verification;
    }

    /**
     * The tag must match one checked in showFragmentByTag, or the title is not restored when this
     * step comes back to the top.
     */
    private void showChildFragment(int containerId, Fragment fragment, String tag) {
        setActivityTitle(pendingTitle);

        FragmentManager fragmentManager = getChildFragmentManager();

        fragmentManager.beginTransaction()
                .addToBackStack(tag)
                .add(containerId, fragment, tag)
                .commit();
    }

    /**
     * Formats the date two years before today.
     *
     * @return the formatted date
     */
    private String twoYearsAgoText() {
        // Uses the default time zone; Calendar.add clamps the day when the target month is
        // shorter, so a leap day maps to the 28th.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -2);
        return DateFormatter.formatDate(cal.getTime());
    }

    /**
     * New instance verify identity fragment.
     *
     * @return the verify identity fragment
     */
    public static VerifyIdentityFragment newInstance() {
        return new VerifyIdentityFragment();
    }

    private void watchBackStack() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        if (backStackListener != null) {
            fragmentManager.removeOnBackStackChangedListener(backStackListener);
        }
        backStackListener = () -> handleBackStack(fragmentManager);
        fragmentManager.addOnBackStackChangedListener(backStackListener);
    }

    /**
     * Can resume .
     *
     * @return the boolean
     */
    public static boolean canResume(){return resumeEnabled;}

    /**
     * Is child is being shown .
     *
     * @return the boolean
     */
    public static boolean isChildUiActive(){return hasChildUi;}

    /**
     * Both branches pick the entry at index getBackStackEntryCount() - 1 of getFragments(); with a count of 1 that is index 0,
     * and a count of 0 changes nothing.
     */
    private void handleBackStack(FragmentManager fragmentManager) {
        FepLog.logDebug("***** back stack count: " + fragmentManager.getBackStackEntryCount());

        if (fragmentManager.getBackStackEntryCount() == 1) {

            Fragment fragment = fragmentManager.getFragments().get(0);
            showFragmentByTag(fragment);

        } else if (fragmentManager.getBackStackEntryCount() > 0) {

            Fragment fragment = fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount() - 1);
            showFragmentByTag(fragment);
        }
    }

    /**
     * Matching ignores case; a null or unknown tag leaves the current title in place.
     */
    private void showFragmentByTag(Fragment fragment) {

        FepLog.logDebug("****** Tag : " + fragment.getTag());

        if(fragment.getTag() != null && fragment.getTag().equalsIgnoreCase("AvailableOptions")) {
            setActivityTitle(optionsTitle());
        }
        if(fragment.getTag() != null && fragment.getTag().equalsIgnoreCase("EobView")) {
            setActivityTitle(eobTitle());
        }
        if(fragment.getTag() != null && fragment.getTag().equalsIgnoreCase("MailedPinView")) {
            setActivityTitle(mailPinTitle());
        }
        if(fragment.getTag() != null && fragment.getTag().equalsIgnoreCase("CsrPinView")) {
            setActivityTitle(csrTitle());
        }
    }

    /**
     * Sets can resume.
     *
     * @param resumable the resumable
     */
    public static void setResumable(boolean resumable){
        // The only shown writer besides onResume, which resets it to true.
        resumeEnabled = resumable;
    }

    /**
     * Sets child view .
     *
     * @param childUi the child ui
     */
    public static void setHasChildUi(boolean childUi){ hasChildUi = childUi; }

    private void setActivityTitle(SpannableString title) {
        RegistrationActivity activity = ((RegistrationActivity) Objects.requireNonNull(getActivity()));
        activity.setScreenTitle(title);
    }

    public SpannableString csrTitle() {

        SpannableString csrTitle = new SpannableString(getString(R.string.nr_csr_pin_title));

        // The resource must hold at least 37 characters or the bold start goes negative and
        // setSpan throws; for a 100-character title the bold runs from 63 to 100.
        csrTitle.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context,R.color.nr_highlight_sub_header)),
                0,
                (csrTitle.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bold the last 37 characters
        csrTitle.setSpan(
                new StyleSpan(Typeface.BOLD),
                (csrTitle.length()-37),
                (csrTitle.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The true flag makes 18 a dip value, not pixels.
        csrTitle.setSpan(new AbsoluteSizeSpan(18, true), 0, csrTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return csrTitle;
    }

    @Override
    public void showOptions(boolean mailedPinAllowed, boolean eobAllowed, boolean csrAllowed) {
        pendingTitle = optionsTitle();
        showChildFragment(R.id.childOptionsContainer,
                VerificationOptionsFragment.newInstance(mailedPinAllowed, eobAllowed, csrAllowed),
                "AvailableOptions");
    }

    @Override
    public void showMailPin() {
        pendingTitle = mailPinTitle();
        showChildFragment(R.id.childOptionsContainer, MailPinVerificationFragment.newInstance(), "MailedPinView");
    }

    public SpannableString eobTitle() {
        String twoYearsAgoText = twoYearsAgoText();
        // Locale.US keeps the format call independent of the device locale.
        SpannableString eobTitle =
                new SpannableString(String.format(Locale.US,getString(R.string.nr_eob_title), twoYearsAgoText));

        // The bold spans use fixed offsets 32 to 62 and 69 to 79 of the formatted text, so
        // rewording the resource or a longer date shifts them; the text needs at least 79
        // characters.
        eobTitle.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context,R.color.nr_highlight_sub_header)),
                0,
                (eobTitle.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bold fixed character ranges of the formatted title
        eobTitle.setSpan(
                new StyleSpan(Typeface.BOLD),
                32,
                62,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        eobTitle.setSpan(
                new StyleSpan(Typeface.BOLD),
                69,
                79,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        eobTitle.setSpan(new AbsoluteSizeSpan(18, true), 0, eobTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return eobTitle;
    }

    /**
     * Gets mail pin title
     *
     * @return the mail pin title
     */
    public SpannableString mailPinTitle() {

        SpannableString mailPinTitle = new SpannableString(getString(R.string.nr_mailed_pin_title));
        // Needs at least 58 characters; for a 100-character title the bold tail runs from 42 to
        // 100.
        mailPinTitle.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context,R.color.nr_highlight_sub_header)),
                0,
                (mailPinTitle.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bold the last 58 characters
        mailPinTitle.setSpan(
                new StyleSpan(Typeface.BOLD),
                (mailPinTitle.length()-58),
                (mailPinTitle.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mailPinTitle.setSpan(new AbsoluteSizeSpan(18, true), 0, mailPinTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mailPinTitle;
    }

    /**
     * Gets options title
     *
     * @return the options title
     */
    public SpannableString optionsTitle() {
        // Plain text with no spans, unlike the other step titles.
        return new SpannableString(getString(R.string.nr_verify_options_title));
    }

    /**
     * Show eob.
     */
    @Override
    public void showEob() {
        pendingTitle = eobTitle();
        showChildFragment(R.id.childOptionsContainer, EobVerificationFragment.newInstance(), "EobView");
    }

    @Override
    public void showCsr() {
        pendingTitle = csrTitle();
        showChildFragment(R.id.childOptionsContainer, CsrVerificationFragment.newInstance(), "CsrPinView");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()){
            onResume();
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Skipped entirely unless getUserVisibleHint() is true.
        if (getUserVisibleHint()) {

            resumeEnabled = true;

            FepLog.logDebug("#### IdentityVerification hasChildUi: " + hasChildUi);

            FragmentManager fragmentManager = getChildFragmentManager();

            // If last view being shown was not child then restart process for parent.
            FepLog.logDebug("#### Parent OnResume");

            if (!hasChildUi) {

                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    fragmentManager.popBackStack();
                }

                presenter.showAppropriateView();
                // Must come after showAppropriateView, since the show call it makes is what sets
                // pendingTitle.
                setActivityTitle(pendingTitle);

            } else { // If a child is shown, restore the title of the top fragment.

                // Needs at least one entry while hasChildUi is true; with a getBackStackEntryCount() of 0 the index is
                // -1 and get throws.
                Fragment fragment = fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount() - 1);
                showFragmentByTag(fragment);
            }

            RegistrationActivity activity = (RegistrationActivity) Objects.requireNonNull((getActivity()));
            // Shows the header on every qualifying resume, whichever branch ran.
            activity.setHeaderVisible(true);
        }
    }

    /**
     * On view created
     *
     * @param rootView          the root view
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Registered once per view creation, not on each resume.
        watchBackStack();
    }
}
