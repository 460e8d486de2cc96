/*
 * Draws section headers over a RecyclerView. getItemOffsets reserves headerOffset pixels above
 * each item that the callback marks as a section start. onDrawOver lazily inflates and measures
 * one shared header view, then walks the visible children. For each child it sets that child's
 * title and draws the header above it whenever the title changes or a section starts. With
 * pinHeader, the drawn position is clamped at the top edge, so the header sticks.
 */
package com.pelvotro.fepblue.custom.view.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.fepblue.R;

/**
 * This RecyclerView.ItemDecoration handles creating all the elements necessary for displaying a "sticky" header
 * at the top of the RecyclerView.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Space reserved above section starts. It is not tied to the measured header height, so the
     * two must agree or a gap or overlap appears.
     */
    private final int headerOffset;
    private final boolean pinHeader;
    private final SectionCallback callback;
    /**
     * One header view and its text are reused for every draw; the text is reset before each child
     * is considered.
     */
    private TextView headerText;
    private View headerView;

    public StickyHeaderDecoration(int headerHeight, boolean pinHeader, SectionCallback callback) {

        this.headerOffset = headerHeight;
        this.pinHeader = pinHeader;
        this.callback = callback;
    }

    private void drawHeader(Canvas c, View child, View headerView) {
        c.save();
        if (pinHeader) {
            // Example: a child top of 20 with a header height of 60 gives max(0, -40) = 0, so the
            // pinned header stays at the top. Unpinned, it would be drawn at -40, partly off
            // screen.
            c.translate(0, Math.max(0, child.getTop() - headerView.getHeight()));
        } else {
            c.translate(0, child.getTop() - headerView.getHeight());
        }
        headerView.draw(c);
        c.restore();
    }

    private void measureHeader(View view, ViewGroup parent) {

        // Width is forced to the list width; height is unspecified so the header takes its wrap
        // size. Only the parent's vertical padding is subtracted.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, 0, view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams().height);

        view.measure(childWidth, childHeight);

        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        // The header is never attached to the list, so it is laid out by hand at the origin.
        // drawHeader places it through the canvas translation instead.
        view.layout(0, 0, width, height);
    }

    private View inflateHeader(RecyclerView parent) {

        // inflate the header layout without attaching it to the list
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.ibt_article_list_header, parent, false);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // For an item no longer in the adapter this is RecyclerView.NO_POSITION (-1), and the
        // callback receives it as is.
        int pos = parent.getChildAdapterPosition(view);

        if (callback.isSectionStart(pos)) {

            // reserve room for the header above the first item of a section
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Inflated and measured only on the first draw, using the parent size at that moment;
        // later size changes do not re-measure it.
        if (headerView == null) { // set up header once!
            headerView = inflateHeader(parent);
            headerText =headerView.findViewById(R.id.ibtListHeader);
            measureHeader(headerView, parent);
        }

        CharSequence prevTitle = "";

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);

            CharSequence title = callback.getSectionTitle(pos);

            headerText.setText(title);

            // prevTitle starts as "", so the first child gets a header unless its title equals "".
            // Example: titles A, A, B with no section starts draw headers over the first and third
            // children only.
            if (!prevTitle.equals(title) || callback.isSectionStart(pos)) {
                drawHeader(c, child, headerView);
                prevTitle = title;
            }
        }
    }
}
