package com.framework.net.task;

import android.os.Handler;
import android.os.Looper;

import com.core.net.client.ClientContext;
import com.lib.net.callback.Client;

/**
 * Stand-in for the maker's network library (not published): a task that hands its callbacks'
 * results and progress to its ClientContext on the main thread. A null context drops them.
 */
public abstract class BaseTask implements Client {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected ClientContext context;

    private final Delivery delivery = new Delivery() {
        @Override
        public void post(final int state, final String url, final String file, final long current, final long total) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (context != null)
                        context.onBackProgress(state, url, file, current, total);
                }
            });
        }
    };

    public BaseTask(ClientContext context) {
        this.context = context;
    }

    @Override
    public void onResult(final int what, final Object body, final String msg, final Object tag, boolean simple) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (context != null)
                    context.onBack(what, body, msg, tag instanceof String ? (String) tag : null);
            }
        });
    }

    @Override
    public Delivery getDelivery(boolean simple) {
        return delivery;
    }

    @Override
    public Delivery getDefaultDelivery() {
        return delivery;
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            MAIN.post(r);
    }
}
