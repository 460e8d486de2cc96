/*
 * Shows one coverage article in a scrolling view: title, intro, bullet list, cost sections,
 * disclaimers and link buttons, with the words of a search query highlighted in yellow.
 * bindArticle fills these in a fixed order, and the cost rows, both disclaimer blocks and the
 * buttons are appended to detailsContainer in the order they are set. A button tap goes to
 * onLinkClicked; for an overseas-plan member on a provider or urgent-care link, a bottom sheet
 * first asks for US or overseas, and then handleCta picks the URL. Links that need SSO save their
 * encoded URL in notificationUrl and start a FragmentServiceTask with this view as its
 * TokenCallback, whose setTokenKeyWithFlag builds and opens the final URL.
 */
package com.pelvotro.fepblue.custom.view.ibtdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.stepup.BaseActivity;
import app.ui.recycler.TokenCallback;
import app.logging.FepLog;
import app.data.ibt.CostDetail;
import app.data.ibt.Article;
import app.data.ibt.IbtLink;
import app.login.sync.FragmentServiceTask;
import app.member.state.AppSession;
import app.ui.TextSpans;
import app.ui.RateAppUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.ibt.inflect.WordInflector;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements TokenCallback so the SSO task can hand its token back to this view; notificationUrl
 * and linkText carry the data of the last tapped link until that callback arrives.
 */
public class IbtArticleDetailsView extends ScrollView implements TokenCallback {

    @BindView(R.id.detailsContainer)
    protected LinearLayout detailsContainer;

    @BindView(R.id.articleTitle)
    protected TextView articleTitle;

    @BindView(R.id.coverageIntro)
    protected TextView coverageIntro;

    @BindView(R.id.ibtBulletList)
    protected RecyclerView bulletsList;

    /**
     * setMemberCosts sets this once per cost detail, so it ends up matching the last detail
     * processed; an empty cost list leaves it as the layout set it.
     */
    @BindView(R.id.costContainer)
    LinearLayout llCostContainer;

    /**
     * openUrl casts this to BaseActivity, so the view must sit in a BaseActivity by the time a
     * link is opened.
     */
    private Context context;

    BulletListAdapter bulletsAdapter;
    /**
     * URL-encoded target saved by handleCta before the SSO task starts, and read later in
     * setTokenKeyWithFlag.
     */
    private String notificationUrl;
    /**
     * Set only for http(s) targets and passed as the title to openUrlInBrowser.
     */
    private String linkText;
    /**
     * "US", "Overseas" or "NonOverseas", set just before each handleCta call.
     */
    private String marketType = "";


    /**
     * Layout inflation and binding happen here, so every bound field is ready before any setter or
     * bindArticle call.
     */
    public IbtArticleDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * A null link does nothing. For an overseas-plan member whose link text contains "Provider" or
     * "Urgent Care", an http(s) link gives the link's own URL when type is "US" and startSSORest
     * otherwise, while a non-http link gives startSSO. Every other link keeps its own URL. The
     * choice is then logged to analytics and the URL is opened directly or through SSO.
     */
    private void handleCta(final IbtLink link, String type) {
        if (link == null) {
            return;
        }

        String url = "";
        // Needs a loaded profile: a null anywhere in this chain throws a NullPointerException.
        boolean isOverseasPlan = AppSession.getProfileResponse().getData().getMemberProfile().getOverseasPlan();

        // contains is case-sensitive, so "Find a Provider" matches and "find a provider" does not.
        if(isOverseasPlan && (link.getLinkText().contains("Provider") || link.getLinkText().contains("Urgent Care"))){
            String startSSO = "https://sso.member-portal.example/idp/startSSO.ping?PartnerSpId=sp_domestic&TARGET=https://provider.member-portal.example/app/";
            String startSSORest = "https://sso.member-portal.example/idp/startSSO.ping?PartnerSpId=sp_overseas&TARGET=https://provider.member-portal.example/app/";

            // Example: an overseas member picks Overseas on an "Urgent Care Centers" link with an
            // https URL, so url becomes startSSORest.
            if (isHttpUrl(link.getLinkUrl())) {
                if(type.equalsIgnoreCase("US")) {
                    url = link.getLinkUrl();
                }else{
                    url = startSSORest;
                }
            }else{
                url = startSSO;
            }
        }
        else {
            if (isHttpUrl(link.getLinkUrl())) {
                url = link.getLinkUrl();
                if(TextUtils.isEmpty(url)) {
                    url = link.getLinkUrl();
                }
            } else {
                url = link.getLinkUrl();
            }
        }

        // Logged for every non-null link, before any URL is opened, with the link text as the
        // source.
        Bundle params = new Bundle();
        params.putString("source",link.getLinkText());

        AnalyticsTracker.logEventWithParams("ibt_detailCta",params);
        FepLog.logDebug("--> handleIbtCta(): url: " + url);

        // Non-http targets, such as in-app paths, open through handleLink. openUrl skips an empty
        // string, and linkText is not updated on this path.
        if (!isHttpUrl(url)) {
            FepLog.logDebug("--> handleIbtCta(): url is not HTTP/S");
            openUrl(url, false);
        } else {
            linkText = link.getLinkText();

            // The URL is UTF-8 encoded so it can travel as a parameter of the SSO URL. It must be
            // stored before execute, because the task answers later through setTokenKeyWithFlag.
            if(link.isLinkIsSso()) {
                FepLog.logDebug("--> handleIbtCta(): SSO required");

                try {
                    String encodedUrl = URLEncoder.encode(url, "UTF-8");
                    FepLog.logDebug("--> handleIbtCta(): encodedUrl: " + encodedUrl);
                    setNotificationUrl(encodedUrl);
                    new FragmentServiceTask(context, this, link.isLinkIsThirdParty()).execute();
                } catch (UnsupportedEncodingException e) {
                    FepLog.logErrorThrowableWithMessage(e, "Unsuppported encoded url");
                }
            } else {
                FepLog.logDebug("--> handleIbtCta(): SSO not required");
                openUrl(url, link.isLinkIsThirdParty());
            }
        }
    }

    /**
     * Each query word is matched literally against a Locale.US
     * lowercased copy, so matching ignores case. The spans use the copy's offsets on the original
     * text. The highlight colour is opaque yellow (ARGB).
     */
    private void highlightMatches(TextView tv, String src, String query) {
        String lowerSrc = src.toLowerCase(Locale.US);
        // Words are split on runs of whitespace. Example: the query "Physical Therapy" gives
        // "Physical" and "Therapy", and each is highlighted wherever it appears in any case.
        String[] words = TextSpans.markRegisteredSymbols(query).toString().split("\\s+");
        SpannableString spannableString = new SpannableString(src);
        for (String word : words) {
            // Pattern.quote makes characters such as "+" or "." in a query word match literally.
            Pattern pattern = Pattern.compile(Pattern.quote(word.toLowerCase(Locale.US)));
            Matcher matcher = pattern.matcher(lowerSrc);
            while (matcher.find())
                spannableString.setSpan(new BackgroundColorSpan(0xFFFFFF00), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // One SpannableString gathers the spans of every word, so the final setText shows them
            // all.
            tv.setText(spannableString);
        }
    }

    /**
     * Inflating with this as the root attaches the layout under the ScrollView. bind must come
     * after it so the ids can be found.
     */
    private void initViews() {
        inflate(getContext(), R.layout.custom_ibt_article_details, this);
        ButterKnife.bind(this);
    }

    private boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("https://") || url.startsWith("http://"));
    }

    /**
     * Records the US choice, runs the link, logs its own event and closes the sheet.
     */
    private void onUsProviderClicked(IbtLink link, BottomSheetDialog bottomSheet, View view)
    {
        marketType = "US";
        handleCta(link, marketType);
        AnalyticsTracker.logEvent("detailCTA_providerFinder");
        bottomSheet.dismiss();
    }

    /**
     * Same as the US handler, but with the "Overseas" type, which handleCta turns into
     * startSSORest for http(s) links.
     */
    private void onOverseasProviderClicked(IbtLink link, BottomSheetDialog bottomSheet, View view)
    {
        marketType = "Overseas";
        handleCta(link, marketType);
        AnalyticsTracker.logEvent("detailCTAOS_providerFinder");
        bottomSheet.dismiss();
    }

    /**
     * Uses the same test as handleCta. Matching links reach handleCta only through the sheet, so
     * handleCta gets "US" or "Overseas". Every other link gets "NonOverseas", which handleCta
     * never reads because its type check lies inside the overseas branch.
     */
    private void onLinkClicked(IbtLink link, View view)
    {
        boolean isOverseasPlan = AppSession.getProfileResponse().getData().getMemberProfile().getOverseasPlan();

        if(isOverseasPlan && (link.getLinkText().contains("Provider") || link.getLinkText().contains("Urgent Care")))
        {
            showProviderFinderSheet(link);
        }
        else {
            marketType = "NonOverseas";
            handleCta(link, marketType);
        }
    }

    /**
     * An empty or null URL is ignored. Third-party URLs open in the browser with linkText, and all
     * others go to BaseActivity.handleLink.
     */
    private void openUrl(String url, boolean isThirdParty) {
        if (!TextUtils.isEmpty(url)) {
            if (isThirdParty) {
                ((BaseActivity) context).openUrlInBrowser(url, linkText, (BaseActivity) context);
            } else {
                ((BaseActivity) context).handleLink(url, (BaseActivity) context);
            }
        }
    }

    private void setNotificationUrl(String encodedUrl) {
        notificationUrl = encodedUrl;
    }

    /**
     * Listeners are attached after show, while the sheet is still open. Cancel only dismisses it,
     * with no handleCta call and no analytics.
     */
    public void showProviderFinderSheet(IbtLink link)
    {
        final BottomSheetDialog bottomSheet = new BottomSheetDialog(getContext());
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //inflate a pre-made custom view
        final View customView = li.inflate(R.layout.bottomsheet_find_provider_link_cta, null);
        //use the custom view in the dialog
        bottomSheet.setContentView(customView);
        bottomSheet.show();

        customView.findViewById(R.id.tvUS).setOnClickListener(view -> onUsProviderClicked(link, bottomSheet, view));

        customView.findViewById(R.id.tvOVerseas).setOnClickListener(view -> onOverseasProviderClicked(link, bottomSheet, view));

        customView.findViewById(R.id.tvCancel).setOnClickListener(view -> bottomSheet.dismiss());

    }
    /**
     * This view uses only the flagged variant below.
     */
    @Override
    public void setFepTokenKey(String tokenKey) {}

    @Override
    public void setTokenKeyWithFlag(String token, boolean isThirdParty) {

        // Builds the SSO URL from the returned token and the encoded target saved by handleCta.
        // The isThirdParty flag comes from the task, which received it from the link.
        token = AppSession.getAuthConfig().getBhaUrl(token, notificationUrl);
        FepLog.logDebug("--> ssoUrl: " + token);
        openUrl(token, isThirdParty);
    }

    /**
     * Each setter from setMemberCosts on appends to detailsContainer, so cost rows come first,
     * then cost disclaimers, then buttons, then care and tool disclaimers. Each call appends new
     * rows, and this class removes none. A null article only sets the page-viewed flag.
     */
    public void bindArticle(Article article, String searchQuery) {
        if (article != null) {
            setArticleTitle(article.getTitle());
            setCoverageIntro(article.getCoverageIntro(), searchQuery);
            setBullets(article.getCoverageBullets(), searchQuery);
            setMemberCosts(article.getMemberCosts());
            setCostDisclaimers(article.getMemberCosts());
            setLinks(article.getLinks());
            setCareAndToolsDisclaimers(article);
        }
        RateAppUtils.setIbtPageViewed(true);
    }

    /**
     * A null or empty array hides the list. Otherwise a new adapter wraps the array with the
     * query, so each bullet is highlighted when it is bound.
     */
    public void setBullets(final String[] bullets, String query) {
        if (bullets == null || bullets.length < 1) {
            bulletsList.setVisibility(View.GONE);
        } else {
            bulletsList.setVisibility(View.VISIBLE);
            bulletsAdapter = new BulletListAdapter(Arrays.asList(bullets), query);
            bulletsList.setLayoutManager(new LinearLayoutManager(getContext()));
            bulletsList.setAdapter(bulletsAdapter);
            bulletsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty intro hides the view. A null or empty query sets plain text, and any other query
     * goes through highlightMatches.
     */
    public void setCoverageIntro(String coverageIntro, String searchQuery) {
        if (!TextUtils.isEmpty(coverageIntro)) {
            this.coverageIntro.setVisibility(View.VISIBLE);

            if (searchQuery != null && !searchQuery.isEmpty()) {
                highlightMatches(this.coverageIntro, coverageIntro, searchQuery);
            } else {
                this.coverageIntro.setText(coverageIntro);
            }
        } else {
            this.coverageIntro.setVisibility(View.GONE);
        }
    }


    /**
     * A null or empty title hides the view rather than showing a blank line.
     */
    public void setArticleTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            articleTitle.setVisibility(View.VISIBLE);
            articleTitle.setText(title);
        } else {
            articleTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Care disclaimers come first, then tool disclaimers. The LinkedHashSet keeps that order and
     * drops repeats: care {"A","B"} with tool {"B","C"} gives A, B, C as paragraphs. Both arrays
     * must be non-null. The view is added even when empty, but stays hidden.
     */
    public void setCareAndToolsDisclaimers(Article article) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        TextView view = (TextView) inflater.inflate(R.layout.custom_ibt_article_details_costs_disclaimer, this.detailsContainer, false);

        Set<String> disclaimers = new LinkedHashSet<>();

        if(article.getCareDisclaimers().length > 0)
        {
            Collections.addAll(disclaimers, article.getCareDisclaimers());
        }

        if(article.getToolDisclaimers().length > 0)
        {
            Collections.addAll(disclaimers, article.getToolDisclaimers());
        }

        CharSequence disclaimersCotent = TextSpans.joinParagraphs(disclaimers.toArray(new String[disclaimers.size()]));
        view.setVisibility(TextUtils.isEmpty(disclaimersCotent) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(disclaimersCotent)) {
            view.setText(disclaimersCotent);
        }

        detailsContainer.addView(view);
    }

    /**
     * Gathers the non-empty disclaimers of all cost details in order, with no repeats. For
     * example, two details that both carry "Deductible applies" show it once.
     */
    public void setCostDisclaimers(List<CostDetail> memberCosts) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        TextView view = (TextView) inflater.inflate(R.layout.custom_ibt_article_details_costs_disclaimer, this.detailsContainer, false);

        Set<String> disclaimers = new LinkedHashSet<>();
        for (CostDetail costDetail : memberCosts) {
            if(costDetail.getCostDisclaimers().length > 0)
            {
                for(String disc : costDetail.getCostDisclaimers())
                {
                    if(!TextUtils.isEmpty(disc))
                    {
                        disclaimers.add(disc);
                    }
                }
            }
        }

        CharSequence disclaimersCotent = TextSpans.joinParagraphs(disclaimers.toArray(new String[disclaimers.size()]));
        view.setVisibility(TextUtils.isEmpty(disclaimersCotent) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(disclaimersCotent)) {
            view.setText(disclaimersCotent);
        }

        detailsContainer.addView(view);
    }

    /**
     * Adds buttons only for a non-empty list while the session is logged in online; the list must
     * be non-null. Links of type "rxCostTool", in any case, get a disabled button.
     */
    public void setLinks(List<IbtLink> links) {
        if (!links.isEmpty() && AppSession.isLoggedInOnline()) {
            for (final IbtLink link : links) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                Objects.requireNonNull(inflater);
                Button button = (Button) inflater.inflate(R.layout.custom_ibt_article_details_costs_ctas, this.detailsContainer, false);
                if ("rxCostTool".equalsIgnoreCase(link.getLinkType())) {
                    button.setEnabled(false);
                }
                button.setText(link.getLinkText());
                button.setOnClickListener(view -> onLinkClicked(link, view));
                detailsContainer.addView(button);
            }
        }
    }

    /**
     * One row is inflated per cost detail, and each part shows only when it has content. Example:
     * a header "Preferred" with no subtitle or body adds a row showing just the header.
     */
    public void setMemberCosts(List<CostDetail> memberCosts) {
        for (CostDetail costDetail : memberCosts) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(inflater);
            View root = inflater.inflate(R.layout.custom_ibt_article_details_costs, this.detailsContainer, false);
            TextView header = root.findViewById(R.id.memberCostHeader);
            header.setVisibility(!TextUtils.isEmpty(costDetail.getHeader()) ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(costDetail.getHeader())) {
                header.setText(costDetail.getHeader());
            }

            TextView subtitle = root.findViewById(R.id.memberCostSubtitles);
            subtitle.setVisibility(costDetail.getSubtitle() != null && costDetail.getSubtitle().length > 0 ? View.VISIBLE : View.GONE);

            if (costDetail.getSubtitle() != null && costDetail.getSubtitle().length > 0) {
                subtitle.setText(TextSpans.joinParagraphs(costDetail.getSubtitle()));
            }

            TextView body = root.findViewById(R.id.memberCostBody);
            body.setVisibility(!TextUtils.isEmpty(costDetail.getBody()) ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(costDetail.getBody())) {
                body.setText(costDetail.getBody());
            }

            // A detail with nothing visible adds no row but still hides llCostContainer.
            if (header.getVisibility() == View.VISIBLE || subtitle.getVisibility() == View.VISIBLE || body.getVisibility() == View.VISIBLE)
            {
                llCostContainer.setVisibility(VISIBLE);
                detailsContainer.addView(root);
            }
            else
            {
                llCostContainer.setVisibility(GONE);
            }
        }
    }

    /**
     * This is an inner class so it can use the view's getContext(). Each bullet gets literal
     * query-word highlights plus highlights from WordInflector patterns.
     */
    private class BulletListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<String> items;
        private String query;

        BulletListAdapter(List<String> items, String query) {
            this.items = items;
            this.query = query;
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BulletViewHolder viewHolder = (BulletViewHolder) holder;
            // The marked form is stored back in the field, so every later bind starts from the
            // already marked text.
            query = TextSpans.markRegisteredSymbols(query).toString();
            SpannableString spannableString = new SpannableString(items.get(position));
            String[] words = query.split("\\s+");

            // An empty query shows the bullet as plain text.
            if (!query.isEmpty()) {
                for (String word : words) {
                    Pattern pattern = Pattern.compile(Pattern.quote(word.toLowerCase(Locale.US)));
                    Matcher matcher = pattern.matcher(items.get(position).toLowerCase(Locale.US));
                    while (matcher.find()) {
                        spannableString.setSpan(new BackgroundColorSpan(0xFFFFFF00), matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The string from WordInflector.inflect is compiled unquoted, so its regex
                    // syntax applies, and it is matched against the lowercased bullet. Its spans
                    // may overlap those of the literal pass.
                    pattern = Pattern.compile(WordInflector.inflect(word));
                    matcher = pattern.matcher(items.get(position).toLowerCase(Locale.US));
                    while (matcher.find()) {
                        spannableString.setSpan(new BackgroundColorSpan(0xFFFFFF00), matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    viewHolder.bulletText.setText(spannableString);
                }
            } else {
                viewHolder.bulletText.setText(spannableString);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(getContext())
                    .inflate(R.layout.custom_ibt_details_bullet_list, viewGroup, false);
            return new BulletViewHolder(itemView);
        }
    }

    /**
     * Finds the bullet TextView once per item view, so each bind reuses it.
     */
    public static class BulletViewHolder extends RecyclerView.ViewHolder {
        TextView bulletText;

        BulletViewHolder(View itemView) {
            super(itemView);
            bulletText = itemView.findViewById(R.id.ibtBulletListItem);
        }
    }
}
