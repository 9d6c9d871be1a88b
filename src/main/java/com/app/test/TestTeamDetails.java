/*
 * Plain holder for a team's name, hospital, department and three count strings.
 */
package com.app.test;

public class TestTeamDetails {
    public String teamName;
    public String teamHosName;
    public String teamDeptName;
    public String teamCountPat;
    public String teamCountGrade;
    public String teamCountFans;
}
