/*
 * Lists keyword suggestions for the search field's text and starts searches from them. The query
 * lives in the fragment arguments: onViewCreated loads suggestions for it, and setQuery replaces
 * it as the parent passes newer text. The presenter hands suggestions to showSuggestions, which
 * swaps in a new adapter. It hands search results to showResults, which passes them to the parent
 * BenefitsToolFragment under the label "ibtSearch".
 */
package com.pelvotro.fepblue.ibt.searchlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PresenterFragment;
import app.data.ibt.Article;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.ibt.BenefitsToolFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestions for what the member types in the BenefitsToolFragment's search field. Tapping
 * one, or searching from the keyboard, lists the matching articles in that fragment.
 */
public class BenefitsSearchListFragment extends PresenterFragment<BenefitsSearchListPresenter>
        implements BenefitsSearchListView {

    private RecyclerView suggestionList;

    public static BenefitsSearchListFragment newInstance(String query) {
        Bundle args = new Bundle();
        args.putString("query", query);
        BenefitsSearchListFragment fragment = new BenefitsSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_benefits_search_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        suggestionList = view.findViewById(R.id.ibtSuggestionList);
        suggestionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Suggestions come back synchronously through showSuggestions, so suggestionList must
        // already be assigned before this call.
        presenter.findSuggestions(requireArguments().getString("query"));
    }

    /**
     * The query is kept in the arguments, so suggestions shown later are for the latest text.
     */
    public void setQuery(String query) {
        requireArguments().putString("query", query);
        // Before the view exists only the argument changes, and onViewCreated later loads
        // suggestions for that latest text.
        if (suggestionList != null) {
            presenter.findSuggestions(query);
        }
    }

    public void search(String text) {
        // false marks a keyboard search rather than a tapped suggestion in the search-terms
        // report.
        presenter.search(requireActivity(), text, false);
    }

    @Override
    public void showSuggestions(List<String> suggestions) {
        suggestionList.setAdapter(new SuggestionAdapter(suggestions));
    }

    /**
     * The parent fragment must be a BenefitsToolFragment, or the cast throws.
     */
    @Override
    public void showResults(ArrayList<Article> articles, String searchedText) {
        ((BenefitsToolFragment) requireParentFragment()).showResults(articles, "ibtSearch", searchedText);
    }

    private class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> suggestions;

        SuggestionAdapter(List<String> suggestions) {
            this.suggestions = suggestions;
        }

        @Override
        public int getItemCount() {
            return suggestions.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView suggestion = holder.itemView.findViewById(R.id.ibtSuggestion);
            suggestion.setText(suggestions.get(position));
            // A tap searches that suggestion's own text, with suggestionTapped set to true, using
            // the position captured when this row was bound.
            holder.itemView.setOnClickListener(v -> presenter.search(requireActivity(), suggestions.get(position), true));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ibt_search_suggestion_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // wrap the inflated row.
            return new RecyclerView.ViewHolder(view) {
            };
        }
    }
}
