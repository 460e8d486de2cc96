/*
 * Reports page loading to TermsAndConditionsFragment: onPageStarted shows its loading bar and
 * onPageFinished hides it.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.tnc;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TermsWebViewClient extends WebViewClient
{

    final TermsAndConditionsFragment fragment;

    TermsWebViewClient(TermsAndConditionsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        // Returning false lets the WebView load each clicked link itself, instead of handing it to
        // another app.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        fragment.setLoading(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        fragment.setLoading(true);
    }
}
