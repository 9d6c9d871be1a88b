package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Stand-in for Getui's message service (see PushManager): it receives the client id and the
 * messages handed to PushManager.
 */
public abstract class GTIntentService extends Service {

    public void onReceiveClientId(Context context, String clientid) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
