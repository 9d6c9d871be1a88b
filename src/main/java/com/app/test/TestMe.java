package com.app.test;

import java.util.List;

/**
 * 图文咨询的数据
 */
public class TestMe {
    /**
     * Type and state codes are digit strings, so compare them as strings, not ints.
     */
    public String consultType; // 咨询类型 0-图文  1-音频  2-视频
    public String consultPrice; // 咨询价格
    public List<String> consultImages; // 咨询图片List
    public String consultMsg; // 咨询内容
    public String consultState; // 咨询状态 0 为取消  1 为待支付 2 为支付中  3 为进行中 4 已完成
    public String docReplyTime; // 医生回复时间
    public String docReplyCount; // 医生回复内容（简述）
    public String docName; // 所属的医生
}
