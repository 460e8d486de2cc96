package com.pelvotro.fepblue.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.fepblue.R;

/**
 * Footer ViewHolder for the loading spinner shown during pagination.
 * Displays a progress indicator while more claims are being fetched from the API.
 */
class LoadMoreViewHolder extends RecyclerView.ViewHolder {

/** ProgressBar shown at bottom of RecyclerView while loading more items */
final ProgressBar progressBar;

LoadMoreViewHolder(View itemView) {
    super(itemView);
    // The bar is looked up once per holder. The adapter makes it indeterminate on every bind.
    progressBar = itemView.findViewById(R.id.loadmore_progress);
}
}
