/*
 * Draws a dashed underline beneath every line of a TextView's text. The color, stroke width and
 * vertical offset come from XML attributes and can be changed at runtime. init builds the Paint
 * once; onDraw measures each line through the Layout and draws the dash before the text itself. A
 * width of zero, the default, turns the underline off.
 */
package com.pelvotro.fepblue.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ui.resources.ResourceIds;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;

public class ClaimGlossaryTextView extends AppCompatTextView {

	private Paint underlinePaint;
	private float underlineWidth;
	private Rect bounds;
	/**
	 * Pixels added below each line's baseline; it defaults to 6 when the attribute is absent.
	 */
	private int offset;

	public ClaimGlossaryTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClaimGlossaryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
		int testMode = View.LAYER_TYPE_SOFTWARE;  // the dashed underline is drawn with software rendering
		setLayerType(testMode, null);
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr) {
		TypedArray attributes = context.obtainStyledAttributes(attrs, ResourceIds.STYLEABLE_SET_76, defStyleAttr, 0);

		// Attribute indexes 0, 1 and 2 follow the order of the ResourceIds array, so reordering
		// that array changes which value each read gets.
		int underLineColor =
			attributes.getColor(0, ContextCompat.getColor(context, R.color.colorPrimary));

		underlineWidth = attributes.getDimension(2, 0);
		offset = attributes.getInteger(1, 6);
		attributes.recycle();

		bounds = new Rect();

		underlinePaint = new Paint();
		underlinePaint.setStyle(Paint.Style.STROKE);
		underlinePaint.setColor(underLineColor);
		// Alternating 5-pixel dashes and 5-pixel gaps, starting at phase 0.
		underlinePaint.setPathEffect(new DashPathEffect(new float[] { 5, 5 }, 0));
	}

	public int getUnderLineColor() {
		return underlinePaint.getColor();
	}

	public float getUnderlineWidth() {
		return underlineWidth;
	}

	@Override protected void onDraw(Canvas canvas) {
		int count = getLineCount();
		Layout layout = getLayout();
		// The stroke width is applied on every draw, so a value from setUnderlineWidth takes
		// effect on the next invalidate.
		underlinePaint.setStrokeWidth(underlineWidth);

		if (underlineWidth > 0) {
			Log.e("MStroke", "mStrokeWidth = " + underlineWidth);
			for (int i = 0; i < count; i++) {

				// getLineBounds returns the line's baseline y; adding offset, and the stroke width
				// below, pushes the dash below the baseline.
				int baseline = getLineBounds(i, bounds) + offset;
				int start = layout.getLineStart(i);
				int end = layout.getLineEnd(i);
				float startX = layout.getPrimaryHorizontal(start);
				// The first character's width is added past the last character's start: start x 0,
				// next character at 8 and last character at 120 give an endX of 128.
				float width = layout.getPrimaryHorizontal(start + 1) - startX;
				float endX = layout.getPrimaryHorizontal(end - 1) + width;

				canvas.drawLine(startX, baseline + underlineWidth, endX, baseline + underlineWidth, underlinePaint);
			}
		}

		// Calling super after the loop paints the text over the underline.
		super.onDraw(canvas);
	}

	public void setUnderLineColor(int color) {
		underlinePaint.setColor(color);
		invalidate();
	}

	public void setUnderlineWidth(float strokeWidth) {
		FepLog.logError("Replacing mStrokeWidth with = " + strokeWidth);
		this.underlineWidth = strokeWidth;
		invalidate();
	}
}
