/*
 * Carries a set of lab values plus age as fields on a BaseReq subclass; unlike most sibling
 * requests it declares no service field.
 */
package com.app.net.req.eye.ai;

import com.app.net.req.BaseReq;

/**
 * Every field is a boxed Double, so each starts as null until assigned, which lets an unset
 * measurement be told apart from a reading of zero.
 */
public class CataractReq extends BaseReq {
    /**
     * 白蛋白
     */
    public Double albumin;
    /**
     * 血细胞比容
     */
    public Double hematocrit;
    /**
     * 平均血小板体积
     */
    public Double meanPlateletVolume;
    /**
     * 淋巴细胞百分比
     */
    public Double percentageOfLymphocyte;
    /**
     * 血小板增多
     */
    public Double thrombocytosis;
    /**
     * 平均红细胞体积
     */
    public Double averageVolumeOfErythrocyte;
    /**
     * 总胆红素
     */
    public Double totalBilirubin;
    /**
     * 尿素氮
     */
    public Double ureaNitrogen;
    /**
     * 年龄
     */
    public Double age;
    /**
     * 肌酐
     */
    public Double creatinine;
    /**
     * 葡萄糖
     */
    public Double glucose;
    /**
     * 高密度脂蛋白
     */
    public Double highDensityLipoprotein;
    /**
     * 尿酸
     */
    public Double uricAcid;
    /**
     * 三酸甘油酯
     */
    public Double triglyceride;
    /**
     * 总胆固醇
     */
    public Double totalCholesterol;
}
