/*
 * Scroll listener that asks the subclass for the next page when the list nears its end, unless it
 * is loading or on the last page.
 */
package app.ui.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    protected EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int firstVisible = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int visibleItemCount = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage()) {
            // firstVisible holds the child count and visibleItemCount holds the first visible
            // position. With 10 children from position 40 of 50 items, 50 ≥ 50 and more items
            // load; a position of -1 with no items skips loading.
            if ((firstVisible + visibleItemCount) >= totalItemCount && visibleItemCount >= 0) {
                loadMoreItems();
            }
        }
    }

    public abstract boolean isLastPage();
    public abstract boolean isLoading();
    protected abstract void loadMoreItems();
}
