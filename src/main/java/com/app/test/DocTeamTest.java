/*
 * Plain holder for a doctor team's display details together with its member doctors.
 */
package com.app.test;

import java.util.List;

public class DocTeamTest {
    public String teamName;
    public String teamHosName;
    public String teamDeptName;
    public String teamSkilled;
    public String teamGrade;

    public List<DocAttentionTest> docs;
}
