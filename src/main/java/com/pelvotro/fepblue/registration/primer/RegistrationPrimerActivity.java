/*
 * Introduces registration. The lost-card text gets a bold, tappable contact link that logs an
 * event and opens the contact-us page in a browser. Next goes to the presenter, which logs the tap
 * and calls back openRegistrationSteps to start RegistrationActivity. Cancel logs through the
 * presenter before returning to the login screen. Screen tracking and the preference write happen
 * only on a fresh creation.
 */
package com.pelvotro.fepblue.registration.primer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.member.state.AppSession;
import app.base.PresenterActivity;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;

public class RegistrationPrimerActivity extends PresenterActivity<RegistrationPrimerPresenter>
        implements RegistrationPrimerView {

    /**
     * Read when the link span draws, so the injector must set it before the text renders.
     */
    Context context;

    @BindView(R.id.tvLostYourCard)
    TextView tvLostYourCard;

    private SpannableString createContactUsSpan() {

        // The string resource must be at least 26 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableString ss = new SpannableString(getString(R.string.nr_priming_contact_us));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("source", "intro");
                AnalyticsTracker.logEventWithParams("registerContactUsTap", bundle);
                openContactUs();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link white and without the usual underline.
                ds.setColor(ContextCompat.getColor(context, R.color.white));
                ds.setUnderlineText(false);
            }
        };

        // character range of the contact link within the message
        int contactUsNum = 16;
        // The end is exclusive, so both spans cover indices 16 through 25, ten characters, and the
        // tappable part matches the bold part.
        int contactUsNum2 = 26;
        ss.setSpan(clickableSpan, contactUsNum, contactUsNum2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new StyleSpan(Typeface.BOLD), contactUsNum, contactUsNum2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;

    }

    @Override
    public void openRegistrationSteps() {
        // Starts the steps on top of this screen without finishing it.
        startActivity(new Intent(this, RegistrationActivity.class));
    }

    public void setupLostCardText() {

        tvLostYourCard.setText(createContactUsSpan());
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvLostYourCard.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void openContactUs() {
        // showBrowser is inherited; the URL comes from the contact_us_link string.
        showBrowser(getString(R.string.contact_us_link));
    }

    @OnClick
    protected void onCancel() {
        presenter.onCancelTapped();
        // The presenter logs the cancel before this screen leaves for login.
        UiUtils.openLoginScreen(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Placed before the early return, so the link text is rebuilt on recreation too.
        setupLostCardText();

        // A recreated activity skips screen tracking and the pref write; they run only on first
        // creation.
        if (savedInstanceState != null) {
            return;
        }

        AnalyticsTracker.setCurrentScreen(this, "Registration Primer Screen");
        AppSession.putBooleanPref("showNormeTro", false);
    }

    @OnClick
    protected void onNext() {
        // Navigation happens in the presenter, which logs first and then calls
        // openRegistrationSteps.
        presenter.onNextTapped();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_registration_priming;
    }
}
