/*
 * Shows one helpful link as a RecyclerView row and opens it when tapped. bindLink fills the row
 * and stores the link id, URL, SSO flag and context that the click handler later reads, so it must
 * run before any click. A tap logs an analytics event, then sends non-HTTP links and non-SSO links
 * to openLink. SSO links are URL-encoded into encodedUrl, and a FragmentServiceTask is started
 * with this holder as its TokenCallback. setTokenKeyWithFlag then combines the returned token key
 * with encodedUrl and opens the result in the browser.
 */
package com.pelvotro.fepblue.enrollmentinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.stepup.BaseActivity;
import app.ui.recycler.TokenCallback;
import app.logging.FepLog;
import app.member.roster.HelpfulLink;
import app.member.state.AppSession;
import app.login.sync.FragmentServiceTask;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

class EnrollmentHelpfulLinkItemViewHolder extends RecyclerView.ViewHolder implements TokenCallback {

    @BindView(R.id.ibt_helpful_link_img)
    ImageView ibtHelpfulImg;
    @BindView(R.id.ibt_helpful_links_txt)
    TextView ibtHelpfulText;
    protected Context context;
    private String encodedUrl;
    private String linkId;
    private String linkUrl;
    private boolean ssoRequired;

    EnrollmentHelpfulLinkItemViewHolder(View itemView, Context context) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    private boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("https://") || url.startsWith("http://"));
    }

    // Any HTTPS link except the portal's own guest pages (without a partner id) is treated as third party
    private boolean isThirdPartyUrl(String url) {
        return url != null && (url.startsWith("https://") && (url.contains("partnerspId") || !url.startsWith("https://www.memberportal.example") || !url.contains("web/guest")));
    }

    private void setEncodedUrl(String encodedUrl) {
        this.encodedUrl = encodedUrl;
    }

    /**
     * Null or empty URLs do nothing, and the branch is chosen by isThirdPartyUrl(url); the context
     * must be a BaseActivity, or the casts throw ClassCastException.
     */
    private void openLink(String url, boolean thirdParty) {
        boolean isThirdPartyUrl = isThirdPartyUrl(url);

        if (!TextUtils.isEmpty(url)) {
            if (isThirdPartyUrl) {
                FepLog.logDebug("--> Enrollment Link: 3rd party dialog required");
                ((BaseActivity) this.context).openUrlInBrowser(url, "ssoLink", (BaseActivity) this.context);
            } else {
                FepLog.logDebug("--> Enrollment Link: 3rd party dialog not required");
                ((BaseActivity) this.context).handleLink(url, (BaseActivity) this.context);
            }
        }
    }

    void bindLink(HelpfulLink helpfulLink, Context context) {
        // The context used by openLink and setTokenKeyWithFlag comes from this assignment.
        this.context = context;
        this.linkId = helpfulLink.getId();
        // getTitle() must not return null, since trim() is called on it.
        String title = helpfulLink.getTitle().trim();
        this.ssoRequired = helpfulLink.isLinkIsSso();

        // Under-18 members see this fixed title in place of the server title on the contact information link.
        if (AppSession.isUnder18() && "VIEW_AND_EDIT_CONTACT_INFORMATION".equals(this.linkId)) {
            title = "View Contact Information";
        }
        this.ibtHelpfulText.setText(title);
        this.ibtHelpfulText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary));
        // Arguments are the left, top, right and bottom drawable ids, and 0 means none, so only
        // the grey arrow shows, at the end of the text.
        this.ibtHelpfulText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_next_gray, 0);
        // Scaled pixels, so the 16 follows the user's font-size setting.
        this.ibtHelpfulText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        if (isHttpUrl(helpfulLink.getLinkUrl())) {
            String replace = helpfulLink.getLinkUrl();
            this.linkUrl = TextUtils.isEmpty(replace) ? helpfulLink.getLinkUrl() : replace;
        } else {
            this.linkUrl = helpfulLink.getLinkUrl();
        }
    }

    @Override
    public void setTokenKeyWithFlag(String fepTokenKey, boolean flag) {
        // encodedUrl is the value that onIbtHelpfulClicked stored before it started the token
        // task.
        String bhaUrl = AppSession.getAuthConfig().getBhaUrl(fepTokenKey, this.encodedUrl);

        FepLog.logDebug("--> SMC Link: ssoUrl: " + bhaUrl);
        // In any other user state nothing opens, and only the log below is written.
        if ("LOGGED_IN_ONLINE".equals(AppSession.getUserState())) {
            BaseActivity baseActivity = (BaseActivity) this.context;
            // Throws NullPointerException if bindLink never set the context.
            Objects.requireNonNull(baseActivity);
            baseActivity.openUrlInBrowser(bhaUrl, "ssoLink", (BaseActivity) this.context);
            return;
        }
        FepLog.logDebug("Find Provider: Invalid state: Shouldn't be logged out and seeing 'FIND PROVIDER & COSTS' page");
    }

    @Override
    public void setFepTokenKey(String fepTokenKey) {
    }

    @OnClick
    public void onIbtHelpfulClicked(View view) {
        String param;
        Bundle bundle = new Bundle();

        // A null linkId would make this string switch throw NullPointerException. Unknown ids log
        // an empty param1.
        switch (this.linkId) {
            case "RECORD_LIFE_EVENTS":
                param = "lifeEvents";
                break;
            case "VIEW_AND_EDIT_CONTACT_INFORMATION":
                param = "contactInfo";
                break;
            case "UPDATE_OTHER_HEALTH_INSURANCE_COVERAGE":
                param = "otherCoverage";
                break;
            default:
                param = "";
                break;
        }

        bundle.putString("param1", param);
        AnalyticsTracker.logEventWithParams("memberInfo_sso", bundle);
        // Non-HTTP values, such as an empty URL, reach openLink, which ignores empty ones.
        if (!isHttpUrl(this.linkUrl)) {
            FepLog.logDebug("--> handleIbtCta(): url is not HTTP/S");
            openLink(this.linkUrl, false);
        } else if (this.ssoRequired) {
            FepLog.logDebug("--> handleIbtCta(): SSO required");

            try {
                String encode = URLEncoder.encode(this.linkUrl, "UTF-8");

                FepLog.logDebug("--> handleIbtCta(): encodedUrl: " + encode);
                // This must be stored before the task runs, because the token callback reads
                // encodedUrl.
                setEncodedUrl(encode);
                new FragmentServiceTask(this.context, this, isThirdPartyUrl(this.linkUrl)).execute(new String[0]);
            } catch (UnsupportedEncodingException e) {
                FepLog.logErrorThrowableWithMessage(e, "Unsuppported encoded url");
            }
        } else {
            FepLog.logDebug("--> handleIbtCta(): SSO not required");
            openLink(this.linkUrl, isThirdPartyUrl(this.linkUrl));
        }
    }
}
