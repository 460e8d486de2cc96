/*
 * Holds the footer row shown while the next page of messages loads, and exposes its progress bar,
 * found by id at construction.
 */
package com.pelvotro.fepblue.communication.messages;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.fepblue.R;

class ProgressViewHolder extends RecyclerView.ViewHolder {

  final ProgressBar progressBar;

  ProgressViewHolder(View view) {
    super(view);
    progressBar = view.findViewById(R.id.loadmore_progress);
  }
}
