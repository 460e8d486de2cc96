package com.pelvotro.fepblue.ibt.searchresult;

import app.data.ibt.Article;
import app.data.ibt.IbtHelpfulLink;
import app.mvp.contract.MvpView;

import java.util.List;

public interface BenefitsToolResultView extends MvpView {

    /**
     * The articles grouped by category, in the guide's category order.
     */
    void showArticles(List<Article> articles);

    /**
     * Nothing matched: the helpful options are offered instead.
     */
    void showNoResults(List<IbtHelpfulLink> helpfulLinks);
}
