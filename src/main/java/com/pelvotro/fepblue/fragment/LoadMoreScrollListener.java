package com.pelvotro.fepblue.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.recycler.EndlessScrollListener;
import app.member.state.AppSession;

import java.util.Objects;

/**
 * Scroll listener that implements infinite scroll pagination for the claims list.
 * Extends EndlessScrollListener to detect when the user has scrolled to the bottom of the list.
 */
class LoadMoreScrollListener extends EndlessScrollListener {

/** Reference to the parent fragment that owns this RecyclerView. */
final MedicalClaimsFragment fragment;

LoadMoreScrollListener(MedicalClaimsFragment fragment, LinearLayoutManager layoutManager) {
    super(layoutManager);
    this.fragment = fragment;
}

/**
 * Triggers loading of more items when the user scrolls to the bottom of the list.
 */
@Override
protected void loadMoreItems() {
    // Posting defers the adapter change until after the scroll callback, because RecyclerView
    // rejects notify calls made during one.
    fragment.recyclerView.post(this::loadMoreClaims);
}

private void loadMoreClaims() {
    // loading is set before the footer is added, because ClaimsAdapter.getItemCount counts the
    // footer row only while loading is true.
    fragment.loading = true;
    fragment.adapter.addLoadingFooter();
    if (Objects.equals(AppSession.getUserState(), "LOGGED_IN_ONLINE")) {
        fragment.loadClaims();
    } else {
        // Offline there is no request, so the footer goes and loading is cleared here so a later
        // scroll can try again.
        fragment.adapter.removeLoadingFooter();
        fragment.loading = false;
    }
}

/**
 * Indicates whether this is the last page of data available.
 *
 * @return true if all items have been loaded, false otherwise
 */
@Override
public boolean isLastPage() {
    return fragment.lastPage;
}

/**
 * Indicates whether a load operation is currently in progress.
 * Used to prevent multiple simultaneous load requests.
 *
 * @return true if currently loading more items, false otherwise
 */
@Override
public boolean isLoading() {
    return fragment.loading;
}
}
