package com.core.net.client;

/**
 * Stand-in for the maker's network library (not published): the screen side of a task.
 * A task hands its result to onBack, and download progress to onBackProgress.
 */
public interface ClientContext {

    void onBack(int what, Object obj, String msg, String other);

    void onBackProgress(int state, String url, String file, long current, long total);
}
