package com.app.db.dao.address;

import android.text.TextUtils;

/**
 * 地址：省、市、区三级。id 即行政区划代码；市带有所属省，区带有所属省市
 */
public class AddressEntity {

    public String provinceId;
    public String provinceCode;
    public String provinceName;
    public String cityId;
    public String cityCode;
    public String cityName;
    public String areaCode;
    public String areaName;

    /**
     * 最下一级的名称
     */
    public String getName() {
        if (!TextUtils.isEmpty(areaName)) {
            return areaName;
        }
        return !TextUtils.isEmpty(cityName) ? cityName : provinceName;
    }
}
