/*
 * Clickable span for the contact-us text on the email step. A tap logs a registerContactUsTap
 * analytics event tagged with source emailEntry, then asks the hosting RegistrationActivity to
 * open the contact_us_link string resource in its browser. Drawing gives the text the primary
 * color and no underline.
 */
package com.pelvotro.fepblue.registration.steps.email;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;

import java.util.Objects;

class ContactUsSpan extends ClickableSpan {

    final VerifyEmailFragment fragment;

    ContactUsSpan(VerifyEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("source", "emailEntry");
        AnalyticsTracker.logEventWithParams("registerContactUsTap", bundle);
        ((RegistrationActivity) Objects.requireNonNull(fragment.getActivity())).showBrowser(fragment.getString(R.string.contact_us_link));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // getActivity returns null once the fragment is detached, and requireNonNull then throws;
        // the cast in onClick also requires the host activity to be a RegistrationActivity.
        Context context = Objects.requireNonNull(fragment.getActivity());
        ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        ds.setUnderlineText(false);
    }
}
