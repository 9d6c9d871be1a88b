package com.lib.net.config;

import android.content.Context;

/**
 * Stand-in for the maker's network library (not published): where the app's API lives.
 */
public abstract class BaseApiConfig {

    public abstract String getBaseUrl();

    public abstract Context getContext();

    public abstract String getExtra();

    public abstract boolean isDebug();
}
