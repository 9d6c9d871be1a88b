package com.lib.net.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stand-in for the maker's network library (not published): a Retrofit callback that hands
 * the reply to its Client. Subclasses read the envelope in handleResponse; a request that does
 * not reach the server is delivered as 201.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    protected Client listener;
    protected Object tag;
    protected String requestTag;

    public BaseCallback(Client listener) {
        this.listener = listener;
    }

    public BaseCallback(Client listener, Object tag) {
        this.listener = listener;
        this.tag = tag;
    }

    /** The request name, when given, is what goes back to the client as the tag. */
    public BaseCallback(Client listener, Object tag, String requestName) {
        this.listener = listener;
        this.requestTag = requestName;
        this.tag = requestName == null ? tag : requestName;
    }

    public BaseCallback(Client listener, String requestName) {
        this(listener, null, requestName);
    }

    /** What goes back to the client with the result; a String reaches onBack as its last argument. */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public abstract void handleResponse(Call<T> call, Response<T> response);

    /** What the client receives as the result; by default the whole body. */
    public Object parseBody(Response<T> response) {
        return response.body();
    }

    /** The code delivered for a success. */
    public int getWhat(int what) {
        return what;
    }

    /** The code delivered for a failure the server reported with the given code. */
    public int getWhat(int what, String code) {
        return what;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        handleResponse(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled())
            return;
        listener.onResult(201, null, "网络连接失败", tag, this instanceof CallTask);
    }
}
