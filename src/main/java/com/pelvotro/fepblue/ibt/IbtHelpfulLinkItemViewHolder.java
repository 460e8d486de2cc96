/*
 * Shows one helpful-link row and opens its link when tapped. bind stores the row's id, title,
 * image and URL. The click handler logs an analytics event keyed on the id, then routes the URL
 * one of three ways: non-HTTP links and links that need no SSO go to handleCta, while SSO links
 * are URL-encoded and handed to a FragmentServiceTask. That task calls back into
 * setTokenKeyWithFlag, which combines the returned token with the stored encoded URL, so the
 * encoded URL must be saved before the task starts.
 */
package com.pelvotro.fepblue.ibt;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.stepup.BaseActivity;
import app.data.ibt.IbtHelpfulLink;
import app.member.state.AppSession;
import app.login.sync.FragmentServiceTask;
import app.ui.recycler.TokenCallback;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.application.MvpApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class IbtHelpfulLinkItemViewHolder extends RecyclerView.ViewHolder implements TokenCallback {

    @BindView(R.id.ibt_helpful_links_txt)
    TextView ibtHelpfulText;

    @BindView(R.id.ibt_helpful_link_img)
    ImageView ibtHelpfulImg;

    private String itemId;
    private String linkUrl;
    /**
     * Set just before the token task starts and read when the token arrives in
     * setTokenKeyWithFlag.
     */
    private String encodedUrl;
    protected Context context;


    IbtHelpfulLinkItemViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private boolean isHttpUrl(String url) {
        return !(url == null) && (url.startsWith("https://") || url.startsWith("http://"));
    }

    /**
     * True for the fixed SSO host prefixes, or for any URL that contains "web/guest" anywhere.
     */
    private boolean requiresSso(String url) {
        return !(url == null) && (url.startsWith("https://sso.portal.example") || url.startsWith("https://ssodevtest.portal.example")
                || url.startsWith("https://ssodev.portal.example") || url.contains("web/guest"));
    }

    /**
     * Only https URLs can be external; for example, an https link lacking "web/guest" counts as
     * external whatever its host, and so does any https link containing "partnerspId".
     */
    private boolean isExternalUrl(String url) {
        return !(url == null) && url.startsWith("https://")
                && (url.contains("partnerspId") || !url.startsWith("https://www.portal.example") || !url.contains("web/guest"));
    }

    private void setEncodedUrl(String encodedUrl) {
        this.encodedUrl = encodedUrl;
    }

    private void handleCta(String linkUrl, boolean isExternal) {
        // External links go through the third-party dialog
        boolean thirdPartyDialogRequired = isExternalUrl(linkUrl);
        // A null or empty link does nothing.
        if (!TextUtils.isEmpty(linkUrl)) {
            // External links open in the browser tagged "ssoLink"; all others go through the
            // activity's own link handling.
            if (thirdPartyDialogRequired) {
                FepLog.logDebug("--> SMC Link: 3rd party dialog required");
                ((BaseActivity) this.context).openUrlInBrowser(linkUrl, "ssoLink", (BaseActivity) this.context);
            } else {
                FepLog.logDebug("--> SMC Link: 3rd party dialog not required");
                ((BaseActivity) this.context).handleLink(linkUrl, (BaseActivity) this.context);
            }
        }
    }

    void bind(IbtHelpfulLink ibtLink, Context context) {
        this.context = context;
        itemId = ibtLink.getId();

        String linkText = ibtLink.getTitle().trim();
        ibtHelpfulText.setText(linkText);

        String imgName = ibtLink.getImage();
        // Resolves the drawable by name at runtime; getIdentifier returns 0 when no drawable has
        // that name.
        int imgResId = MvpApp.getInstance().getResources().getIdentifier(imgName, "drawable", MvpApp.getInstance().getPackageName());
        ibtHelpfulImg.setImageResource(imgResId);

        if (isHttpUrl(ibtLink.getLinkUrl())) {
            linkUrl = TextUtils.isEmpty(ibtLink.getLinkUrl()) ? ibtLink.getLinkUrl() : ibtLink.getLinkUrl();

        } else {
            linkUrl = ibtLink.getLinkUrl();
        }
    }

    @Override
    public void setTokenKeyWithFlag(String value, boolean ssoFlag) {
        String ssoUrl = AppSession.getAuthConfig().getBhaUrl(value, encodedUrl);
        FepLog.logDebug("--> SMC Link: ssoUrl: " + ssoUrl);

        String userState = AppSession.getUserState();
        // The SSO page opens only for an online logged-in session; any other state just logs.
        if ("LOGGED_IN_ONLINE".equals(userState)) {
            ((BaseActivity) this.context).openUrlInBrowser(ssoUrl, "ssoLink", (BaseActivity) this.context);
        } else {
            FepLog.logDebug("Find Provider: Invalid state: Shouldn't be logged out and seeing 'FIND PROVIDER & COSTS' page");
        }
    }

    @Override
    public void setFepTokenKey(String s) {

    }

    /*
    Logs the click, then opens the link, requesting an SSO token first when the link needs one.
     */
    @OnClick({R.id.ibt_helpful_links})
    public void onIbtHelpfulClicked(View view) {
        String gaAction = "";
        Bundle bundle = new Bundle();
        // Ids outside these four cases keep gaAction at its initial value.
        switch (itemId) {
            case "FIND_A_PROVIDER":
                gaAction = "findProvider";
                break;
            case "FIND_URGENT_CARE":
                gaAction = "findUrgentCare";
                break;
            case "CHECK_DRUG_COSTS":
                gaAction = "checkDrugCosts";
                break;
            case "CALC_COSTS_FOR_SERVICES":
                gaAction = "calcCosts";
                break;
        }

        bundle.putString("param1", gaAction);
        AnalyticsTracker.logEventWithParams("ibt_noResults", bundle);

        // Non-HTTP links skip the SSO check and are passed to handleCta as they are.
        if (!isHttpUrl(linkUrl)) {
            FepLog.logDebug("--> handleIbtCta(): url is not HTTP/S");
            handleCta(linkUrl, false);
        } else if (requiresSso(linkUrl)) {
            FepLog.logDebug("--> handleIbtCta(): SSO required");

            // The URL is encoded before it is stored because getBhaUrl receives it when the token
            // arrives; UTF-8 is always supported in Java, so the catch is not expected to run.
            try {
                String encodedUrl = URLEncoder.encode(linkUrl, "UTF-8");
                FepLog.logDebug("--> handleIbtCta(): encodedUrl: " + encodedUrl);
                setEncodedUrl(encodedUrl);
                new FragmentServiceTask(context, this, isExternalUrl(linkUrl)).execute();
            } catch (UnsupportedEncodingException e) {
                FepLog.logErrorThrowableWithMessage(e, "Error encoding the url");
            }
        } else {
            FepLog.logDebug("--> handleIbtCta(): SSO not required");
            handleCta(linkUrl, isExternalUrl(linkUrl));
        }
    }
}
