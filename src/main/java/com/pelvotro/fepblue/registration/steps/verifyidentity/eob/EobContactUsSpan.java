/*
 * Turns part of the EOB step's contact text into a link. A tap marks the identity screen as
 * showing child UI, logs a registerContactUsTap event with source eob, and asks the hosting
 * RegistrationActivity to open the contact_us_link string in its browser.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.eob;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;

import java.util.Objects;

class EobContactUsSpan extends ClickableSpan {
    /**
     * Read on every click and every draw; if the fragment has no activity at that moment,
     * requireNonNull throws.
     */
    final EobVerificationFragment fragment;

    EobContactUsSpan(EobVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // This flag is set before the browser opens, and the EOB fragment's onResume sets it back
        // to false.
        VerifyIdentityFragment.setHasChildUi(true);

        Bundle params = new Bundle();
        params.putString("source", "eob");
        AnalyticsTracker.logEventWithParams("registerContactUsTap", params);

        ((RegistrationActivity) Objects.requireNonNull(fragment.getActivity()))
                .showBrowser(fragment.getString(R.string.contact_us_link));
    }

    /**
     * Super is not called, so the default link styling is not applied; the text is drawn in
     * colorPrimary instead.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        //remove the underline from the text
        ds.setColor(ContextCompat.getColor(Objects.requireNonNull(fragment.getActivity()), R.color.colorPrimary));
        ds.setUnderlineText(false);
    }
}
