/*
 * Clickable span for the privacy phrase in the email step's info text. A tap logs a privacy
 * analytics event tagged with source emailEntry, then has the hosting RegistrationActivity open
 * the fixed terms-and-privacy page in its browser. Drawing gives the text the primary color and no
 * underline.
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

class PrivacySpan extends ClickableSpan {

    final VerifyEmailFragment fragment;

    PrivacySpan(VerifyEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("source", "emailEntry");
        AnalyticsTracker.logEventWithParams("privacy", bundle);
        ((RegistrationActivity) Objects.requireNonNull(fragment.getActivity())).showBrowser("https://www.healthplan.example/terms-and-privacy");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // This runs each time the text is drawn, so the fragment must still be attached; a null
        // activity makes requireNonNull throw.
        Context context = Objects.requireNonNull(fragment.getActivity());
        ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        ds.setUnderlineText(false);
    }
}
