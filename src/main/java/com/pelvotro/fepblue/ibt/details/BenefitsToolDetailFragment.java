/*
 * Shows one benefits-tool article full screen. newInstance packs the content id and search term
 * into the fragment arguments. onViewCreated reads them back and asks the presenter to show the
 * article, and the presenter answers through displayArticle, which hands both values to the
 * article view. The action bar is hidden on every resume.
 */
package com.pelvotro.fepblue.ibt.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import app.data.ibt.Article;
import app.base.InjectableActivity;
import app.base.PresenterFragment;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.ibtdetails.IbtArticleDetailsView;

public class BenefitsToolDetailFragment extends PresenterFragment<BenefitsToolDetailPresenter>
        implements BenefitsToolDetailView {

    @BindView(R.id.article)
    protected IbtArticleDetailsView articleDetailsView;

    public static BenefitsToolDetailFragment newInstance(String contentId, String searchedTerm) {
        Bundle args = new Bundle();
        args.putString("contentId",contentId);
        args.putString("searchedTerm", searchedTerm);
        BenefitsToolDetailFragment fragment = new BenefitsToolDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_benefits_tool_details;
    }

    /**
     * Casts the host to InjectableActivity; does nothing when the fragment is detached or the
     * activity has no action bar.
     */
    public void hideActionBar() {
        if(getActivity() != null) {
            androidx.appcompat.app.ActionBar actionBar = ((InjectableActivity) getActivity()).getSupportActionBar();
            if(actionBar != null) {
                actionBar.hide();
            }
        }
    }

    @Override
    public void displayArticle(Article content, String searchedTerm) {
        articleDetailsView.bindArticle(content, searchedTerm);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the bar is hidden again each time the fragment returns to the
        // foreground.
        super.onResume();
        hideActionBar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String contentId = "";
        String searchedTerm = "";

        // Missing or empty arguments leave both values empty rather than null when the presenter
        // is called.
        if(getArguments() != null && !TextUtils.isEmpty(getArguments().getString("contentId"))){
            contentId = getArguments().getString("contentId");
        }
        if(getArguments() != null && !TextUtils.isEmpty(getArguments().getString("searchedTerm"))){
            searchedTerm = getArguments().getString("searchedTerm");
        }

        presenter.showArticle(contentId,searchedTerm);
    }
}
