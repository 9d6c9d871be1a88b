package com.lib.net.callback;

import com.lib.net.task.manager.TaskFutureManager;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Stand-in for the maker's network library (not published): runs one call on a worker thread
 * (for uploads and downloads), kept in TaskFutureManager under its tag.
 */
public abstract class CallTask<T> extends BaseCallback<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Call<T> call;
    private Future<?> future;

    public CallTask(Call<T> call) {
        super(null);
        this.call = call;
    }

    public CallTask(Call<T> call, Object tag) {
        this(call);
        this.tag = tag;
    }

    public CallTask(Call<T> call, String requestName, Object tag) {
        this(call, tag);
        this.requestTag = requestName;
    }

    public void enqueue(String requestName) {
        this.requestTag = requestName;
        enqueue();
    }

    public void enqueue() {
        future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<T> response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
        if (tag != null)
            TaskFutureManager.getInstance().putFuture(String.valueOf(tag), future);
    }

    public void startDownload() {
        enqueue();
    }

    public void cancel() {
        call.cancel();
        if (future != null)
            future.cancel(true);
    }
}
