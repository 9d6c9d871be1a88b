/*
 * Plain holder for one payment list row, which is either a group or a single item.
 */
package com.app.test;

import android.text.TextUtils;

public class ProjectPayTtest {

    public String projectGroupId;//缴费项目分组ID
    public String projectGroupName;		//缴费项目分组名称
    public String projectGroupTime;		//缴费项目分组时间

    public String projectName;		//缴费项目名称
    public String projectValue;		//缴费项目项目价格
    public boolean isOption;
    /**
     * A row counts as a group exactly when projectGroupName is non-null and non-empty, as
     * TextUtils.isEmpty checks.
     */
    public boolean isGroup() {
        return !TextUtils.isEmpty(projectGroupName);
    }


}
