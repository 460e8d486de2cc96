package com.pelvotro.fepblue.ibt;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.PresenterFragment;
import app.data.ibt.Article;
import app.stepup.BaseActivity;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment;
import com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment;
import com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment;
import com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment;

import java.util.ArrayList;

/**
 * The benefits guide: a search field above one container that shows, in turn, the category grid,
 * the suggestions for what is typed, a list of articles and an article. Each step after the grid
 * goes on the child back stack, so Back returns to the step before.
 */
public class BenefitsToolFragment extends PresenterFragment<IbtPresenter> implements IbtView {

    private EditText searchInput;

    private final FragmentManager.OnBackStackChangedListener childStepListener = this::onChildStepChanged;

    private final OnBackPressedCallback childBackCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            getChildFragmentManager().popBackStack();
        }
    };

    public static BenefitsToolFragment newInstance() {
        return new BenefitsToolFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_benefits_tool;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchInput = view.findViewById(R.id.ibtSearchInput);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onSearchTextChanged(s.toString().trim());
            }
        });
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            String text = v.getText().toString().trim();
            Fragment shown = getChildFragmentManager().findFragmentById(R.id.ibtContainer);
            if (actionId != EditorInfo.IME_ACTION_SEARCH || text.isEmpty() || !(shown instanceof BenefitsSearchListFragment)) {
                return false;
            }
            ((BenefitsSearchListFragment) shown).search(text);
            return true;
        });

        if (getChildFragmentManager().findFragmentById(R.id.ibtContainer) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.ibtContainer, BenefitsToolMainFragment.newInstance())
                    .commit();
        }
        getChildFragmentManager().addOnBackStackChangedListener(childStepListener);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), childBackCallback);
        onChildStepChanged();
    }

    @Override
    public void onDestroyView() {
        getChildFragmentManager().removeOnBackStackChangedListener(childStepListener);
        super.onDestroyView();
    }

    /**
     * The first letters typed open the suggestions; more letters update them; clearing the field
     * closes them.
     */
    private void onSearchTextChanged(String text) {
        FragmentManager children = getChildFragmentManager();
        Fragment shown = children.findFragmentById(R.id.ibtContainer);
        if (text.isEmpty()) {
            if (shown instanceof BenefitsSearchListFragment) {
                children.popBackStack();
            }
        } else if (shown instanceof BenefitsSearchListFragment) {
            ((BenefitsSearchListFragment) shown).setQuery(text);
        } else {
            showStep(BenefitsSearchListFragment.newInstance(text), null);
        }
    }

    /**
     * An article hides the action bar and the search field; every other step shows them again
     * with the guide's title.
     */
    private void onChildStepChanged() {
        FragmentManager children = getChildFragmentManager();
        childBackCallback.setEnabled(children.getBackStackEntryCount() > 0);
        boolean articleShown = children.findFragmentById(R.id.ibtContainer) instanceof BenefitsToolDetailFragment;
        searchInput.setVisibility(articleShown ? View.GONE : View.VISIBLE);
        ActionBar actionBar = ((BaseActivity) requireActivity()).getSupportActionBar();
        if (!articleShown && actionBar != null) {
            actionBar.show();
            ((BaseActivity) requireActivity()).setTitleText(getString(R.string.ibt_title));
        }
    }

    private void showStep(Fragment step, String name) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.ibtContainer, step)
                .addToBackStack(name)
                .commit();
    }

    /**
     * Lists the articles of a category or of a search. The label names where they came from and
     * names the step on the back stack; the searched term is highlighted in an opened article.
     */
    public void showResults(ArrayList<Article> articles, String searchLabel, String searchedTerm) {
        UiUtils.hideKeyboard((BaseActivity) requireActivity());
        showStep(BenefitsToolResultFragment.newInstance(articles, searchedTerm), searchLabel);
    }

    public void showArticle(String contentId, String searchedTerm) {
        showStep(BenefitsToolDetailFragment.newInstance(contentId, searchedTerm), contentId);
    }
}
