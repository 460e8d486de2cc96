/*
 * Adds swipe-to-delete to the messages list. A left swipe marks the row pending and asks for
 * confirmation in a dialog. Confirming removes the row and shows the empty state if the list is
 * now empty; cancelling marks the row pending again and closes the dialog. While the row is being
 * swiped, onChildDraw slides it and paints an error-coloured area with a delete icon behind it.
 */
package com.pelvotro.fepblue.communication.messages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.smc.inquiry.Inquiry;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.communication.CommunicationActivity;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

class MessageSwipeCallback extends ItemTouchHelper.SimpleCallback {
  final MessagesFragment fragment;

  MessageSwipeCallback(MessagesFragment fragment, int dragDirs, int swipeDirs) {
    super(dragDirs, swipeDirs);
    this.fragment = fragment;
  }

  /**
   * The position is the one captured at swipe time, so it must still point to the same row when
   * the user confirms.
   */
  private void onDeleteConfirmed(int position, FragmentActivity activity, View view) {
    // remove from adapter
    fragment.messageAdapter.removeItem(position);

    AlertDialogBuilder.dismissExisting((CommunicationActivity) activity);

    // show empty state if no items left
    if (fragment.messageAdapter.messages.isEmpty()) {
      fragment.showEmptyState(true);
    }
  }

  private void onDeleteCancelled(Inquiry inquiry, int position, FragmentActivity activity, View v) {
    fragment.messageAdapter.setItemPending(inquiry, position);
    AlertDialogBuilder.dismissExisting((CommunicationActivity) activity);
  }

  /**
   * Returning false rejects every move, so rows can't be reordered by dragging.
   */
  @Override
  public boolean onMove(RecyclerView recyclerView,
    RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    return false;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    int position = viewHolder.getAdapterPosition();

    // Swipes in any other direction do nothing here.
    if (direction == ItemTouchHelper.LEFT) {
      Inquiry inquiry = fragment.messageAdapter.messages.get(position);
      int pos = viewHolder.getAdapterPosition();

      fragment.messageAdapter.setItemPending(inquiry, pos);

      FragmentActivity activity = fragment.getActivity();
      // Without an attached activity no dialog appears and the row stays pending.
      if (activity != null) {
        AlertDialogBuilder.of((CommunicationActivity) fragment.getActivity())
          .setMessage("Are you sure you want to delete this message?")
          .setPositiveButton("Delete", view -> onDeleteConfirmed(position, activity, view))
          .setNegativeButton("Cancel",
            view -> onDeleteCancelled(inquiry, pos, activity, view))
          .setCancelable(true)
          .show();
      }
    }
  }

  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView,
    RecyclerView.ViewHolder viewHolder,
    float dX, float dY, int actionState, boolean isCurrentlyActive) {

    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

      // A negative adapter position means the holder is no longer bound to a row, so nothing is
      // drawn.
      if (viewHolder.getAdapterPosition() < 0) {
        return;
      }

      View itemView = viewHolder.itemView;

      if (dX < 0) {
        // Just perform the slide to the left
        itemView.setTranslationX(dX);

        // One third of the row height is the layout unit. For a 120 px row the unit is 40: the
        // background covers the rightmost 120 px at full height, and the icon fills a 40 by 40
        // square from right-80 to right-40, inset 40 px from the top and the bottom.
        float buttonWidthWithoutPadding = ((float) itemView.getBottom() - itemView.getTop()) / 3;

        Context context = fragment.getContext();

        if (context != null) {
          // If the fragment has no context, the shared paint keeps whatever colour it had before.
          fragment.deletePaint.setColor(ContextCompat.getColor(context, R.color.error_color));
        }
        RectF deleteButton = new RectF(itemView.getRight() - buttonWidthWithoutPadding * 3,
          itemView.getTop(),
          itemView.getRight(),
          itemView.getBottom()
        );
        c.drawRect(deleteButton, fragment.deletePaint);

        // The icon bitmap is decoded from resources on every draw call during the swipe.
        Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.smc_delete);
        RectF myRectF = new RectF(itemView.getRight() - buttonWidthWithoutPadding * 2,
          itemView.getTop() + buttonWidthWithoutPadding,
          itemView.getRight() - buttonWidthWithoutPadding,
          itemView.getBottom() - buttonWidthWithoutPadding
        );

        c.drawBitmap(bitmap, null, myRectF, fragment.deletePaint);
      } else {
        c.restore();
      }
    } else {
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
  }
}
