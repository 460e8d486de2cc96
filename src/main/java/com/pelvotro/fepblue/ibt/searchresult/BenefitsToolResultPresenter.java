/*
 * Decides what the result screen shows. A non-empty article list goes back sorted and grouped by
 * IbtContent. An empty list falls back to helpful links, taken from the response stored in
 * PreferencesHolder when it has entries, and otherwise from MemberServiceHelper.loadBenefitsGuide.
 */
package com.pelvotro.fepblue.ibt.searchresult;

import android.content.Context;

import app.api.MemberServiceHelper;
import app.data.ibt.Article;
import app.data.ibt.IbtContent;
import app.data.ibt.IbtHelpfulLinkResponse;
import app.member.state.PreferencesHolder;
import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

import java.util.List;

public class BenefitsToolResultPresenter extends BaseLifecycleHandler<BenefitsToolResultView> implements LifecycleHandler {

    BenefitsToolResultPresenter(BenefitsToolResultView view) {
        super(view);
    }

    /**
     * With no articles the helpful options are shown: the fetched ones, else those bundled with
     * the app.
     */
    public void loadArticles(List<Article> articles, Context context) {
        if (!articles.isEmpty()) {
            view.showArticles(IbtContent.getInstance().sortArticlesGrouped(articles));
            return;
        }
        IbtHelpfulLinkResponse helpfulLinks = PreferencesHolder.getPreferences();
        // Any missing level of the stored response (the response itself, its data or its entries)
        // sends the code to the load. The entries of the loaded guide are then passed on as
        // returned.
        if (helpfulLinks == null || helpfulLinks.getData() == null || helpfulLinks.getData().getEntries() == null) {
            helpfulLinks = MemberServiceHelper.loadBenefitsGuide(context);
        }
        view.showNoResults(helpfulLinks.getData().getEntries());
    }
}
