/*
 * Event that carries an article id, its read count and a type code.
 */
package com.app.ui.event;

/** 刷健康资讯 **/
public class ArticleEvent extends BaseEvent {

    public int type;

    public String articleId;
    public int readCount;
}
