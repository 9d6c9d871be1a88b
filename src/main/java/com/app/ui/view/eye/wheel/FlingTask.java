/*
 * Timer step that animates a fling by moving the wheel's shared totalScrollY on each run and
 * asking for redraws through the wheel's handler. The velocity is capped at ±2000 and loses 20 per
 * run. Once it is within ±20, the task cancels the scroll and has the handler settle on an item.
 */
package com.app.ui.view.eye.wheel;

import java.util.TimerTask;

final class FlingTask extends TimerTask
{
	final WheelCustomView wheelView;
	final float initVelocity;
	float velocity;

	FlingTask(WheelCustomView wheelview, float f)
	{
		wheelView = wheelview;
		initVelocity = f;
		// Sentinel meaning the first run has not yet picked the starting velocity.
		velocity = 2.1474836E09F;
	}

	@Override
	public final void run()
	{
		if (velocity == 2.1474836E09F)
			if (Math.abs(initVelocity) > 2000F)
			{
				if (initVelocity > 0.0F)
					velocity = 2000F;
				else
					velocity = -2000F;
			} else
			{
				velocity = initVelocity;
			}
		if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20F)
		{
			wheelView.cancelScroll();
			wheelView.handler.sendEmptyMessage(WheelHandler.MSG_ITEM_SELECTED);
			return;
		}
		// A velocity of 2000 moves 20 pixels this run, and the scroll runs opposite to the
		// velocity's sign.
		int i = (int) (velocity * 10F / 1000F);
		wheelView.totalScrollY = wheelView.totalScrollY - (i);
		if (!wheelView.isLoop)
		{
			float f = wheelView.itemHeight;
			float f1 = (float) (-wheelView.initPosition) * f;
			float f2 = (float) ((wheelView.getItemsCount() - 1) - wheelView.initPosition) * f;
			// Within 0.3 item of an end, that end moves to where this step started, so a step
			// toward it is undone. The velocity then becomes ±40 and falls back to ±20, so the
			// fling ends on the next run.
			if ((double) wheelView.totalScrollY - (double) f * 0.29999999999999999D < (double) f1)
			{
				f1 = (wheelView.totalScrollY + i);
			} else if ((double) wheelView.totalScrollY + (double) f * 0.29999999999999999D > (double) f2)
			{
				f2 = (wheelView.totalScrollY + i);
			}
			if (wheelView.totalScrollY <= f1)
			{
				velocity = 40F;
				wheelView.totalScrollY = (int) (f1);
			} else if (wheelView.totalScrollY >= f2)
			{
				wheelView.totalScrollY = (int) (f2);
				velocity = -40F;
			}
		}
		if (velocity < 0.0F)
			velocity = velocity + 20F;
		else
			velocity = velocity - 20F;
		wheelView.handler.sendEmptyMessage(WheelHandler.MSG_INVALIDATE);
	}
}
