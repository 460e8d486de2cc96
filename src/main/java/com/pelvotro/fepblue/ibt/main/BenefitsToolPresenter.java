package com.pelvotro.fepblue.ibt.main;

import app.data.ibt.Article;
import common.mobile.core.data.article.ArticleRepository;
import common.mobile.core.ui.mvp.presenter.BasePresenter;
import common.mobile.core.ui.mvp.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;

public class BenefitsToolPresenter extends BasePresenter<BenefitsToolMainView> implements Presenter {

    public BenefitsToolPresenter(BenefitsToolMainView view) {
        super(view);
    }

    public void loadCategories() {
        // The repository is queried synchronously on the calling thread.
        List<String> categories = ArticleRepository.getInstance().findAllCategories();
        view.showCategories(categories);
    }

    public void loadArticlesByCategory(String category) {
        List<Article> list = ArticleRepository.getInstance().findArticlesByCategory(category);
        // Copied because showArticles takes an ArrayList; "ibtCategory" marks the results as
        // coming from a category tap.
        ArrayList<Article> newList = new ArrayList<>(list);
        view.showArticles(newList, "ibtCategory");
    }

}
