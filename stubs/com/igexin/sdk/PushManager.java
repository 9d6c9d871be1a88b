package com.igexin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Getui push (com.igexin.sdk, a push service that can't be had here): initialize gives
 * this run of the app a client id, and the registered intent service receives it. No server pushes:
 * a test or the start command hands a message to receiveMessage, as Getui would deliver it.
 */
public class PushManager {
    private static final PushManager instance = new PushManager();
    private String clientId;
    private GTIntentService service;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<?> pushService) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /** The service gets onReceiveClientId once the main thread is free. */
    public void registerPushIntentService(final Context context, Class<? extends GTIntentService> serviceClass) {
        try {
            service = serviceClass.newInstance();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    service.onReceiveClientId(context, clientId);
                }
            });
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The registered service gets the payload (the server's JSON text) once the main thread is free. */
    public void receiveMessage(final Context context, String payload) {
        final GTTransmitMessage msg = new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                service.onReceiveMessageData(context, msg);
            }
        });
    }

    /** null until initialize */
    public String getClientid(Context context) {
        return clientId;
    }
}
