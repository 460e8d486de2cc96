/*
 * The presenter for the benefits tool's main screen. It reads categories and articles from the
 * shared IbtContent instance and passes them straight to its view.
 */
package com.pelvotro.fepblue.ibt.main;

import app.data.ibt.Article;
import app.data.ibt.IbtContent;
import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

import java.util.ArrayList;
import java.util.List;

public class BenefitsToolPresenter extends BaseLifecycleHandler<BenefitsToolMainView> implements LifecycleHandler {

    public BenefitsToolPresenter(BenefitsToolMainView view) {
        super(view);
    }

    public void loadCategories() {
        List<String> categories = IbtContent.getInstance().findAllCategories();
        view.showCategories(categories);
    }

    public void loadArticlesByCategory(String category) {
        List<Article> list = IbtContent.getInstance().findArticlesByCategory(category);
        // Copied into an ArrayList because showArticles takes an ArrayList rather than a List.
        ArrayList<Article> newList = new ArrayList<>(list);
        // The fixed string "ibtCategory" is passed as the search label.
        view.showArticles(newList, "ibtCategory");
    }

}
