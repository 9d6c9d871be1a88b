/*
 * Declares the scrolling calls a caller needs, namely starting a bounded fling, stopping it,
 * stepping it and reading the position, so the same calling code can drive different scroller
 * implementations.
 */
package com.app.ui.scroller;

/**
 * <p>
 * 滚动管理基类，子类交给 Scroller / OverScroller 完成
 * </p>
 */
public abstract class ScrollerBase {

	public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

	public abstract void forceFinished(boolean finished);

	public abstract boolean computeScrollOffset();

	public abstract boolean isFinished();

	public abstract int getCurrX();

	public abstract int getCurrY();
}
