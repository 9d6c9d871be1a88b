/*
 * Carries the timer tasks' signals to the thread the handler was created on. MSG_INVALIDATE
 * redraws, MSG_ITEM_SELECTED starts smoothScroll(2) after a fling, and MSG_SCROLL_FINISH reports
 * the selection; other codes are ignored.
 */
package com.app.ui.view.eye.wheel;

import android.os.Handler;
import android.os.Message;

final class WheelHandler extends Handler
{
	public static final int MSG_INVALIDATE = 1000;
	public static final int MSG_ITEM_SELECTED = 2000;
	public static final int MSG_SCROLL_FINISH = 3000;
	final WheelCustomView wheelView;

	WheelHandler(WheelCustomView wheelview)
	{
		this.wheelView = wheelview;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case MSG_INVALIDATE:
				wheelView.invalidate();
				break;

			case MSG_ITEM_SELECTED:
				wheelView.smoothScroll(2);
				break;

			case MSG_SCROLL_FINISH:
				wheelView.notifyItemSelected();
				break;
		}
	}
}
