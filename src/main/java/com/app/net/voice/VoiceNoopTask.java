/*
 * Both initRequest and execute are empty, so this task's own overrides build no request and send
 * nothing.
 */
package com.app.net.voice;

import com.app.net.callback.ApiTask;
import com.core.net.client.ClientContext;

import retrofit2.Retrofit;

public class VoiceNoopTask extends ApiTask {
    public VoiceNoopTask(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void initRequest() {

    }

    @Override
    protected void execute(Retrofit retrofit, String url) {

    }
}
