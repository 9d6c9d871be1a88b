/*
 * Holds one address as province, city and district name and code pairs plus two extra strings, and
 * picks the most specific non-empty level to show.
 */
package com.app.db.existing.table;

import android.text.TextUtils;

public class AddressBean {

    public String provinceName;
    public String provinceCode;
    public String cityName;
    public String cityCode;
    public String districtName;
    public String districtCode;
    public String other;
    public String index;

    /**
     * Falls back from district to city to province, returning an empty string when all three are
     * empty.
     */
    public String getShowName() {
        if (!TextUtils.isEmpty(districtName)) {
            return districtName;
        } else if (!TextUtils.isEmpty(cityName)) {
            return cityName;
        } else if (!TextUtils.isEmpty(provinceName)) {
            return provinceName;
        } else {
            return "";
        }
    }
    
    /**
     * Chosen apart from getShowName, so an empty district name with a set district code gives the
     * city name but the district code.
     */
    public String getShowCode() {
        if (!TextUtils.isEmpty(districtCode)) {
            return districtCode;
        } else if (!TextUtils.isEmpty(cityCode)) {
            return cityCode;
        } else if (!TextUtils.isEmpty(provinceCode)) {
            return provinceCode;
        } else {
            return "";
        }
    }
}
