/*
 * Plain holder for one hospital card entry and its bound flag.
 */
package com.app.test;

public class TestPatCardBound {
    public String hosName;
    public boolean isBuound;
    public String cardId;
}
