/*
 * The article list and the searched term travel in the fragment arguments. newInstance stores
 * them, and onViewCreated hands the list to the presenter, which calls back either showArticles or
 * showNoResults. showArticles adds a sticky-header decoration keyed by each article's category and
 * sets an adapter whose rows open the tapped article in the parent fragment. The searched term is
 * read back from the arguments each time it is needed, so the arguments must be in place before
 * the view is created.
 */
package com.pelvotro.fepblue.ibt.searchresult;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PresenterFragment;
import app.data.ibt.Article;
import app.data.ibt.IbtHelpfulLink;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.sticky.SectionCallback;
import com.pelvotro.fepblue.custom.view.sticky.StickyHeaderDecoration;
import com.pelvotro.fepblue.ibt.BenefitsToolFragment;
import com.pelvotro.fepblue.ibt.IbtHelpfulLinkAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of a category or a search, under a sticky header per category. Tapping one opens
 * it in the BenefitsToolFragment with the searched term highlighted.
 */
public class BenefitsToolResultFragment extends PresenterFragment<BenefitsToolResultPresenter>
        implements BenefitsToolResultView {

    private TextView summary;
    private RecyclerView resultList;

    /**
     * The keys "articles" and "searchedTerm" must match the reads in onViewCreated and
     * getSearchedTerm. A null term is stored as given and later read as null, not as the ""
     * default.
     */
    public static BenefitsToolResultFragment newInstance(ArrayList<Article> articles, String searchedTerm) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("articles", articles);
        args.putString("searchedTerm", searchedTerm);
        BenefitsToolResultFragment fragment = new BenefitsToolResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_benefits_tool_result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        summary = view.findViewById(R.id.ibtResultSummary);
        resultList = view.findViewById(R.id.ibtResultList);
        // The layout manager is set before any adapter arrives, because a RecyclerView without one
        // lays out no rows.
        resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The arguments must hold a non-null list, because the presenter calls isEmpty on it. Only
        // a fragment built by newInstance is sure to have one.
        List<Article> articles = requireArguments().getParcelableArrayList("articles");
        presenter.loadArticles(articles, requireContext());
    }

    private String getSearchedTerm() {
        // Falls back to "" when no term was stored, which showArticles treats as a browse with no
        // summary line.
        return requireArguments().getString("searchedTerm", "");
    }

    @Override
    public void showArticles(List<Article> articles) {
        // An empty term hides the summary. Otherwise the summary is filled from ibt_results_for
        // with the count and the term, for example 3 articles for "dental" passes 3 and "dental".
        if (TextUtils.isEmpty(getSearchedTerm())) {
            summary.setVisibility(View.GONE);
        } else {
            summary.setText(getString(R.string.ibt_results_for, articles.size(), getSearchedTerm()));
        }
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.ibt_article_list_header_height);
        // The headers assume the list is already grouped by category, as the presenter's
        // sortArticlesGrouped provides, so each category opens exactly one section.
        resultList.addItemDecoration(new StickyHeaderDecoration(headerHeight, true, new SectionCallback() {
            @Override
            public boolean isSectionStart(int position) {
                // A section starts at position 0 and wherever the category differs from the row
                // above. For categories A, A, B, B, C, the starts are 0, 2 and 4.
                return position == 0 || (position > 0 && !categoryAt(articles, position).equals(categoryAt(articles, position - 1)));
            }

            @Override
            public CharSequence getSectionTitle(int position) {
                // A negative position, such as one with no adapter row, gives an empty title
                // instead of indexing the list.
                return position >= 0 ? categoryAt(articles, position) : "";
            }
        }));
        resultList.setAdapter(new ArticleAdapter(articles));
    }

    private static String categoryAt(List<Article> articles, int position) {
        // String.valueOf turns a null category into the text "null", so the equals comparison
        // above never throws on it.
        return String.valueOf(articles.get(position).getCategory());
    }

    @Override
    public void showNoResults(List<IbtHelpfulLink> helpfulLinks) {
        // The no-results summary always shows, even when the term is empty. The list then shows
        // the helpful links instead of articles.
        summary.setText(getString(R.string.ibt_no_results_for, getSearchedTerm()));
        resultList.setAdapter(new IbtHelpfulLinkAdapter(helpfulLinks, requireActivity()));
    }

    private class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Article> articles;

        ArticleAdapter(List<Article> articles) {
            this.articles = articles;
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Article article = articles.get(position);
            TextView title = holder.itemView.findViewById(R.id.ibtArticleTitle);
            title.setText(article.getTitle());
            // The tap opens the article captured at bind time. This fragment must be a child of
            // BenefitsToolFragment, or the cast throws ClassCastException.
            holder.itemView.setOnClickListener(v -> ((BenefitsToolFragment) requireParentFragment())
                    .showArticle(article.getContentId(), getSearchedTerm()));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching lets the RecyclerView add the row
            // itself while still applying the parent's layout params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ibt_article_item, parent, false);
            // The anonymous subclass exists because ViewHolder is abstract. The title view is
            // looked up again on each bind rather than cached.
            return new RecyclerView.ViewHolder(view) {
            };
        }
    }
}
