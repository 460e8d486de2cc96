/*
 * Looks up an article by content id in the shared IbtContent instance and passes it, with the
 * search term unchanged, to the view's displayArticle.
 */
package com.pelvotro.fepblue.ibt.details;

import app.data.ibt.Article;
import app.data.ibt.IbtContent;
import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

public class BenefitsToolDetailPresenter extends BaseLifecycleHandler<BenefitsToolDetailView> implements LifecycleHandler {
    BenefitsToolDetailPresenter(BenefitsToolDetailView view) {
        super(view);
    }

    public void showArticle(String contentId, String searchedTerm) {
        Article content = IbtContent.getInstance().findArticleByContentId(contentId);
        view.displayArticle(content, searchedTerm);
    }
}
