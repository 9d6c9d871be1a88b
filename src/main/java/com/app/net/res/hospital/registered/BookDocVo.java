/*
 * Describes a bookable doctor as Jackson maps it, with the doctor's department schedules in
 * deptSchemeList. getScheme derives and caches the first schedule entry from that list. As a side
 * effect it fills deptName from that entry when deptName is empty, so deptName can change after
 * getScheme runs.
 */
package com.app.net.res.hospital.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class BookDocVo implements Serializable {
    /**
     * 挂号唯一ID
     */
    public Integer bookDocId;
    /**
     * 第三方挂号医生唯一ID
     */
    public String platDocId;
    /**
     * 第三方医院唯一ID
     */
    public String platHosId;
    /**
     * 挂号医院ID
     */
    public Integer bookHosId;
    /**
     * 挂号科室ID
     */
    public Integer bookDeptId;
    /**
     * 医生名字
     */
    public String docName;
    /**
     * 医生职称
     */
    public String docTitle;
    /**
     * 医生学历
     */
    public String docDegree;
    /**
     * 医生性别-可能没有
     */
    public String docSex;
    /**
     * 医生简介-可能没有
     */
    public String docResume;
    /**
     * 擅长-可能没有
     */
    public String docGoodat;
    /**
     * 医生头像
     */
    public String docAvatar;
    /**
     * 医院名称
     */
    public String hosName;
    /**
     * 医院等级
     */
    public String hosLevel;
    /**
     * 科室名字
     */
    public String deptName;

    /**
     * 排班时间/加价说明
     */
    public String schemeDay;
    /**
     * 排班状态 Y正常 N不可挂号
     */
    public String schemeStatus;
    /**
     * 是否收藏Y 未NN
     */
    public String isCollect;
    /**
     * 第三方对客户开放状态
     */
    public Boolean enable;
    /**
     * 是否新增[new表示新增]-可能没有
     */
    public Boolean isNew;
    /**
     * 是否自动同步状态
     */
    public Boolean autoSync;
    /**
     * 排序字段
     */
    public Integer showIndex;
    /**
     * 收藏表ID
     */
    public Integer collectId;
    /**
     * 科室排班集合
     */
    public java.util.List<BookSchemeVo> deptSchemeList;
    /**
     * 数据库创建时间
     */
    public java.util.Date createTime;
    /**
     * 创建者
     */
    public Integer creator;
    /**
     * 更新时间
     */
    public java.util.Date modifyTime;
    /**
     * 更新者
     */
    public Integer modifier;
    public Integer docBookCount;
    public String docDescription;


    /**
     * Cache for getScheme. It stays null until a first schedule entry is found, so an empty
     * schedule list is checked again on every call.
     */
    private BookScheme bookScheme;
    public BookScheme getScheme() {
        if (bookScheme != null) {
            return bookScheme;
        }

        // With no department schedules, the cached null is returned and nothing is stored.
        if (deptSchemeList == null || deptSchemeList.size() == 0) {
            return bookScheme;
        }
        List<BookScheme> list = deptSchemeList.get(0).schemeList;
        if (list == null || list.size() == 0) {
            return bookScheme;
        }
        // Only the first schedule of the first BookSchemeVo is taken; later groups and entries are
        // not looked at here.
        bookScheme = list.get(0);
        // A null first element is replaced by an empty BookScheme with numUnlock 0, so once the
        // list has an element, callers always get a non-null scheme.
        if (bookScheme == null) {
            bookScheme = new BookScheme();
            bookScheme.numUnlock=0;
        }
        if (TextUtils.isEmpty(deptName)) {
            deptName = bookScheme.deptName;
        }
        return bookScheme;
    }
}
