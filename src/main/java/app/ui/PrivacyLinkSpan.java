/*
 * A clickable text span for a privacy link. A tap logs an analytics event with source
 * privacyLinkTapped and then opens url through the host activity's showBrowser. It is drawn in the
 * primary color with no underline.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.base.InjectableActivity;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

class PrivacyLinkSpan extends ClickableSpan {
    final InjectableActivity host;
    final String url;

    PrivacyLinkSpan(InjectableActivity host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Bundle bundle = new Bundle();
        bundle.putString("source", "privacyLinkTapped");
        AnalyticsTracker.logEventWithParams("teladoc", bundle);
        host.showBrowser(this.url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The host activity doubles as the Context for resolving the color.
        ds.setColor(ContextCompat.getColor(host, R.color.colorPrimary));
        ds.setUnderlineText(false);
    }
}
