/*
 * Feeds a list of helpful links into a RecyclerView: each row is inflated from one item layout and
 * filled by IbtHelpfulLinkItemViewHolder, which gets the adapter's Context on bind so it can open
 * the link later.
 */
package com.pelvotro.fepblue.ibt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ibt.IbtHelpfulLink;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.MvpApp;

import java.util.List;

public class IbtHelpfulLinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so edits to it show only after the adapter is
     * notified.
     */
    private final List<IbtHelpfulLink> items;
    protected Context context;

    public IbtHelpfulLinkAdapter(List<IbtHelpfulLink> contactItems, Context context) {
        this.items = contactItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this holder type.
        IbtHelpfulLinkItemViewHolder itemHolder = (IbtHelpfulLinkItemViewHolder) holder;
        itemHolder.bind(items.get(position), this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(MvpApp.getInstance());
        View ibtView = inflater.inflate(R.layout.ibt_benefits_helpful_item, parent, false);
        return new IbtHelpfulLinkItemViewHolder(ibtView, this.context);
    }
}
