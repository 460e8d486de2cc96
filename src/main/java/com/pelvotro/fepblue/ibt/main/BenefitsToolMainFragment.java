/*
 * Shows the benefits tool's categories as a two-column grid and passes the articles of a chosen
 * category to the parent fragment. onViewCreated asks the presenter for categories, and the
 * presenter calls back showCategories, which builds the adapter, the grid layout and the spacing
 * decoration. Tapping a cell sends its trimmed text to the presenter and logs an analytics event.
 * The presenter then calls showArticles, which forwards the list and label to the parent
 * BenefitsToolFragment with an empty third argument.
 */
package com.pelvotro.fepblue.ibt.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.data.ibt.Article;
import app.base.PresenterFragment;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.ibt.BenefitsToolFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BenefitsToolMainFragment extends PresenterFragment<BenefitsToolPresenter>
        implements BenefitsToolMainView {

    /**
     * Filled by BenefitsToolMainFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.benefitsCategoryList)
    protected RecyclerView categoryList;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_benefits_tool_main;
    }

    public static BenefitsToolMainFragment newInstance() {
        return new BenefitsToolMainFragment();
    }

    @Override
    public void showArticles(ArrayList<Article> articles, String searchLabel) {
        // The cast below needs getParentFragment() to be a BenefitsToolFragment; a null result fails here first.
        Fragment fragment = this.getParentFragment();
        Objects.requireNonNull(fragment);
        ((BenefitsToolFragment) fragment).showResults(articles, searchLabel, "");
    }

    @Override
    public void showCategories(List<String> categories) {
        CategoryAdapter adapter = new CategoryAdapter(categories);
        GridLayoutManager layoutManager =
                new GridLayoutManager(this.getContext(), 2);
        categoryList.setLayoutManager(layoutManager);
        int spacing = this.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        // includeEdge false and offset 0 mean spacing goes only between cells, and every adapter
        // position counts.
        categoryList.addItemDecoration(new GridSpacingDecoration(2, spacing, false,0));
        categoryList.setItemAnimator(new DefaultItemAnimator());
        categoryList.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the load that ends in the presenter calling showCategories.
        presenter.loadCategories();
    }

    /**
     * An inner class rather than a static one, so the click handler can reach the fragment's
     * presenter. ButterKnife fills category in the constructor.
     */
    protected class IbtCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ibtCategory)
        TextView category;

        IbtCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String categoryName) {
            category.setText(categoryName);
        }

        /**
         * The click is wired to the ibtCategory view by the holder's binding class.
         */
        @OnClick
        void onCategoryClicked() {
            // The cell's trimmed text serves as both the lookup key and the analytics "source"
            // value.
            presenter.loadArticlesByCategory(category.getText().toString().trim());
            Bundle bundle = new Bundle();
            bundle.putString("source", category.getText().toString().trim());
            AnalyticsTracker.logEventWithParams("ibt_category", bundle);
        }
    }

    /**
     * Holds the list it is given rather than a copy, and casts every holder to
     * IbtCategoryViewHolder when binding.
     */
    private class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> categories;

        CategoryAdapter(List<String> categories) {
            this.categories = categories;
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((IbtCategoryViewHolder) holder).bind(categories.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With attachToRoot false, parent supplies only the layout params, and RecyclerView
            // adds the item view itself.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.ibt_category_item, parent, false);
            return new IbtCategoryViewHolder(v);
        }
    }

    /**
     * Splits spacing across spanCount columns so that every cell gets the same total horizontal
     * inset. The first offset adapter positions get no inset.
     */
    class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;
        private final int offset;

        GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int offset) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
            this.offset = offset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1), which lands in the
            // zero-inset branch.
            int position = parent.getChildAdapterPosition(view) - offset; // item position
            if (position >= 0) {
                int column = position % spanCount; // item column
                // With edges, spacing 16 and span 2: column 0 gets left 16 and right 8, column 1
                // gets left 8 and right 16, and the first row also gets top spacing.
                if (includeEdge) {
                    outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                    outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                    if (position < spanCount) { // top edge
                        outRect.top = spacing;
                    }
                    outRect.bottom = spacing; // item bottom
                } else {
                    // Without edges, spacing 16 and span 2: column 0 gets left 0 and right 8,
                    // column 1 gets left 8 and right 0, leaving a 16-pixel gap between columns and
                    // none at the outer sides.
                    outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                    outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                    // Only rows after the first get a top inset, so the first row sits flush with
                    // the top of the list.
                    if (position >= spanCount) {
                        outRect.top = spacing; // item top
                    }
                }
            } else {
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
            }
        }
    }
}
