/*
 * Supplies a RecyclerView with one row per HelpfulLink. Each row inflates
 * ibt_benefits_helpful_item and hands the link and the stored context to
 * EnrollmentHelpfulLinkItemViewHolder.
 */
package com.pelvotro.fepblue.enrollmentinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.member.roster.HelpfulLink;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.MvpApp;

import java.util.List;

public class EnrollmentHelpfulLinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final List<HelpfulLink> items;
  protected Context context;

  public EnrollmentHelpfulLinkAdapter(List<HelpfulLink> itemList, Context context) {
    items = itemList;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
    return (items != null ? items.size() : 0);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder returns this holder type for every viewType.
    EnrollmentHelpfulLinkItemViewHolder itemHolder = (EnrollmentHelpfulLinkItemViewHolder) holder;
    HelpfulLink item = items.get(position);

    itemHolder.bindLink(item, context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflation uses the MvpApp instance, not the stored context; that context only reaches the
    // holder.
    LayoutInflater inflater = LayoutInflater.from(MvpApp.getInstance());
    View view = inflater.inflate(R.layout.ibt_benefits_helpful_item, parent, false);
    return new EnrollmentHelpfulLinkItemViewHolder(view, context);
  }
}
