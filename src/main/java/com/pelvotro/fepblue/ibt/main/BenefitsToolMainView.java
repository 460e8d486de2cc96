/*
 * The view that the presenter calls back: one method shows article results with a label, the other
 * shows category names.
 */
package com.pelvotro.fepblue.ibt.main;

import app.data.ibt.Article;
import app.mvp.contract.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface BenefitsToolMainView extends MvpView {
    void showArticles(ArrayList<Article> results, String get_Search_String);
    void showCategories(List<String> categories);
}
