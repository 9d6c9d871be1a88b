/*
 * Implements the ScrollerBase operations by passing each call to an android.widget.OverScroller.
 * fling forwards the over-scroll ranges overX and overY, which let the scroll pass the min and max
 * bounds by up to that many pixels. A caller starts a fling, then calls computeScrollOffset
 * repeatedly and reads getCurrX and getCurrY until it returns false.
 */
package com.app.ui.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

/**
 * <p>
 * 滚动管理类
 * Build.VERSION_CODES.GINGERBREAD 及以上
 * </p>
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class OverScrollerCompat extends ScrollerBase {
	/**
	 * Protected so that ScrollerApi14 can call it directly.
	 */
	protected final OverScroller scroller;

	public OverScrollerCompat(final Context context) {
		scroller = new OverScroller(context);
	}

	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, final int overX, final int overY) {
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
	}

	@Override
	public void forceFinished(boolean finished) {
		scroller.forceFinished(finished);
	}

	@Override
	public boolean computeScrollOffset() {
		return scroller.computeScrollOffset();
	}

	@Override
	public boolean isFinished() {
		return scroller.isFinished();
	}

	@Override
	public int getCurrX() {
		return scroller.getCurrX();
	}

	@Override
	public int getCurrY() {
		return scroller.getCurrY();
	}

}
