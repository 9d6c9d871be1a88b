/*
 * Passes the wheel's current item index and tag to wheelListener, which must be set before this
 * runs.
 */
package com.app.ui.view.eye.wheel;

final class ItemSelectRunnable implements Runnable
{
	final WheelCustomView wheelView;

	ItemSelectRunnable(WheelCustomView wheelview)
	{
		wheelView = wheelview;
	}

	@Override
	public final void run()
	{
		wheelView.wheelListener.onItemSelected(wheelView.getCurrentItem(), wheelView.getCurrentTag());
	}
}
