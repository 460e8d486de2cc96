/*
 * Contract the detail presenter uses to hand an article to its screen.
 */
package com.pelvotro.fepblue.ibt.details;

import app.data.ibt.Article;
import app.mvp.contract.MvpView;

public interface BenefitsToolDetailView extends MvpView {
    void displayArticle(Article content, String searchedTerm);
}
