/*
 * Provides the clickable "contact us" text span for the mail PIN page. When tapped, it marks the
 * identity-verification parent as showing child UI, logs a contact-us analytics event with source
 * mailPin, and opens the contact link in the registration activity's browser. It draws in the
 * primary colour with no underline. The host fragment supplies the activity and the link string,
 * so the span only works while that fragment is attached.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;

import java.util.Objects;

class ContactUsSpan extends ClickableSpan {
    /**
     * Host fragment, used for its activity (drawing colour, browser) and for the contact link
     * string resource.
     */
    final MailPinVerificationFragment fragment;

    ContactUsSpan(MailPinVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // Raised before leaving for the browser. MailPinVerificationFragment.onResume clears it again.
        VerifyIdentityFragment.setHasChildUi(true);
        // The source value mailPin matches the one onNext sends with its verify event, so both
        // events can be grouped by page.
        Bundle params = new Bundle();
        params.putString("source", "mailPin");
        AnalyticsTracker.logEventWithParams("registerContactUsTap", params);
        ((RegistrationActivity) Objects.requireNonNull(fragment.getActivity())).showBrowser(fragment.getString(R.string.contact_us_link));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Uses the primary colour with no underline. requireNonNull throws if getActivity() returns null
        // when drawing.
        ds.setColor(ContextCompat.getColor(Objects.requireNonNull(fragment.getActivity()), R.color.colorPrimary));
        ds.setUnderlineText(false);
    }
}
