package com.lib.net.task.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

/**
 * Stand-in for the maker's network library (not published): the running CallTasks by tag.
 */
public class TaskFutureManager {

    private static final TaskFutureManager INSTANCE = new TaskFutureManager();

    private final Map<String, Future<?>> futures = new ConcurrentHashMap<String, Future<?>>();

    public static TaskFutureManager getInstance() {
        return INSTANCE;
    }

    public void putFuture(String tag, Future<?> future) {
        futures.put(tag, future);
    }

    public Future getFuture(String tag) {
        return futures.get(tag);
    }
}
