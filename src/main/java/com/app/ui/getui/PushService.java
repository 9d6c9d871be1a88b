/*
 * An empty service declared for the push SDK; because onBind returns null, it cannot be bound.
 */
package com.app.ui.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推的推送服务（StartActivity 交给 PushManager.initialize）
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
