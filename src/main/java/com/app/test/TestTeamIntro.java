/*
 * Plain holder for a team's introduction text and member count.
 */
package com.app.test;

public class TestTeamIntro {
    public String introGood;
    public String introMsg;
    public String introCountMember;
}
