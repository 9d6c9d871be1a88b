/*
 * Plain holder for one featured video's description and address.
 */
package com.app.test;

public class TestTeamChoicenessVideo {
    public String videoMsg;
    public String videoUrl;
}
