/*
 * Plain holder for a news item's type, title, image and link.
 */
package com.app.test;

public class InformationTest {
    public String informationType;
    public String informationTitle;
    public String informationImage;
    public String informationUrls;
}
