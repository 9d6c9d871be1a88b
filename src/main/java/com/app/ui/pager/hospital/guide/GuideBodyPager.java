/*
 * Lists common body parts for the picture guide, loading the men's and women's lists one after the
 * other and showing the one for the selected sex. createContentView sets the loader to "1" and
 * sends a request. The reply tagged "1" in resultSource is stored and triggers the "2" request.
 * That reply is stored before the list for the current sex is bound and the overlay hidden.
 * Tapping a part hands it to the hosting GuideActivity.
 */
package com.app.ui.pager.hospital.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.app.net.hospital.guide.PartLoader;
import com.app.net.res.hospital.guide.PartsRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.guide.GuideActivity;
import com.app.ui.adapter.hospital.guide.GuidePartsAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文向导的常见部位
 */
public class GuideBodyPager extends BasePager2 implements AdapterView.OnItemClickListener{
    /** 男部位Bean */
    private List<PartsRes> listMan=new ArrayList<PartsRes>();
    /** 女部位Bean */
    private List<PartsRes> listWoman=new ArrayList<PartsRes>();
    /** 部位的适配器 */
    private GuidePartsAdapter adapter;
    /** 部位数据管理器 */
    private PartLoader manager;
    /** 部位列表 */
    private RefreshMoreList lv;
    /** 选择性别 */
    private String sex="1";

    public GuideBodyPager(BaseActivity baseActivity) {
        super(baseActivity,true);

    }

    @Override
    protected View createContentView() {
        View view= LayoutInflater.from(activity).inflate(R.layout.view_list, null);
        lv=(RefreshMoreList)view.findViewById(R.id.lv);
        lv.setOnLoadingListener(null);
        adapter=new GuidePartsAdapter();
        lv.setAdapter(adapter);

        manager=new PartLoader(this);
        manager.setSex("1");
        lv.setOnItemClickListener(this);
        onRetry();
        return view;
    }

    public void setSex(String sex) {
        this.sex=sex;
        // Only "1" and "2" switch the list; other values keep the current data. It needs
        // createContentView to have run, since the adapter is made there.
        if("1".equals(sex))
            adapter.setData(listMan);
        else if("2".equals(sex))
            adapter.setData(listWoman);
    }

    @Override
    public void onRetry() {
        manager.request();
    }

    @Override
    public void onBack(int what, Object obj, String msgId, String resultSource) {
        switch (what) {
            case 300:
                List<PartsRes> list= (List<PartsRes>) obj;
                // resultSource carries the sex of the request; for example "1" stores the men's
                // list and starts the women's request without touching the overlay.
                if("1".equals(resultSource)){
                    //男，接着请求女
                    listMan=list;
                    manager.setSex("2");
                    manager.request();
                    break;
                }
                if("2".equals(resultSource)){
                    listWoman=list;
                }
                // Binds the list for the currently selected sex, which setSex may have changed
                // while the requests ran.
                setSex(sex);
                hideLoadingLayout();
                break;
            default:
                stopLoading();
                break;
        }
        // An empty string replaces resultSource, so the sex marker is not passed on to the base
        // handler.
        super.onBack(what, obj, msgId, "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Requires the host activity to be a GuideActivity; the tapped part is passed with false.
        PartsRes bean = (PartsRes) parent.getItemAtPosition(position);
        ((GuideActivity)activity).symptomDetails(bean,false);
    }
}
