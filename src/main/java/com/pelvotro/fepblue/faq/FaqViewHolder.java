/*
 * Holds the question and answer text views of one FAQ row, looked up by id once when the row is
 * created.
 */
package com.pelvotro.fepblue.faq;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.fepblue.R;

class FaqViewHolder extends RecyclerView.ViewHolder {

    TextView questionView;
    TextView answerView;

    public FaqViewHolder(View view,Context context) {
        super(view);
        this.questionView = view.findViewById(R.id.questions);
        this.answerView = view.findViewById(R.id.answers);
        // Both texts are set to 16sp here, replacing whatever size the layout gives them.
        this.questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        this.answerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
    }
}
