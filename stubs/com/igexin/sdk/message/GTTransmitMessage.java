package com.igexin.sdk.message;

/**
 * Stand-in for Getui's pass-through message (see com.igexin.sdk.PushManager): the payload the
 * server pushed.
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
