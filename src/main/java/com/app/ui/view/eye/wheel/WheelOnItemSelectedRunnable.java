/*
 * Reports a wheel selection: when run, it reads the wheel's current item index and tag at that
 * moment and passes both to the wheel's onItemSelectedListener.
 */
package com.app.ui.view.eye.wheel;

/**
 * @包名 com.app.ui.view.eye.wheel
 * @名字 WheelOnItemSelectedRunnable
 */
final class WheelOnItemSelectedRunnable implements Runnable{

    final WheelCustomView loopView;

    WheelOnItemSelectedRunnable(WheelCustomView loopview)
    {
        loopView = loopview;
    }

    public final void run()
    {
        loopView.onItemSelectedListener.onItemSelected(loopView.getCurrentItem(),loopView.getCurrentTag());
    }

}
