/*
 * Gives a wheel the consecutive integers from start to end inclusive, as strings.
 */
package com.app.ui.adapter.popup.eye;

import com.app.ui.view.eye.wheel.WheelInterface;

/**
 * 滚轮的数字：从 start 到 end
 */
public class OptionTimeDataAdapter implements WheelInterface {

    private int start, end;

    public void setNumber(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getItemsCount() {
        // The count is inclusive: start 8 and end 17 give 10 items.
        return end - start + 1;
    }

    @Override
    public String getItem(int index) {
        return String.valueOf(start + index);
    }

    @Override
    public int indexOf(int tag) {
        // This is the inverse of getItem: tag 10 with start 8 gives index 2.
        return tag - start;
    }
}
