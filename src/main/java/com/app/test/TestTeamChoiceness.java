/*
 * Holds one featured team entry; type selects which of the voice, video list or consult payloads
 * applies.
 */
package com.app.test;

import java.util.List;

public class TestTeamChoiceness {
    // 0 = 语言  1 = 视频  2 = 图文
    public int type;

    public TestTeamChoicenessVoice testTeamChoicenessVoice;
    public List<TestTeamChoicenessVideo> testTeamChoicenessVideo;
    public TestTeamChoicenessConsult testTeamChoicenessConsult;

}
