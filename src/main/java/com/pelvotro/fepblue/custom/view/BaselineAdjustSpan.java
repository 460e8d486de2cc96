/*
 * Scales the spanned text's size and shifts its baseline by the change in glyph height, applying
 * the same adjustment when measuring and when drawing so that layout and rendering agree.
 */
package com.pelvotro.fepblue.custom.view;

import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BaselineAdjustSpan extends MetricAffectingSpan {

	private final float scale;

	public BaselineAdjustSpan(float scale) {
		this.scale = scale;
	}

	private void adjustPaint(TextPaint paint) {
		Rect bounds = new Rect();

		paint.getTextBounds("1A", 0, 2, bounds);
		// Top minus bottom gives the negated height, so the sum below yields the growth: an old
		// height of 20 and a new height of 30 add 10 to baselineShift.
		int oldTextHeight = bounds.top - bounds.bottom;
		paint.setTextSize(paint.getTextSize() * scale);
		paint.getTextBounds("1A", 0, 2, bounds);
		int newTextHeight = bounds.bottom - bounds.top;
		int heightAdjustment = oldTextHeight + newTextHeight;
		paint.baselineShift += heightAdjustment;
	}

	@Override public void updateDrawState(TextPaint tp) {
		adjustPaint(tp);
	}

	@Override public void updateMeasureState(TextPaint tp) {
		adjustPaint(tp);
	}
}
