package com.app.db.dao.address;

import android.content.Context;

import com.gj.eye.patient.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 读取随应用发布的行政区划表 res/raw/address.txt：每行“代码 名称”，
 * 代码后四位为 0000 的是省，后两位为 00 的是市，其余为区县
 */
public class AddressDao {

    private final Map<String, String> names = new LinkedHashMap<String, String>();

    public AddressDao(Context context) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.address), "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.trim().split("\\s+", 2);
                if (parts.length == 2) {
                    names.put(parts[0], parts[1]);
                }
            }
            reader.close();
        } catch (Exception e) {
            throw new IllegalStateException("address.txt", e);
        }
    }

    public ArrayList<AddressEntity> getProvinces() {
        ArrayList<AddressEntity> list = new ArrayList<AddressEntity>();
        for (String code : names.keySet()) {
            if (code.endsWith("0000")) {
                list.add(entity(code, null, null));
            }
        }
        return list;
    }

    public ArrayList<AddressEntity> getCities(String provinceId) {
        ArrayList<AddressEntity> list = new ArrayList<AddressEntity>();
        for (String code : names.keySet()) {
            if (code.startsWith(provinceId.substring(0, 2)) && code.endsWith("00") && !code.endsWith("0000")) {
                list.add(entity(provinceId, code, null));
            }
        }
        return list;
    }

    public ArrayList<AddressEntity> getAreas(String cityId) {
        ArrayList<AddressEntity> list = new ArrayList<AddressEntity>();
        for (String code : names.keySet()) {
            if (code.startsWith(cityId.substring(0, 4)) && !code.endsWith("00")) {
                list.add(entity(cityId.substring(0, 2) + "0000", cityId, code));
            }
        }
        return list;
    }

    private AddressEntity entity(String province, String city, String area) {
        AddressEntity e = new AddressEntity();
        e.provinceId = e.provinceCode = province;
        e.provinceName = names.get(province);
        e.cityId = e.cityCode = city;
        e.cityName = city == null ? null : names.get(city);
        e.areaCode = area;
        e.areaName = area == null ? null : names.get(area);
        return e;
    }
}
