package app.sso;

import android.content.Context;
import android.text.TextUtils;

import app.login.sync.FragmentServiceTask;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.stepup.BaseActivity;
import app.ui.recycler.TokenCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

/**
 * Class that can be used to help open a webview with or without an SSO session.
 * If given an SSO URL it will get an SSO session and then open that SSO
 * session with the URL-encoded link.
 */

public class SsoLinkHandler implements TokenCallback {
    /**
     * Cast to BaseActivity whenever a link is opened, so it must be a BaseActivity or a
     * ClassCastException follows.
     */
    protected Context context;
    /**
     * Set by loadUrl before the token request and read in setFepTokenKey. Only the latest value is
     * kept, so a second loadUrl before the callback replaces it.
     */
    private String encodedUrl;
    public SsoLinkHandler(Context context) {
        this.context = context;
    }

    /**
     * Tests if a string is an HTTP url
     */
    private boolean isHttpUrl(String urlPath) {
        // The scheme check is case-sensitive. Null and uppercase schemes give false.
        return urlPath != null
                && (urlPath.startsWith("https://") || urlPath.startsWith("http://")) ;
    }

    /**
     * Tests if a string is a sso URL.
     * Covers some cases that point to generic sites that return web content for our users.
     */
    private boolean isSsoUrl(String urlPath) {
        // Any URL containing "/web/guest" counts, whatever its host. Null gives false.
        return urlPath != null
                && (urlPath.startsWith("https://sso.plan.example")
                || urlPath.startsWith("https://ssodevtest.plan.example")
                || urlPath.startsWith("https://ssodev.plan.example")
                || urlPath.contains("/web/guest"));
    }

    // A 3rd party dialog is needed for an https URI that has a partner id
    // or that is not a guest page on the main site.
    private boolean requiresThirdPartyDialog(String urlPath) {
        // Only https URLs can qualify, so http links never need the dialog. An https link skips it
        // only when it is on the main site, contains "web/guest" and has no partner id.
        return urlPath != null
                && urlPath.startsWith("https://")
                && (urlPath.contains("PartnerSpId=")
                || !urlPath.startsWith("https://www.plan.example")
                || !urlPath.contains("web/guest"));
    }

    private void setEncodedUrl(String encodedUrl) {
        this.encodedUrl = encodedUrl;
    }

    /**
     * Opens a given SSO link
     * @param urlPath the SSO link string
     */
    private void openSsoLink(String urlPath) {
        // Computed before the empty check. For null or empty input it is false, and nothing is
        // opened.
        boolean isThirdPartyLink = requiresThirdPartyDialog(urlPath);
        if(!TextUtils.isEmpty(urlPath)) {
            if(isThirdPartyLink) {
                FepLog.logDebug("--> SSO Link: 3rd party dialog required");
                ((BaseActivity)context)
                        .openUrlInBrowser(urlPath,
                                "ssoLink", (BaseActivity) context);
            } else {
                FepLog.logDebug("--> SSO Link: 3rd party dialog not required");
                ((BaseActivity)context).handleLink(urlPath, (BaseActivity) context);
            }
        }
    }

    /**
     * Loads the given URL as a webview, will open in browser if it's a third party URL.
     * Tries to open with SSO authentication.
     * @param urlPath the link to open
     */
    public void loadUrl(String urlPath) {
        // Only http and https links are handled here.
        FepLog.logDebug("--> url: " + urlPath);
        // Links that are neither http nor https are dropped after the debug log above.
        if(isHttpUrl(urlPath)) {
            FepLog.logDebug("--> SSO Link: url is not HTTP/S");

            // SSO links need an SSO session before they are opened.
            if (isSsoUrl(urlPath)) {
                // The url is URL-encoded before it's handed to the SSO session.
                FepLog.logDebug("--> SSO Link: SSO required");
                try {
                    // Encodes the whole URL, so "a/b?x=1" becomes "a%2Fb%3Fx%3D1".
                    String encodedUrl = URLEncoder.encode(urlPath, "UTF-8");
                    FepLog.logDebug("--> encodedUrl: " + encodedUrl);
                    setEncodedUrl(encodedUrl);
                    // This object is handed over as the TokenCallback. setFepTokenKey reads
                    // encodedUrl, so it must be set before this call.
                    new FragmentServiceTask(context, this, requiresThirdPartyDialog(urlPath)).execute();
                } catch (UnsupportedEncodingException e) {
                    // Java always supports UTF-8, so this branch is not expected to run.
                    FepLog.logErrorThrowableWithMessage(e, "Unsuppported encoded url");
                }
            } else {
                FepLog.logDebug("--> SSO Link: SSO not required");
                openSsoLink(urlPath);

            }
        }
    }

    @Override
    public void setFepTokenKey(String tokenKey) {
        String ssoString = AppSession.getAuthConfig()
                .getBhaUrl(tokenKey, encodedUrl);
        FepLog.logDebug("--> SSO Link: ssoUrl: "  + ssoString);
        // The SSO URL opens only in this state. Otherwise it is only logged.
        if("LOGGED_IN_ONLINE".equals(AppSession.getUserState())) {
            // Always opens in the browser, whatever requiresThirdPartyDialog returned.
            Objects.requireNonNull((BaseActivity) context).openUrlInBrowser(ssoString,
                    "ssoLink", (BaseActivity) context);
        } else {
            FepLog.logDebug("Invalid state: Shouldn't be logged out and seeing this page");
        }
    }
}
