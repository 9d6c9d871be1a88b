/*
 * Plain holder for a patient's identity details and the hospital cards bound to that patient.
 */
package com.app.test;

import java.util.List;

public class TestPatCard {
    public String patName;
    public String patSex;
    public String patAge;
    public String patCardId;
    public String patId;
    public String patPhone;
    public List<TestPatCardBound> bounds;

}
