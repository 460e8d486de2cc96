package com.pelvotro.fepblue.ibt.searchlist;

import app.data.ibt.Article;
import app.mvp.contract.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface BenefitsSearchListView extends MvpView {

    void showSuggestions(List<String> suggestions);

    /**
     * The articles found for the searched text, none when nothing matched.
     */
    void showResults(ArrayList<Article> articles, String searchedText);
}
