/*
 * Makes the tail of the congratulations contact text a tappable link. A tap sets the final-steps
 * child-UI flag, logs an analytics event and passes the contact-us link to
 * RegistrationActivity.showBrowser. The link is drawn in the primary color with no underline.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.congratulations;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;

import java.util.Objects;

class ContactUsSpan extends ClickableSpan
{
    final CongratulationsFragment fragment;

    ContactUsSpan(CongratulationsFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View widget)
    {
        // Set before the browser opens; CongratulationsFragment.onViewCreated resets it to false.
        FinalStepsFragment.setHasChildUi(true);

        Bundle bundle = new Bundle();
        bundle.putString("source", "registrationFinished");
        AnalyticsTracker.logEventWithParams("registerContactUsTap", bundle);

        ((RegistrationActivity)Objects.requireNonNull(fragment.getActivity())).showBrowser(
            fragment.getString(R.string.contact_us_link));
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        // Both methods need the fragment attached to its activity, because requireNonNull throws
        // otherwise.
        ds.setColor(ContextCompat.getColor(Objects.requireNonNull(fragment.getActivity()), R.color.colorPrimary));
        ds.setUnderlineText(false);
    }
}
