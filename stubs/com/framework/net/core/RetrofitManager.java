package com.framework.net.core;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lib.net.config.BaseApiConfig;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Stand-in for the maker's network library (not published): builds the app's Retrofit
 * (JSON by Jackson, callbacks on the main looper as on Android).
 */
public class RetrofitManager {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public Retrofit build(BaseApiConfig config) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create(MAPPER))
                .callbackExecutor(handler::post)
                .build();
    }
}
