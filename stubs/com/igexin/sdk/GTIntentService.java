package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Getui's message service (see PushManager): only the client id is delivered.
 */
public abstract class GTIntentService extends Service {

    public void onReceiveClientId(Context context, String clientid) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
