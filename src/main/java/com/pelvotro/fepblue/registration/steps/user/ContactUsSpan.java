/*
 * Turns the tail of the contact text into a link drawn in the primary colour with no underline.
 * Tapping it logs a contact-us analytics event and asks the hosting registration activity to open
 * the contact link string.
 */
package com.pelvotro.fepblue.registration.steps.user;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;

class ContactUsSpan extends ClickableSpan {

    /**
     * Kept so that clicks and redraws can reach the hosting activity and string resources.
     * requireActivity throws if the fragment is no longer attached.
     */
    final CreateUserFragment fragment;

    ContactUsSpan(CreateUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        Bundle params = new Bundle();
        params.putString("source", "credentialsCreation");
        AnalyticsTracker.logEventWithParams("registerContactUsTap", params);
        ((RegistrationActivity) fragment.requireActivity()).showBrowser(fragment.getString(R.string.contact_us_link));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorPrimary));
        ds.setUnderlineText(false);
    }
}
