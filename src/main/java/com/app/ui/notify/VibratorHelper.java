/*
 * Shared helper that plays one fixed vibration pattern, getting the system vibrator lazily.
 */
package com.app.ui.notify;

import android.content.Context;
import android.os.Vibrator;

import com.app.ui.activity.base.BaseApplication;

/**
 * 震动类；设置震动
 */

public class VibratorHelper 
{
    private Vibrator vibrator;
    private static VibratorHelper instance;
    public static VibratorHelper getInstance() 
    {
        if (instance == null) 
        {
            instance = new VibratorHelper();
        }
        
        return instance;
    }
    
    /**
     * Alternating off and on durations in milliseconds: wait 100, vibrate 500, wait 400, vibrate
     * 500.
     */
    private long pattern[] = new long[] {100, 500, 400, 500};
    public void vibrate() 
    {
        if (vibrator == null) 
        {
            vibrator = (Vibrator) BaseApplication.context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        
        // Any running pattern is cancelled first; repeat index -1 plays once.
        vibrator.cancel();
        
        vibrator.vibrate(pattern, -1);
    }
}
