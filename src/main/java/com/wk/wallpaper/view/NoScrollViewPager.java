/*
 * ViewPager whose swiping can be switched off. While noScroll is true, both touch handlers return
 * false, so the pager neither takes touch events from its pages nor moves on a drag. Pages then
 * change only through setCurrentItem.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

	/**
	 * Starts as true, so swiping stays off until setNoScroll(false) is called.
	 */
	private boolean noScroll = true;

	public NoScrollViewPager(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false without calling super lets the child page keep the whole gesture.
		return noScroll ? false : super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return noScroll ? false : super.onTouchEvent(ev);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x,y);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}
}
