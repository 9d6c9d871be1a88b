/*
 * Timer step that eases the wheel by a fixed pixel distance. Each run adds a tenth of what
 * remains, at least one pixel, to totalScrollY and asks for a redraw. It finishes when one pixel
 * or less is left, or, on a non-looping wheel, when a step reaches an end; that step is then
 * undone.
 */
package com.app.ui.view.eye.wheel;

import java.util.TimerTask;

final class ScrollTask extends TimerTask
{
    final WheelCustomView wheelView;
    int distance;
    int remaining;
    int stepSize;

    ScrollTask(WheelCustomView wheelview, int i)
    {
        wheelView = wheelview;
        distance = i;
        // Sentinel telling the first run to copy distance into remaining.
        remaining = 0x7fffffff;
        stepSize = 0;
    }

    @Override
    public final void run()
    {
        if(remaining == 0x7fffffff)
            remaining = distance;
        // For a distance of 50 the steps are 5, 4, 4, 3 and so on. The tenth truncates toward
        // zero, which is why there is a floor of ±1.
        stepSize = (int)(0.1F * (float)remaining);
        if(stepSize == 0)
            if(remaining < 0)
                stepSize = -1;
            else
                stepSize = 1;
        if(Math.abs(remaining) <= 1)
        {
            wheelView.cancelScroll();
            wheelView.handler.sendEmptyMessage(WheelHandler.MSG_SCROLL_FINISH);
            return;
        }
        wheelView.totalScrollY = wheelView.totalScrollY + stepSize;
        if(!wheelView.isLoop)
        {
            float f = wheelView.itemHeight;
            float f1 = (float)(-wheelView.initPosition) * f;
            float f2 = (float)((wheelView.getItemsCount() - 1) - wheelView.initPosition) * f;
            if(wheelView.totalScrollY <= f1 || wheelView.totalScrollY >= f2)
            {
                wheelView.totalScrollY = wheelView.totalScrollY - stepSize;
                wheelView.cancelScroll();
                wheelView.handler.sendEmptyMessage(WheelHandler.MSG_SCROLL_FINISH);
                return;
            }
        }
        wheelView.handler.sendEmptyMessage(WheelHandler.MSG_INVALIDATE);
        remaining = remaining - stepSize;
    }
}
