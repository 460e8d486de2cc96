/*
 * Extends ViewPager with a switch: while pagingEnabled is false, neither intercept nor touch
 * handling reaches ViewPager, so drags don't move pages.
 */
package com.pelvotro.fepblue.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Class to create view pages object which are unswipe-able
 */
public class UnSwipableViewPager extends ViewPager {

	/**
	 * True by default, so the pager acts as a plain ViewPager until setPagingEnabled(false) is
	 * called.
	 */
	private boolean pagingEnabled = true;

	public UnSwipableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		if (!pagingEnabled) {
			// Not intercepting leaves touch events to the child views of the current page.
			return false;
		}

		return super.onInterceptTouchEvent(event);
	}

	@SuppressLint("ClickableViewAccessibility") @Override
	public boolean onTouchEvent(MotionEvent event) {

		if (!pagingEnabled) {
			return false;
		}

		return super.onTouchEvent(event);
	}

	public void setPagingEnabled(boolean enabled) {
		pagingEnabled = enabled;
	}
}
