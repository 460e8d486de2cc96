/*
 * Binds FAQ entries to question and answer rows in a RecyclerView and opens an answer when its
 * question is tapped. A tap flips the entry's own expanded flag, sets the adapter-wide expanded
 * flag, and asks for that one row to be bound again. onBindViewHolder then uses both flags
 * together to choose the slide animation and whether the answer is shown.
 */
package com.pelvotro.fepblue.faq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import faq.FaqEntry;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.MvpApp;

import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqViewHolder> {

    protected Context context;
    /**
     * Kept by reference, not copied; each position indexes straight into this list.
     */
    private final List<FaqEntry> entries;
    /**
     * Stays false until the first tap, so before any tap every answer is hidden, even for entries
     * already marked expanded.
     */
    private boolean expanded = false;

    public FaqAdapter(List<FaqEntry> list, Context context) {
        this.entries = list;
        this.context = context;
    }

    /**
     * Rebinding only this position makes onBindViewHolder redo the animation and visibility for
     * the tapped row alone.
     */
    private void toggleExpanded(FaqEntry entry, int position, View onClickView){
        entry.setExpanded(!entry.isExpanded());
        expanded = true; //only animate up and down when the user taps the question.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return (null != entries ? entries.size() : 0);
    }

    @Override
    public void onBindViewHolder(final FaqViewHolder holder, final int position) {
        Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        FaqEntry entry = this.entries.get(position);
        // slideDown is used when the answer opens; otherwise slideUp is set, including on rows
        // that were never opened.
        Animation animation = (entry.isExpanded() && this.expanded) ? slideDown : slideUp;

        holder.answerView.setAnimation(animation);
        holder.answerView.setVisibility((entry.isExpanded() && expanded) ? View.VISIBLE : View.GONE);

        if( holder.answerView.getVisibility()==View.VISIBLE) {
            // Every occurrence of the short app name in the answer is replaced by the full app
            // name; both come from string resources.
            String faqAnswerText = entry.getAnswer().replace(context.getString(R.string.app_name_short),context.getString(R.string.app_name));
            holder.answerView.setText(faqAnswerText);
            holder.questionView.setText(entry.getQuestion());
        } else {
            holder.questionView.setText(entry.getQuestion());
        }

        // Every row gets a listener, so each entry's answer can be shown.
        if(entries.size() > 0)
        {
            // The lambda keeps the entry and position from this bind, so a tap toggles the row as
            // it was bound here.
            holder.questionView.setOnClickListener((onClickView) -> {
                toggleExpanded(entry, position, onClickView);
            });
        }

    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        //Inflate the layout of one FAQ item
        View faqListView = LayoutInflater.from(MvpApp.getInstance()).
                inflate(R.layout.item_faq_entry, parent, false);
        // The row is inflated against parent to get layout params but is not attached, because
        // RecyclerView adds it itself.
        return new FaqViewHolder(faqListView,context);
    }
}
