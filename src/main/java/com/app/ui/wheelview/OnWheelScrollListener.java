/*
 * WheelView calls onScrollingStarted on touch down and onScrollingFinished on touch up or cancel.
 */
package com.app.ui.wheelview;

/**
 * 滚轮开始、结束滚动的监听
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
