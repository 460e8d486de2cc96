/*
 * Holds one row of the messages list. It looks up the row's status indicator, sender, subject,
 * date, preview text and foreground layout once, at construction, so binding code can set them
 * without searching the views again.
 */
package com.pelvotro.fepblue.communication.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.fepblue.R;

public class MessageViewHolder extends RecyclerView.ViewHolder {
  View statusView;
  TextView senderView;
  TextView subjectView;
  TextView dateView;
  TextView textView;
  LinearLayout foregroundLayout;

  MessageViewHolder(View itemView) {
    super(itemView);
    statusView = itemView.findViewById(R.id.messageStatus);
    senderView = itemView.findViewById(R.id.tv_message_sender);
    subjectView = itemView.findViewById(R.id.tv_message_subject);
    dateView = itemView.findViewById(R.id.tv_message_date);
    textView = itemView.findViewById(R.id.tv_message_text);
    foregroundLayout = itemView.findViewById(R.id.view_foreground);
  }
}
