/*
 * Carries one hospital department or doctor entry for appointment booking, with unknown JSON keys
 * skipped. Schedules come in deptSchemeList, and only its first entry is ever read. getAM and
 * getPM split that entry's scheme list into separate copies of this object, each holding one
 * scheme that getScheme then returns.
 */
package com.app.net.res.hospital.registered;

import com.app.utiles.other.NumberUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghYyysVo implements Serializable{
    public String yyid; //医院id
    public String ksid; //科室id
    public String schstate;
    public String schdate;
    public String yymc;//医院名称
    public String yydj;
    public String deptIds;
    public String ksmc;
    public String ysid; //医生Id
    public String hisysid; //医生hisid
    public String ysmc;
    public String ysxl;
    public String ysjs; //医师介绍
    public String yszc; //职称
    public String ysxm;
    public String ysxb;
    public String ysjl;
    public String yszpwjm; //头像
    public String srm;
    public String goodat;
    public Integer xsxh;
    public Integer yszt;
    public List<DeptsMinorRes> yyghYyks;

    public Date bookTime;
    private List<WsScheme> wsSchemes;//上，下午，晚班 的 scheme

    public Integer collectId;
    public  String isCollect;
    private WsScheme bookScheme;

    private List<GhHisSchemeVo> deptSchemeList;

    public void setDeptSchemeList(List<GhHisSchemeVo> deptSchemeList) {
        this.deptSchemeList = deptSchemeList;
    }

    public List<GhHisSchemeVo> getDeptSchemeList() {
        return deptSchemeList;
    }

    public WsScheme getScheme(){
        return bookScheme;
    }

    /**
     * True when NumberUtils.toInt, given 0 as its fallback, turns ysid into a nonzero value. A
     * zero result marks the entry as a department.
     */
    @JsonIgnore()
    public boolean isDoc(){
        //判断当前是科室还是医生,true: 医生;
        return NumberUtils.toInt(ysid,0)!=0;
    }

    /**
     * Returns null while deptSchemeList is null or empty. Otherwise the first call caches the
     * first entry's schemeList, and later edits to deptSchemeList don't change what is returned.
     */
    public List<WsScheme> getWsSchemes(){
        if (deptSchemeList==null || deptSchemeList.size()==0)
            return null;
        if (wsSchemes==null)
            wsSchemes = deptSchemeList.get(0).schemeList;

        return wsSchemes;
    }

    /**
     * Builds a copy through getDoc that holds scheme index 0, with ksmc and ysmc taken from the
     * first schedule entry. Returns null when there is no schedule or no scheme, and leaves this
     * object unchanged.
     */
    public YyghYyysVo getAM(){
        String ksmc = "",ysmc = "";
        List<WsScheme> schemeList = null;
        if (deptSchemeList!= null && deptSchemeList.size()>0){
            GhHisSchemeVo schemeVo = deptSchemeList.get(0);
            ksmc = schemeVo.ksmc;
            ysmc = schemeVo.ysmc;
            schemeList = schemeVo.schemeList;
        }

        YyghYyysVo tag = null;
        if (schemeList!=null && schemeList.size()>0){
            tag = getDoc();
            tag.bookScheme = schemeList.get(0);
            tag.ksmc = ksmc;
            tag.ysmc = ysmc;
        }
        return tag;
    }

    /**
     * Like getAM, but it takes scheme index 1, so it needs at least two schemes. With only one
     * scheme, getAM returns a copy and this returns null.
     */
    public YyghYyysVo getPM(){
        String ksmc = "",ysmc = "";
        List<WsScheme> schemeList = null;
        if (deptSchemeList!= null && deptSchemeList.size()>0){
            GhHisSchemeVo schemeVo = deptSchemeList.get(0);
            ksmc = schemeVo.ksmc;
            ysmc = schemeVo.ysmc;
            schemeList = schemeVo.schemeList;
        }

        YyghYyysVo tag = null;
        if (schemeList!=null && schemeList.size()>1){
            tag = getDoc();
            tag.bookScheme = schemeList.get(1);
            tag.ksmc = ksmc;
            tag.ysmc = ysmc;
        }
        return tag;
    }

    /**
     * Copies fields by reference. ysmc, bookTime, the collect fields and every scheme list stay
     * unset, and yyghYyks is shared with the original.
     */
    private YyghYyysVo getDoc(){
        YyghYyysVo tmp = new YyghYyysVo();
        tmp.ysid = this.ysid;
        tmp.yyid = this.yyid;
        tmp.hisysid = this.hisysid;
        tmp.ysxm = this.ysxm;
        tmp.ysxb = this.ysxb;
        tmp.ysjs = this.ysjs;
        tmp.yszc = this.yszc;
        tmp.ysxl = this.ysxl;
        tmp.ysjl = this.ysjl;
        tmp.yszpwjm = this.yszpwjm;
        tmp.yszt = this.yszt;
        tmp.xsxh = this.xsxh;
        tmp.srm = this.srm;
        tmp.goodat = this.goodat;
        tmp.deptIds = this.deptIds;
        tmp.yyghYyks = this.yyghYyks;
        tmp.yymc = this.yymc;
        tmp.yydj = this.yydj;
        tmp.ksmc = this.ksmc;
        tmp.ksid = this.ksid;
        tmp.schdate = this.schdate;
        return tmp;
    }

}
