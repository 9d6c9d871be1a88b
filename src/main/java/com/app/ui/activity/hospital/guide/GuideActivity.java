/*
 * Drives the smart triage screen: a ViewPager with a symptom page at index 0 and a body page at
 * index 1. The pages switch by swiping or by the two tab labels, and both routes end in optionTab
 * to restyle the tabs. symptomDetails receives a PartsRes and needs an age first; when none is
 * stored it opens GuideAgeDialog and parks the part in bean. onDialogRightOption stores age and
 * sex, pushes a changed sex to both pages, then resumes symptomDetails with the parked part, which
 * can open GuideSymptomActivity.
 */
package com.app.ui.activity.hospital.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.app.net.res.hospital.guide.PartsRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.dialog.GuideAgeDialog;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.hospital.guide.GuideBodyPager;
import com.app.ui.pager.hospital.guide.GuideSymptomPager;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.ArrayList;

/**
 * 智能导诊页
 */

public class GuideActivity extends NormalActionBar {

    private ViewPagerAdapter adapter;
    private TextView tabImageTv;
    private TextView tabBoyTv;
    private ViewPager vp;
    private GuideAgeDialog dialog;
    private String age; // 对话框中年龄
    /**
     * Sex code stamped onto each part. It starts as "1" and is replaced by the dialog's second
     * option or by sexChange.
     */
    private String sex = "1";
    private PartsRes bean; // 等待年龄输入的部位
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_guide);
        setBarColor();
        setBarBack();
        setBarTvText(1, "智能导诊");
        tabImageTv = (TextView) findViewById(R.id.tab_image_tv);
        tabBoyTv = (TextView) findViewById(R.id.tab_body_tv);
        vp = (ViewPager)  findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(getView());
        vp.setAdapter(adapter);
        tabImageTv.setOnClickListener(this);
        tabBoyTv.setOnClickListener(this);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                optionTab(position);
            }
        });
        dialog = new GuideAgeDialog(this);
        dialog.setCallback(new BaseActivity.DialogOptionForwarder());
    }
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tab_image_tv:
                vp.setCurrentItem(0, true);
                optionTab(0);
                break;
            case R.id.tab_body_tv:
                vp.setCurrentItem(1, true);
                optionTab(1);
                break;
        }
    }

    private void optionTab(int position) {
        // Position 0 highlights the left tab_image_tv and dims tab_body_tv; any other position
        // does the reverse.
        if (position == 0) {
            tabImageTv.setBackgroundResource(R.drawable.guide_select_left_true_bg);
            tabImageTv.setTextColor(0xffffffff);
            tabBoyTv.setBackgroundResource(R.drawable.guide_select_right_false_bg);
            tabBoyTv.setTextColor(0xff3eaf40);
        } else {
            tabImageTv.setBackgroundResource(R.drawable.guide_select_left_false_bg);
            tabImageTv.setTextColor(0xff3eaf40);
            tabBoyTv.setBackgroundResource(R.drawable.guide_select_right_true_bg);
            tabBoyTv.setTextColor(0xffffffff);
        }
    }

    private ArrayList<BasePager2> getView() {
        ArrayList<BasePager2> basePagers = new ArrayList<>();
        basePagers.add(new GuideSymptomPager(this));
        basePagers.add(new GuideBodyPager(this));
        return basePagers;
    }

    public void symptomDetails(PartsRes bean, boolean isSexChange) {
        // Without an age, the part is parked in bean and the dialog opens preset with the current
        // sex. Navigation resumes from onDialogRightOption once the age arrives.
        if (TextUtils.isEmpty(age)) {
            dialog.showWithSex(sex);
            this.bean = bean;
            return;
        }
        // Clearing bean once an age exists keeps a later confirm from reusing this part.
        this.bean = null;
        bean.partSex = sex;
        bean.age = age;

        // When the dialog changed the sex, the part is only stamped and no screen opens. Example:
        // with sex "1", the dialog returns age "30" and sex "2", so isSexChange is true and the
        // user stays here with both pages updated.
        if (isSexChange)
            return;
        ActivityNavigator.startActivity(GuideSymptomActivity.class, bean);
    }

    @Override
    public void onDialogRightOption(String... option) {
        dialog.dismiss();
        // option[0] is the age and option[1] the sex. The old sex is saved first so that a change
        // can be detected.
        age = option[0];
        String oldSex = sex;
        sex = option[1];
        boolean isSexChange = !oldSex.equals(sex);
        if (isSexChange) {
            // sexChange updates the body page, and the symptom page is updated on the next line,
            // so both pages get the new sex.
            sexChange(sex);
            ((GuideSymptomPager) adapter.basePagers.get(0)).setSex(sex);
        }
        symptomDetails(bean, isSexChange);
    }

    /**
     * Public, so the sex can be set from outside. It updates the field and the body page only, not
     * the symptom page.
     */
    public void sexChange(String sex) {
        this.sex = sex;
        ((GuideBodyPager) adapter.basePagers.get(1)).setSex(sex);
    }
}
