/*
 * Plain holder for which consultation channels are open, with each flag paired with its price
 * string.
 */
package com.app.test;

public class TestConsultType {

    public boolean isOpneVideo;
    public String videoPrice;
    public boolean isOpneImage;
    public String imagePrice;
    public boolean isOpnePhone;
    public String phonePrice;
    public boolean isOpneTeam;
    public String teamPrice;
}
