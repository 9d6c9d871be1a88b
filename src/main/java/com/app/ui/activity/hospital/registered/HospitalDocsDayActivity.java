/*
 * Same-day clinic screen: reads department id, name and hospital id from arg0 to arg2 and formats
 * today's date with the date pattern. A DayDocsPage for those values becomes the whole content
 * view, and the bar is titled with the department name.
 */
package com.app.ui.activity.hospital.registered;

import android.os.Bundle;

import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.pager.hospital.docs.DayDocsPage;
import com.app.utiles.date.DateUtils;

import java.util.Date;

/**
 * 当日门诊
 */
public class HospitalDocsDayActivity extends NormalActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String ksid = getStringExtra("arg0");
        String name = getStringExtra("arg1");
        String hosid = getStringExtra("arg2");
        String time = DateUtils.format(new Date(), DateUtils.PATTERN_DATE);
        DayDocsPage page = new DayDocsPage(this, hosid, ksid, name, time, 1);
        setContentView(page.getView());
        setBarColor();
        setBarBack();
        setBarTvText(1, name);
    }
}
