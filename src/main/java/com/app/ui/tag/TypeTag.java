/*
 * Base tag whose toCompareTag overloads all reduce an object or class to its fully qualified name.
 * They report a match when that name equals the name of cls, or failing that, when it appears in
 * clsNames.
 */
package com.app.ui.tag;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 按类名比较的标签基类
 */
public class TypeTag {
    public List<String> clsNames;
    public Class<?> cls;

    public boolean toCompareTag(Object item) {
        Class<?> c = item.getClass();
        return toCompareTag(c.getName());
    }

    public boolean toCompareTag(Class<?> cls) {
        String cn = cls.getName();
        return toCompareTag(cn);
    }

    public boolean toCompareTag(String clsName) {
        if (TextUtils.isEmpty(clsName))
            return false;
        boolean equal = false;
        if (cls != null)
            equal = clsName.equals(cls.getName());
        if (!equal) {
            if (clsNames != null)
                equal = clsNames.contains(clsName);
        }
        return equal;
    }

    /**
     * 比较用的tag可以设置多个；从而达到设置多个的tag的用途
     */
    public void setClsName(Class<?>... cls) {
        if (clsNames == null)
            clsNames = new ArrayList<String>();

        for (int i = 0; i < cls.length; i++) {
            clsNames.add(cls[i].getName());
        }
    }
}
