package com.lib.net.callback;

/**
 * Stand-in for the maker's network library (not published): the task side of a callback.
 */
public interface Client {

    /**
     * @param tag what the callback was tagged with (its request name when it has one)
     * @param simple true when a CallTask delivers the result
     */
    void onResult(int what, Object body, String msg, Object tag, boolean simple);

    Delivery getDelivery(boolean simple);

    Delivery getDefaultDelivery();

    /** Hands on download progress (state 1 start, 2 progress, 3 done, 4 error, 5 cancelled). */
    interface Delivery {
        void post(int state, String url, String file, long current, long total);
    }
}
