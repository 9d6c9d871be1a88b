/*
 * Wraps either a doctor or a team so that one list can hold both.
 */
package com.app.test;

public class TestDocQuery {
    public DocAttentionTest docAttentionTest;
    public DocTeamTest docTeamTest;

    /**
     * Returns 1 when docTeamTest is set and 0 otherwise; with both set, the team wins.
     */
    public int getType() {
        int type = 0;
        if (docAttentionTest != null) type = 0;
        if (docTeamTest != null) type = 1;
        return type;
    }
}
