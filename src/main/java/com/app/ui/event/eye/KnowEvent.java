/*
 * Event that carries a knowledge id, read and like counts, a doctor object and type.
 */
package com.app.ui.event.eye;

import com.app.net.res.doc.DocRes;
import com.app.ui.event.BaseEvent;

/** 知识事件 **/
public class KnowEvent extends BaseEvent {

    public int type;

    public String knowledgeId;

    /** 阅读数、点赞数 **/
    public int countRead;
    public int countLike;

    public DocRes docRes;

}
