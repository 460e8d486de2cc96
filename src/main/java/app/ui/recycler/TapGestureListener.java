/*
 * Claims only single tap-ups, so the detector in RecyclerTouchListener reports true when a tap
 * ends.
 */
package app.ui.recycler;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        final RecyclerTouchListener touchListener;

        TapGestureListener(RecyclerTouchListener recyclerTouchListener) {
            this.touchListener = recyclerTouchListener;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }
