/*
 * Sends every link that a message WebView tries to open to SmcLinkHandler.handleUrl; returning
 * true keeps the WebView from navigating on its own.
 */
package com.pelvotro.fepblue.communication.messages;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LinkWebViewClient extends WebViewClient {

  final SmcLinkHandler owner;

  LinkWebViewClient(SmcLinkHandler owner) {
    this.owner = owner;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    owner.handleUrl(request.getUrl().toString());
    return true;
  }
}
