package com.pelvotro.fepblue.ibt.searchlist;

import android.app.Activity;

import app.api.MemberServiceHelper;
import app.data.ibt.Article;
import app.data.ibt.IbtContent;
import app.member.state.AppSession;
import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;
import app.oauth.OAuthUtils;

import com.pelvotro.fepblue.ibt.inflect.EditDistance;
import com.pelvotro.fepblue.ibt.inflect.WordInflector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Searches the member's plan articles in IbtContent. A typed word matches in its singular or
 * plural form (WordInflector).
 */
public class BenefitsSearchListPresenter extends BaseLifecycleHandler<BenefitsSearchListView> implements LifecycleHandler {

    BenefitsSearchListPresenter(BenefitsSearchListView view) {
        super(view);
    }

    /**
     * Suggests the article keywords that contain the typed text, the closest to it first.
     */
    public void findSuggestions(String text) {
        String typed = text.toLowerCase(Locale.US);
        Pattern pattern = Pattern.compile(WordInflector.inflect(typed));
        Set<String> terms = new LinkedHashSet<>();
        for (Article article : IbtContent.getInstance().findAllArticles()) {
            for (String keyword : listOf(article.getKeywords())) {
                if (pattern.matcher(keyword).find()) {
                    terms.add(keyword.toLowerCase(Locale.US));
                }
            }
        }
        List<String> suggestions = new ArrayList<>(terms);
        suggestions.sort(Comparator.comparingInt(term -> EditDistance.distance(typed, term)));
        view.showSuggestions(suggestions);
    }

    /**
     * Shows the articles whose title, category, keywords, intro or bullets hold every searched
     * word, and reports the search with the matched keywords and article ids.
     */
    public void search(Activity activity, String text, boolean suggestionTapped) {
        List<Pattern> patterns = new ArrayList<>();
        for (String word : text.split("\\s+")) {
            patterns.add(Pattern.compile(WordInflector.inflect(word)));
        }
        ArrayList<Article> matches = new ArrayList<>();
        Set<String> matchedKeywords = new LinkedHashSet<>();
        List<String> matchedIds = new ArrayList<>();
        for (Article article : IbtContent.getInstance().findAllArticles()) {
            List<String> texts = new ArrayList<>(Arrays.asList(article.getTitle(), article.getCategory(), article.getCoverageIntro()));
            texts.addAll(listOf(article.getKeywords()));
            texts.addAll(listOf(article.getCoverageBullets()));
            String searchable = String.join("\n", texts);
            if (patterns.stream().allMatch(pattern -> pattern.matcher(searchable).find())) {
                matches.add(article);
                matchedIds.add(article.getContentId());
                for (String keyword : listOf(article.getKeywords())) {
                    if (patterns.stream().anyMatch(pattern -> pattern.matcher(keyword).find())) {
                        matchedKeywords.add(keyword);
                    }
                }
            }
        }
        view.showResults(matches, text);

        // The arguments fill the search-terms request in its order: platform, appVersion,
        // searchText, keywords, suggestionTapped, matchedArticleIds, fepId, apiVersion.
        MemberServiceHelper.loadIbtSearchTermsAsync(activity, "Android", "1.23.5", text,
                String.join(",", matchedKeywords), String.valueOf(suggestionTapped), String.join(",", matchedIds),
                OAuthUtils.parseFifthField(AppSession.getToken()), "1.0");
    }

    /**
     * Article texts the content leaves out come as null.
     */
    private static List<String> listOf(String[] values) {
        return values != null ? Arrays.asList(values) : Collections.emptyList();
    }
}
