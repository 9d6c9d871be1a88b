/*
 * Shows a tappable human figure for the picture guide, switching between male and female and
 * between front and back views. sex and flag together pick one of four asset image and area-map
 * pairs, which setPatImageCut loads into the HotView with a new PersonHandler. A tap on an area
 * reaches that handler, which builds a PartsRes from the area's code and title and hands it to the
 * hosting GuideActivity. The sex button also reports the change to the activity, while setSex lets
 * the activity set the sex from outside.
 */
package com.app.ui.pager.hospital.guide;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.net.res.hospital.guide.PartsRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.guide.GuideActivity;
import com.app.ui.pager.BasePager2;
import com.app.ui.view.hot.HotArea;
import com.app.ui.view.hot.HotView;
import com.app.utiles.other.NumberUtils;
import com.gj.eye.patient.R;

/**
 * 图文向导人像页面
 */
public class GuideSymptomPager extends BasePager2 implements View.OnClickListener{
    /** 性别标识 */
    private String sex="1";
    /** 人像 */
    private HotView patImageView;
    /** 动画 */
    private Animation animRollback;
    /** 正面（true）/背面（false）标识 */
    private boolean flag = true;

    public GuideSymptomPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View createContentView() {
        View view=LayoutInflater.from(activity).inflate(R.layout.pager_guide_pat_image, null);
        animRollback= AnimationUtils.loadAnimation(activity, R.anim.font_in);
        patImageView=(HotView)view.findViewById(R.id.pat_image_view);
        view.findViewById(R.id.pat_rollback_tv).setOnClickListener(this);
        view.findViewById(R.id.pat_sex_iv).setOnClickListener(this);
        setPatImageCut();
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pat_sex_iv:
                // Any value other than "1" switches to "1", so the toggle always lands on one of
                // the two handled values.
                if("1".equals(sex))
                    sex="2";
                else
                    sex="1";
                // The figure is redrawn first, then sexChange reports the new value to
                // GuideActivity, which must host this pager.
                setPatImageCut();
                ((GuideActivity)activity).sexChange(sex);
                break;
            case R.id.pat_rollback_tv:
                // Flips between front and back; the animation then plays on the redrawn figure.
                if (flag)
                    flag = false;
                else
                    flag = true;
                setPatImageCut();
                patImageView.startAnimation(animRollback);
                break;
        }
    }

    public void setSex(String sex) {
        // Unlike the sex button, this does not call sexChange, so a value set by the activity is
        // not reported back to it.
        this.sex=sex;
        setPatImageCut();
    }

    /**
     * 设置人体图片。
     */
    private void setPatImageCut() {
        String personImage = "", personXml = "";
        // Four separate checks select the pair; for example sex "2" with flag false selects
        // women_rear.png and women_rear.xml.
        if ("2".equals(sex) && flag) {
            personImage = "women_fore.png";
            personXml = "women_fore.xml";
        }
        if ("2".equals(sex) && !flag) {
            personImage = "women_rear.png";
            personXml = "women_rear.xml";
        }
        if ("1".equals(sex) && flag) {
            personImage = "male_fore.png";
            personXml = "male_fore.xml";
        }
        if ("1".equals(sex) && !flag) {
            personImage = "male_rear.png";
            personXml = "male_rear.xml";
        }
        imageInit(personImage, personXml);
    }
    /**
     * 图文背景的初始化
     */
    private void imageInit(String pic, String xml) {
        patImageView.setAssetImageBitmap(pic, xml, (short) 3);
        // A new handler is attached on every image load, so taps on the current figure go to this
        // pager's PersonHandler.
        patImageView.setHandler(new PersonHandler(),1);
    }

    /**
     * 点击图文某一部位的回调Handler
     *
     */
    class PersonHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HotArea hotArea=(HotArea)msg.obj;
            // Messages that carry no HotArea are ignored.
            if(hotArea!=null){
                String personPart=hotArea.getTitle();
                String code=hotArea.getCode();
                PartsRes bean=new PartsRes();
                // The area code becomes the part id, with 1 passed as the fallback value to
                // NumberUtils.toLong; the area title becomes the part name.
                bean.id=NumberUtils.toLong(code, 1L);
                bean.partName=personPart;
                ((GuideActivity)activity).symptomDetails(bean,false);
            }
        }

    }

}
