/*
 * Makes a run of text tappable: a tap logs a contact-us analytics event tagged with the personal
 * details source, then asks the hosting RegistrationActivity to open the contact_us_link string in
 * its browser. Drawing uses the primary color with no underline.
 */
package com.pelvotro.fepblue.registration.steps.personalinfo;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;

import java.util.Objects;

class ContactUsSpan extends ClickableSpan
{
    /**
     * Both callbacks use getActivity() through requireNonNull, so a click or redraw after the
     * fragment is detached throws a NullPointerException.
     */
    final PersonalInfoFragment fragment;

    ContactUsSpan(PersonalInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putString("source", "personalDetails");
        AnalyticsTracker.logEventWithParams("registerContactUsTap", bundle);
        ((RegistrationActivity) Objects.requireNonNull(fragment.getActivity())).showBrowser(fragment.getString(R.string.contact_us_link));
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        ds.setColor(ContextCompat.getColor(Objects.requireNonNull(fragment.getActivity()), R.color.colorPrimary));
        // ClickableSpan underlines by default; this turns the underline off and keeps only the
        // color.
        ds.setUnderlineText(false);
    }
}
