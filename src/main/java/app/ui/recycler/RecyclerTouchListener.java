/*
 * Turns single taps on RecyclerView children into onItemClick calls, using a GestureDetector with
 * TapGestureListener.
 */
package app.ui.recycler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector;
    private final RecyclerItemClickListener listener;
    public RecyclerTouchListener(Context context, RecyclerItemClickListener recyclerItemClickListener) {
        this.listener = recyclerItemClickListener;
        this.gestureDetector = new GestureDetector(context, new TapGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector only sees events over a child while a listener is set. A click fires on the
        // event the detector reports as a tap, with the child's adapter position.
        if (!(child == null || this.listener == null || !this.gestureDetector.onTouchEvent(e))) {
            this.listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Never intercepts, so scrolling and the children's own touch handling continue.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
