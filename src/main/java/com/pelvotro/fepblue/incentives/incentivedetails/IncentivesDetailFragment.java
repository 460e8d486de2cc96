/*
 * Shows the detail screen for one incentive program and routes its call-to-action buttons. Program
 * data is handed in through newInstance or setIncentiveData before the view exists. onViewCreated
 * then fills the header, badge or progress area, step texts and one or two buttons from that data.
 * A button press goes to handleCtaClick, which either opens a link at once or, for the RAPIP type,
 * stores the target in rapipUrl and starts a token task. setTokenKeyWithArgs later reads rapipUrl
 * back and opens a sign-in URL carrying the token, with host and port read from the session's auth
 * config each time.
 */
package com.pelvotro.fepblue.incentives.incentivedetails;

import static android.text.Html.FROM_HTML_MODE_LEGACY;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.base.PresenterFragment;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.incentives.IncentivesManager;
import app.login.sync.FragmentServiceTask;
import app.sso.SsoLinkHandler;
import app.stepup.BaseActivity;
import app.ui.recycler.TokenCallback;
import rewards.incentives.model.ProgramDetail;
import rewards.incentives.model.IncentiveState;
import rewards.incentives.model.UniversalMessageCta;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.incentives.IncentiveStyler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class IncentivesDetailFragment extends PresenterFragment<IncentivesDetailPresenter> implements IncentivesDetailView,
        TokenCallback {

    /**
     * Program state for the header icon, lock flag, connector flag and score id; onViewCreated
     * draws nothing while this or incentiveDetails is null.
     */
    IncentiveState incentiveItem;
    ProgramDetail incentiveDetails;
    /**
     * Chooses the click path in handleCtaClick and is sent as the analytics origin; newInstance
     * fills it from its parent argument.
     */
    String incentiveType;

    /**
     * Pattern "0" prints no fraction digits, so a score of 72.6 shows as "73"; English symbols
     * keep the digits ASCII whatever the device locale.
     */
    DecimalFormat numberFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * Host with the auth port, used both as the sign-in host and as the prefix of RAPIP targets.
     */
    private String getHostAndPort() {
        return AppSession.getAuthConfig().getHostname() + ":" + AppSession.getAuthConfig().getPort();
    }
    /**
     * Same host with the webapp port, used only to fill the [baseUrl] placeholder in
     * setTokenKeyWithArgs.
     */
    private String getHostAndWebappPort() {
        return AppSession.getAuthConfig().getHostname() + ":" + AppSession.getAuthConfig().getWebappPort();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_incentives_details;
    }

    /**
     * The incentiveType argument only goes into the bundle under "incentiveType" and is not read
     * back in this class; the incentiveType field is set from parent. Because a bundle is always
     * set here, getArguments() is never null for a fragment built this way, so onViewCreated
     * switches it to the bha layout. Program data is held in fields, not in the bundle.
     */
    public static IncentivesDetailFragment newInstance(String incentiveType, ProgramDetail details, IncentiveState item, String parent) {
        Bundle args = new Bundle();
        IncentivesDetailFragment fragment = new IncentivesDetailFragment();
        args.putString("incentiveType", incentiveType);
        fragment.setIncentiveData(details, item, parent);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.incentive_details_title)
    TextView incentiveDetailsTitle; //incentive_details_title
    @BindView(R.id.incentive_details_layout)
    LinearLayout incentiveLayoutDetail; //incentive_details_layout
    @BindView(R.id.bha_details_layout)
    LinearLayout bhaDetailLayout; // bha_details_layout
    @BindView(R.id.incentive_progress_bar)
    ProgressBar incentiveHorizontalProgressBar; //incentive_progress_bar
    @BindView(R.id.incentive_detail_icon)
    ImageView incentiveDetailIcon; //incentive_detail_icon
    @BindView(R.id.incentive_detail_title)
    TextView incentiveDetailTitle; //incentive_detail_title
    @BindView(R.id.incentive_detail_sub_title)
    TextView incentiveDetailSubTitle; //incentive_detail_sub_title
    @BindView(R.id.incentive_step_title)
    TextView incentiveStepTitle; //incentive_step_title
    @BindView(R.id.incentive_detail_img)
    ImageView incentiveDetailImg; //single step image
    @BindView(R.id.incentive_detail_img1)
    ImageView incentiveDetailImg1; //incentive_detail_img1
    @BindView(R.id.incentive_detail_img2)
    ImageView incentiveDetailImg2; //incentive_detail_img2
    @BindView(R.id.incentive_detail_img3)
    ImageView incentiveDetailImg3; //incentive_detail_img3
    @BindView(R.id.incentive_detail_img_txt1)
    TextView incentiveStepImgTxt1; //incentive_detail_img_txt1
    @BindView(R.id.incentive_detail_img_txt2)
    TextView incentiveStepImgTxt2; //incentive_detail_img_txt2
    @BindView(R.id.incentive_detail_img_txt3)
    TextView incentiveStepImgTxt3; //incentive_detail_img_txt3
    @BindView(R.id.incentive_step_subtitle)
    TextView incentiveStepSubTitle; //incentive_step_subtitle
    @BindView(R.id.incentive_detail_two_btn_view)
    LinearLayout incentiveTwoBtnView; // incentive_detail_two_btn_view
    @BindView(R.id.incentive_connector1)
    View incentiveDetailConnector1;
    @BindView(R.id.incentive_connector2)
    View incentiveDetailConnector2;
    @BindView(R.id.incentive_detail_cta)
    Button incentiveDetailCta; // incentive_detail_cta
    @BindView(R.id.incentive_detail_cta1)
    Button incentiveDetailCta1; // incentive_detail_cta1
    @BindView(R.id.incentive_detail_cta2)
    Button incentiveDetailCta2; // incentive_detail_cta2
    @BindView(R.id.incentive_desc_view)
    LinearLayout descriptionLayout;//incentive_desc_view
    @BindView(R.id.incentive_step_view)
    LinearLayout stepLayout; //incentive_step_view
    @BindView(R.id.incentive_desc)
    TextView descText; //incentive_desc
    @BindView(R.id.incentive_progress_bar_view)
    RelativeLayout progressBarView; //incentive_progress_bar_view
    @BindView(R.id.progress_bar_circular)
    ProgressBar incentiveCircularProgressBar; //progress_bar_circular
    @BindView(R.id.progress_bar_text)
    TextView progressBarText; //progress_bar_text
    /**
     * Set by handleCtaClick before the token task starts and read by setTokenKeyWithArgs when the
     * token arrives; a second press before that overwrites it.
     */
    private String rapipUrl = "";

    /**
     * Wired only for locked items with two or more description CTAs, so indices 0 and 1 exist when
     * the listener is set.
     */
    private void onDescFirstClick(View v) {
        handleCtaClick(incentiveDetails.getSteps().getDescriptionCtas()[0], incentiveDetails.getSteps().getDescriptionCtas()[0].getLocalIncentiveCode(), incentiveType);
    }

    private void onDescSecondClick(View v) {
        handleCtaClick(incentiveDetails.getSteps().getDescriptionCtas()[1], incentiveDetails.getSteps().getDescriptionCtas()[1].getLocalIncentiveCode(), incentiveType);
    }

    /**
     * Wired only when the step has two or more CTAs, so index 1 exists when the listener is set.
     */
    private void onTwoBtnFirstClick(View v) {
        handleCtaClick(incentiveDetails.getSteps().getCtas()[0], incentiveDetails.getSteps().getCtas()[0].getLocalIncentiveCode(), incentiveType);
    }

    private void onTwoBtnSecondClick(View v) {
        handleCtaClick(incentiveDetails.getSteps().getCtas()[1], incentiveDetails.getSteps().getCtas()[1].getLocalIncentiveCode(), incentiveType);
    }

    /**
     * Single-button handler; it always uses the first step CTA.
     */
    private void onCtaClick(View v) {
        handleCtaClick(incentiveDetails.getSteps().getCtas()[0], incentiveDetails.getSteps().getCtas()[0].getLocalIncentiveCode(), incentiveType);
    }

    /**
     * RAPIP links need a token, so that branch only builds the target URL and hands control to the
     * task, whose result comes back through setTokenKeyWithArgs; it neither stores the local
     * incentive code nor logs analytics. Other types act at once: a non-empty local code is
     * stored, the press is logged, and SSO links get the SSO environment base in front of their
     * path.
     */
    private void handleCtaClick(UniversalMessageCta cta, String localIncentiveCode, String incentiveType) {
        String url = "";
        if (incentiveType.equalsIgnoreCase("RAPIP")) {
            // The token is fetched first; the page is opened in setTokenKeyWithArgs
            rapipUrl = "https://" + getHostAndPort() + cta.getPath();
            // Passing this makes the fragment the TokenCallback that receives the token.
            new FragmentServiceTask(this, "rapipRewards")
             .execute();
        }else {
            if (localIncentiveCode != null && !localIncentiveCode.isEmpty()) {
                IncentivesManager.setLocalIncentiveCode(localIncentiveCode);
            }
            presenter.trackAnalytics(cta, incentiveType);
            url = cta.isSsoLink() ? AppSession.getAuthConfig().getSsoEnvUrl() + cta.getPath() : cta.getPath();
            new SsoLinkHandler(getActivity()).loadUrl(url);
        }
    }

    /**
     * Swaps the three status tokens for hex colors the HTML renderer can use, then replaces every
     * bracketed span with the score for id. The lazy match stops at the first ], so "[a] of [b]"
     * with a score of 72.6 becomes "73 of 73".
     */
    private String formatSubtitle(String str, String id) {
        return str
         .replaceAll("NOT_STARTED_GRAY", "#939393")
         .replaceAll("IN_PROGRESS_ORANGE", "#F16E00")
         .replaceAll("COMPLETED_BLUE", "#0099CC")
         .replaceAll("\\[.*?]", numberFormat.format(IncentivesManager.getEventScore(id)));
    }

    /**
     * Hides the images and captions of the three-badge row; used for the single-badge and no-icon
     * cases.
     */
    private void hideStepImages() {
        incentiveDetailImg1.setVisibility(View.GONE);
        incentiveDetailImg2.setVisibility(View.GONE);
        incentiveDetailImg3.setVisibility(View.GONE);
        incentiveStepImgTxt1.setVisibility(View.GONE);
        incentiveStepImgTxt2.setVisibility(View.GONE);
        incentiveStepImgTxt3.setVisibility(View.GONE);

    }

    /**
     * Must run before onViewCreated, since that is the only place this data is read for display.
     */
    public void setIncentiveData(ProgramDetail details, IncentiveState item, String type) {
        incentiveDetails = details;
        incentiveItem = item;
        incentiveType = type;
    }

    public String getToolbarTitle() {
        return "";
    }

    /**
     * Casts the host activity to BaseActivity, so the fragment must live in one; the title set is
     * the empty string from getToolbarTitle.
     */
    public void setupToolbar() {
        if(getActivity() != null) {
            ActionBar actionBar = ((BaseActivity)getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
                ((BaseActivity)getActivity()).setTitleText(getToolbarTitle());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        setupToolbar();
    }

    /**
     * Fills every part of the screen from incentiveItem and incentiveDetails; later blocks
     * override the visibility chosen by earlier ones, so their order matters.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When getArguments() returns non-null, the bha layout replaces the standard detail layout.
        if (getArguments() != null) {
            incentiveLayoutDetail.setVisibility(View.GONE);
            bhaDetailLayout.setVisibility(View.VISIBLE);
        }
        IncentiveStyler _styler = new IncentiveStyler(getActivity());
        if(incentiveItem != null && incentiveDetails != null) {
            // The lock flag picks the icon variant here and, below, swaps the step area for the
            // description text.
            incentiveDetailIcon.setImageDrawable(_styler.getProgramIcon(incentiveItem.getTitle(), incentiveItem.getIconColor(), incentiveItem.isLocked()));
            incentiveDetailTitle.setText(Html.fromHtml(_styler.replaceColorTokens(incentiveDetails.getTitle()), FROM_HTML_MODE_LEGACY));
            incentiveDetailSubTitle.setText(Html.fromHtml(_styler.replaceColorTokens(incentiveDetails.getSubtitle()), FROM_HTML_MODE_LEGACY));
            stepLayout.setVisibility(incentiveItem.isLocked() ? View.GONE: View.VISIBLE);
            incentiveHorizontalProgressBar.setVisibility(incentiveDetails.isShowProgressBar() ? View.VISIBLE : View.GONE);
            // The percentage arrives as a string: "45.9" parses and truncates to 45, null gives 0,
            // and text that is not a number throws NumberFormatException.
            incentiveHorizontalProgressBar.setProgress(incentiveDetails.getProgressPercentage() != null ? (int)Double.parseDouble(incentiveDetails.getProgressPercentage()) : 0);
            // Doubles the bar's drawn height without changing the space it takes in the layout.
            incentiveHorizontalProgressBar.setScaleY(2f);
            // Hidden by default; only the PROGRESS_BAR check below shows it.
            progressBarView.setVisibility(View.GONE);
            if (incentiveDetails.getSteps() != null && incentiveDetails.getSteps().getIcons() != null) {
                // With three or more icons, the three-badge row is filled from the first three
                // icons. Otherwise a single badge shows icons[0].
                if (incentiveDetails.getSteps().getIcons().length > 2) {
                    incentiveDetailImg1.setImageResource(_styler.getBadgeIcon(incentiveDetails.getSteps().getIcons()[0]));
                    incentiveDetailImg2.setImageResource(_styler.getBadgeIcon(incentiveDetails.getSteps().getIcons()[1]));
                    incentiveDetailImg3.setImageResource(_styler.getBadgeIcon(incentiveDetails.getSteps().getIcons()[2]));
                    incentiveStepImgTxt1.setText(Html.fromHtml(_styler.replaceColorTokens(incentiveDetails.getSteps().getIcons()[0].getSubtext()), FROM_HTML_MODE_LEGACY));
                    incentiveStepImgTxt2.setText(Html.fromHtml(_styler.replaceColorTokens(incentiveDetails.getSteps().getIcons()[1].getSubtext()), FROM_HTML_MODE_LEGACY));
                    incentiveStepImgTxt3.setText(Html.fromHtml(_styler.replaceColorTokens(incentiveDetails.getSteps().getIcons()[2].getSubtext()), FROM_HTML_MODE_LEGACY));
                    incentiveStepImgTxt1.setTextColor(ContextCompat.getColor(getActivity(), _styler.getStatusColor(incentiveDetails.getSteps().getIcons()[0])));
                    incentiveStepImgTxt2.setTextColor(ContextCompat.getColor(getActivity(), _styler.getStatusColor(incentiveDetails.getSteps().getIcons()[1])));
                    incentiveStepImgTxt3.setTextColor(ContextCompat.getColor(getActivity(), _styler.getStatusColor(incentiveDetails.getSteps().getIcons()[2])));
                    // Each connector takes its color from the icon it leads to, so the first uses
                    // icons[1] and the second icons[2].
                    incentiveDetailConnector1.setBackgroundColor(_styler.getLockAwareColor(incentiveDetails.getSteps().getIcons()[1], incentiveItem.isShowConnectorLines()));
                    incentiveDetailConnector2.setBackgroundColor(_styler.getLockAwareColor(incentiveDetails.getSteps().getIcons()[2], incentiveItem.isShowConnectorLines()));
                    incentiveDetailImg.setVisibility(View.GONE);

                } else {
                    // Expects at least one icon; with one or two icons only icons[0] is drawn.
                    incentiveDetailImg.setVisibility(View.VISIBLE);
                    incentiveDetailImg.setImageResource(_styler.getBadgeIcon(incentiveDetails.getSteps().getIcons()[0]));
                    hideStepImages();
                }
            } else {
                incentiveDetailImg.setVisibility(View.GONE);
                hideStepImages();
            }
            // Runs after the badge block, so a PROGRESS_BAR first icon overrides it and the
            // circular bar replaces the single badge. The text rounds the score while the bar
            // truncates it, so 72.6 shows "73" over a bar at 72.
            if (incentiveDetails.getSteps() != null && incentiveDetails.getSteps().getIcons() != null &&
                    "PROGRESS_BAR".equalsIgnoreCase(incentiveDetails.getSteps().getIcons()[0].getId())) {
                progressBarView.setVisibility(View.VISIBLE);
                progressBarText.setText(numberFormat.format(IncentivesManager.getEventScore(incentiveItem.getId())));
                incentiveCircularProgressBar.setProgress((int)IncentivesManager.getEventScore(incentiveItem.getId()));
                incentiveDetailImg.setVisibility(View.GONE);
            }
            // INVISIBLE keeps the connectors' space in the layout while hiding them.
            incentiveDetailConnector1.setVisibility(incentiveItem.isShowConnectorLines() ? View.VISIBLE: View.INVISIBLE);
            incentiveDetailConnector2.setVisibility(incentiveItem.isShowConnectorLines() ? View.VISIBLE: View.INVISIBLE);
            // From here steps is dereferenced without a null check, so the detail data is expected
            // to carry steps with at least one CTA.
            incentiveStepTitle.setText(Html.fromHtml(_styler.replaceColorTokens(incentiveDetails.getSteps().getTitle()), FROM_HTML_MODE_LEGACY));
            incentiveStepSubTitle.setText(Html.fromHtml(formatSubtitle(incentiveDetails.getSteps().getSubtitle(), incentiveItem.getId()), FROM_HTML_MODE_LEGACY));
            // The description is shown only when locked, the reverse of stepLayout above.
            descText.setVisibility(incentiveItem.isLocked() ? View.VISIBLE: View.GONE);
            descText.setText(Html.fromHtml(_styler.replaceColorTokens(incentiveDetails.getSteps().getDescription()), FROM_HTML_MODE_LEGACY));
            // The single button shows only for exactly one CTA, but its text is read from ctas[0]
            // in every case.
            incentiveDetailCta.setVisibility(incentiveDetails.getSteps().getCtas().length == 1 ? View.VISIBLE: View.GONE);
            incentiveDetailCta.setText(incentiveDetails.getSteps().getCtas()[0].getText());
            incentiveDetailCta.setOnClickListener(v -> {
                onCtaClick(v);
            });
            // Reset so the two-button row appears only when one of the checks below asks for it.
            incentiveTwoBtnView.setVisibility(View.GONE);
            // With two or more CTAs the row takes the first two and hides the single button; any
            // further CTAs are not shown.
            if (incentiveDetails.getSteps().getCtas().length > 1) {
                incentiveTwoBtnView.setVisibility(View.VISIBLE);
                incentiveTwoBtnView.setVisibility(View.VISIBLE);
                incentiveDetailCta.setVisibility(View.GONE);
                incentiveDetailCta1.setText(incentiveDetails.getSteps().getCtas()[0].getText());
                incentiveDetailCta2.setText(incentiveDetails.getSteps().getCtas()[1].getText());
                incentiveDetailCta1.setOnClickListener(v -> {
                    onTwoBtnFirstClick(v);
                });
                incentiveDetailCta2.setOnClickListener(v -> {
                    onTwoBtnSecondClick(v);
                });
            }
            // If locked cta is visible
            if (incentiveItem.isLocked() && incentiveDetails.getSteps().getDescriptionCtas().length > 1) {
                // Runs last, so for a locked item with two or more description CTAs it replaces
                // the step CTA texts and listeners on the same two buttons.
                incentiveTwoBtnView.setVisibility(View.VISIBLE);
                incentiveDetailCta.setVisibility(View.GONE);
                incentiveDetailCta1.setText(incentiveDetails.getSteps().getDescriptionCtas()[0].getText());
                incentiveDetailCta2.setText(incentiveDetails.getSteps().getDescriptionCtas()[1].getText());
                incentiveDetailCta1.setOnClickListener(v -> {
                    onDescFirstClick(v);
                });
                incentiveDetailCta2.setOnClickListener(v -> {
                    onDescSecondClick(v);
                });
            }
        }
    }

    @Override
    public void setTokenKeyWithArgs(String fepTokenKey, String... vargs) {
        String hostAndPort = getHostAndPort();
        String hostAndWebappPort = getHostAndWebappPort();
        if( rapipUrl.contains("[baseUrl]") )
            rapipUrl = rapipUrl.replace("[baseUrl]", "https://"+hostAndWebappPort);
        String url = null;
        try {
            String encodedUrl = URLEncoder.encode(rapipUrl, "UTF-8");
            url = String.format("https://%s/web/guest/masignin?ftk=%s&ssoURL=%s", hostAndPort, fepTokenKey, encodedUrl);
            // Logs only the target, not the URL that carries the token.
            FepLog.logInfo("url: " + rapipUrl);
            ((BaseActivity)(getActivity())).handleLink(url, ((BaseActivity)(getActivity())));
        } catch (UnsupportedEncodingException e) {
            FepLog.logError("Exception encoding rapip URL" + e.getMessage());
        }

    }

    /**
     * Left empty; this screen acts on a token only in setTokenKeyWithArgs.
     */
    @Override
    public void setTokenKeyWithFlag(String fepTokenKey, boolean fromFep) {

    }

    /**
     * Left empty for the same reason; no token arrives through this path here.
     */
    @Override
    public void setFepTokenKey(String fepTokenKey) {

    }
}
