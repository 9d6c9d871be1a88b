package com.retrofits.net.common;

/**
 * Stand-in for the maker's network library (not published): the screen side of a manager.
 */
public interface RequestBack {

    void OnBack(int what, Object obj, String msg, String other);
}
