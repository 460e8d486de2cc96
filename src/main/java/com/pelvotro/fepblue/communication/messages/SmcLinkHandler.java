package com.pelvotro.fepblue.communication.messages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.stepup.BaseActivity;
import app.member.state.AppSession;
import app.login.sync.FragmentServiceTask;
import app.logging.FepLog;
import app.ui.recycler.TokenCallback;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmcLinkHandler implements TokenCallback {

	protected Context context;
	private String ssoUrl;

	/**
	 * Instantiates a new SMC url Handler.
	 */
	public SmcLinkHandler(Context context) {
		this.context = context;
	}

	/**
	 * Check SMC URL status and take actions based on status
	 *
	 * @param url SMC URL
	 */
	final void handleUrl(String url) {
		FepLog.logDebug("--> url: " + url);

		if (isHttpUrl(url)) {
			FepLog.logDebug("--> SMC Link: url is not HTTP/S");

			// Handle URL if it doesn't have http protocol
			if (url.contains("baseurl")) {
				AlertDialogBuilder.of((BaseActivity) context)
						.setMessage(context.getString(R.string.smc_link_notavailable))
						.setCancelable(true)
						.setPositiveButton("OK", this::dismissBaseUrlDialog)
						.show();
			} else if (isSsoUrl(url)) {
				FepLog.logDebug("--> SMC Link: SSO required");
				try {
					String encodedUrl = URLEncoder.encode(url, "UTF-8");

					FepLog.logDebug("--> encodedUrl: " + encodedUrl);

					setSsoUrl(encodedUrl);
					new FragmentServiceTask(context, this, isThirdPartyUrl(url)).execute();
				} catch (UnsupportedEncodingException ex) {
					FepLog.logError("Unsupported encoded url");
				}
			} else {
				FepLog.logDebug("--> SMC Link: SSO not required");
				openExternalLink(url);
			}
		}

		// Track event
		Bundle bundle = new Bundle();
		bundle.putString("param1", "smc");
		AnalyticsTracker.logEventWithParams(url, bundle);

		AnalyticsTracker.logEvent("smc_cta_" + url);
	}

	private boolean isHttpUrl(String url) {
		return (url != null && (url.startsWith("https://") || url.startsWith("http://")));
	}

	private boolean isSsoUrl(String url) {
		if (url == null || !url.startsWith("https://")) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		switch (host.toLowerCase(Locale.ROOT)) {
			case "sso.portal.example":
			case "ssodevtest.portal.example":
			case "ssodev.portal.example":
				return true;
			case "www.portal.example":
				return url.contains("/web/guest");
			default:
				return false;
		}
	}

	private boolean isThirdPartyUrl(String url) {
		// 3rd party partner urls need to display 3rd party dialog.
		if (url != null) {
			if (url.startsWith("https://") && url.contains("PartnerSpId=")) {
				return true;
			} else {
				return url.startsWith("https://") && (!url.startsWith("https://www.portal.example") || !url.contains("web/guest"));
			}
		}
		return false;
	}

	private void dismissBaseUrlDialog(View v1) {
		AlertDialogBuilder.dismissExisting((BaseActivity) context);
	}

	/**
	 * Stores the encoded URL used to build the SSO link.
	 */
	private void setSsoUrl(String ssoUrl) {
		this.ssoUrl = ssoUrl;
	}

	/**
	 * Handles the opening of the external link
	 */
	private void openExternalLink(String url) {

		boolean isThirdPartyURL = isThirdPartyUrl(url);
		if (!TextUtils.isEmpty(url)) {
			if (isThirdPartyURL) {
				FepLog.logDebug("--> SMC Link: 3rd party dialog required");
				((BaseActivity) context).openUrlInBrowser(url, "ssoLink", (BaseActivity) context);
			} else {
				FepLog.logDebug("--> SMC Link: 3rd party dialog not required");
				((BaseActivity) context).handleLink(url, (BaseActivity) context);
			}
		}
	}

	/**
	 * Force WebView to use an absolute URL for cases where the URL provided in the message body is
	 * relative
	 *
	 * @param html message body content
	 */
	public String prepareHtml(String html) {
		String cleanHtml = html.replaceAll("\t", "").replace("\u00c2", "");
		if (html.contains("<html>") || html.contains("<div>") || html.contains("<p>")) {
			cleanHtml = cleanHtml.replaceAll("\n", "");
		} else {
			cleanHtml = cleanHtml.replaceAll("\n", "<br>");
		}
		// Regex Pattern
		String regex = "href=\"(.*?)\"";

		Matcher matcher = Pattern.compile(regex).matcher(cleanHtml);

		// extract href values and find any relative urls without http
		while (matcher.find()) {
			String hrefValue = matcher.group(1);

			if (hrefValue != null && !hrefValue.startsWith("http")) {
				cleanHtml = cleanHtml.replace(matcher.group(0),
						!hrefValue.startsWith("http") ? "href=\"http://baseurl" + hrefValue + "\"" : ""
				);
			}
		}

		return cleanHtml;
	}

	/**
	 * Loads and prepares the HTML message body.
	 *
	 * @param htmlBody message body content
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void loadHtmlContent(WebView webView, String htmlBody) {

		WebSettings webSettings = webView.getSettings();

		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setJavaScriptEnabled(true);

		webView.setWebViewClient(new LinkWebViewClient(this));

		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(true);

		// Process the html body.
		htmlBody = prepareHtml(htmlBody);

		webView.loadDataWithBaseURL(null, htmlBody, "text/html", "utf-8", null);
	}

	/**
	 * TokenCallback method
	 */
	@Override
	public void setFepTokenKey(String token) {
		String ssoUrl = AppSession
				.getAuthConfig()
				.getBhaUrl(token, this.ssoUrl);

		FepLog.logDebug("--> SMC Link: ssoUrl created");

		// check for user logged in before continuing
		if ("LOGGED_IN_ONLINE".equals(AppSession.getUserState())) {
			((BaseActivity) context).openUrlInBrowser(ssoUrl, "ssoLink", (BaseActivity) context);
		} else {
			FepLog.logDebug("Find Provider: Invalid state: Shouldn't be logged out and seeing 'FIND PROVIDER & COSTS' page");
		}
	}
}
