/*
 * Callback that WheelView.setCurrentItem fires with the previous and the new item index.
 */
package com.app.ui.wheelview;

/**
 * 滚轮当前项变化的监听
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
