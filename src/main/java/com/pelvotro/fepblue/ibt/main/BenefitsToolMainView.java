package com.pelvotro.fepblue.ibt.main;

import app.data.ibt.Article;
import common.mobile.core.ui.mvp.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface BenefitsToolMainView extends BaseView {
    /**
     * The second argument labels where the results came from; the presenter passes "ibtCategory".
     */
    void showArticles(ArrayList<Article> results, String get_Search_String);
    void showCategories(List<String> categories);
}
