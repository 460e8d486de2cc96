/*
 * Shows the final registration screen: it reads the user's email from the fragment arguments,
 * masks it, and fills four bound text views with styled text built from string resources. Create
 * it through newInstance, because getMaskedEmail calls requireNonNull on the arguments and reads
 * "userEmail" from them. onCreateView binds the views, then onViewCreated builds the styled texts,
 * clears the FinalStepsFragment child-UI flag and shows the activity header. The finish button,
 * wired in the view binding class, logs an analytics event and opens the login screen. The
 * contact-us link is a ContactUsSpan over the last characters of its text.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.congratulations;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.InjectableActivity;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.BaselineAdjustSpan;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;

import java.util.Locale;
import java.util.Objects;

public class CongratulationsFragment extends Fragment
{

    @BindView(R.id.tvNrContactUs)
    TextView mContactUs;

    @BindView(R.id.congratulationsTitle)
    TextView mTitle;


    @BindView(R.id.tvVerifyEmailInfo)
    TextView mVerifyEmail;

    @BindView(R.id.tvCongratulationsInfo)
    TextView mCongratulationsInfo;


    /**
     * Creates new instance of fragment.
     *
     * @param userEmail user email adress to display.
     * @return new instance of fragment
     */
    public static CongratulationsFragment newInstance(String userEmail)
    {
        Bundle args = new Bundle();
        // The key "userEmail" must match the one read in getMaskedEmail.
        args.putString("userEmail", userEmail);
        CongratulationsFragment fragment = new CongratulationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.nr_final_congratulations_fragment, container, false);
        // Binding must happen here, before onViewCreated, because the setup methods called there
        // write to these bound fields.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * No id is given here; the view binding class attaches this method to R.id.btnFinish with a
     * debounced listener.
     */
    @OnClick
    public void gotoLoginScreen()
    {
        Bundle bundle = new Bundle();
        bundle.putString("source", "registrationFinished");
        AnalyticsTracker.logEventWithParams("registerNextTapped", bundle);

        // Clears the VerifyIdentityFragment child-UI flag before leaving registration for the
        // login screen.
        VerifyIdentityFragment.setHasChildUi(false);
        UiUtils.openLoginScreen(getActivity());
    }


    /**
     * Gets masked email for email verification screen.
     *
     * @return formatted masked email
     */
    public String getMaskedEmail()
    {
        // requireNonNull throws if the fragment was created without newInstance and so has no
        // arguments.
        String userEmail = Objects.requireNonNull(getArguments()).getString("userEmail");

        // A null or empty email yields an empty string, which then fills the format slot in
        // setVerifyEmailInfo.
        if (TextUtils.isEmpty(userEmail)) {
            return "";
        }

        // Splits at the first "@": the local part without it, and the host part starting with it.
        String email = userEmail.substring(0, userEmail.indexOf("@"));
        String host = userEmail.substring(userEmail.indexOf("@"));
        String first = "";
        String second = "";
        if (email.length() < 3) {
            return "****" + host;
        } else {
            first = String.valueOf(email.charAt(0));
            second = String.valueOf(email.charAt(email.length() - 1));
        }

        return first + "****" + second + host;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Resets the same flag that ContactUsSpan sets to true before it opens the browser.
        FinalStepsFragment.setHasChildUi(false);

        AnalyticsTracker.setCurrentScreen(
            (InjectableActivity)getActivity(),
            "Registration Congratulations Screen"
        );

        // Each setup method writes to a bound view, so all of them rely on the binding done in
        // onCreateView.
        setupContactUs();
        setupTitle();
        setVerifyEmailInfo();
        setCongratulationsInfo();
        RegistrationActivity activity = (RegistrationActivity)Objects.requireNonNull(getActivity());
        activity.setHeaderVisible(true);
    }

    private void setVerifyEmailInfo()
    {
        // The format string takes the masked email as its one argument; Locale.US keeps the
        // formatting the same whatever the device locale.
        String text = String.format(Locale.US, getString(R.string.nr_congrat_msg), getMaskedEmail());
        // The bold range depends on the formatted text: with no apostrophe, indexOf gives -1 and
        // the start becomes 0, and the end stops one character before the last period.
        SpannableString sb = new SpannableString(text);
        // Bold the text between the first apostrophe and the last period
        sb.setSpan(new StyleSpan(Typeface.BOLD),  text.indexOf("'") + 1,
            text.lastIndexOf(".") - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mVerifyEmail.setText(sb);
    }

    private void setCongratulationsInfo()
    {
        // The range 61 to 79 counts characters of this resource, so changing the string's text
        // shifts what gets bolded, and setSpan throws if the string is shorter than 79 characters.
        SpannableString sb = new SpannableString(getString(R.string.nr_congrat_info));
        // Bold a fixed character range of the info text
        sb.setSpan(new StyleSpan(Typeface.BOLD),  61, 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCongratulationsInfo.setText(sb);
    }


    private void setupContactUs()
    {
        SpannableString sb = new SpannableString(getString(R.string.nr_contact_us));
        // The last 11 characters form the clickable, bold link
        ContactUsSpan contactUsClick = new ContactUsSpan(this);
        // Both spans cover the same last 11 characters; the LinkMovementMethod set below is what
        // lets a tap on the ClickableSpan reach its onClick.
        sb.setSpan(contactUsClick, sb.length() - 11, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new StyleSpan(Typeface.BOLD),  sb.length() - 11, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContactUs.setText(sb);
        mContactUs.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupTitle()
    {
        SpannableString sb = new SpannableString(getString(R.string.nr_congrat_title));
        // Applies BaselineAdjustSpan to the single character at index 18 of the title string.
        sb.setSpan(new BaselineAdjustSpan(0.7F),  18, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTitle.setText(sb);
    }
}
