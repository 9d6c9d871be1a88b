/*
 * Shows a full-screen list of text options whose contents depend on the type given to setTypes:
 * consultation forms, one of two sets of sort orders, or an illness list supplied beforehand.
 * Tapping a row dismisses the popup and reports the type, the row text and its position to
 * OptionConsultListener. Tapping the content view around the list only dismisses it.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.ui.adapter.popup.PopupStringAdapter;
import com.gj.eye.patient.R;

import java.util.ArrayList;

/**
 * 选择问诊形式、排序方式，或者病症
 */
public class OptioncConsultTypePopupView extends CustomPopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView lv;
    private PopupStringAdapter adapter;

    public OptioncConsultTypePopupView(Activity activity) {
        super(activity, false);
    }

    @Override
    protected void onCreate() {
        setPopupWindowView(R.layout.popup_view_list);
        lv = (ListView) findViewById(R.id.lv);
        adapter = new PopupStringAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        contextView.setOnClickListener(this);
    }

    private ArrayList<String> illnessList = new ArrayList<String>();

    public void setIllnessList(ArrayList<String> illnessList) {
        if (this.illnessList != null) {
            this.illnessList = illnessList;
        }
    }

    private int type;

    /**
     * Type 3 hands the adapter the list from setIllnessList, so that setter must be called first.
     * Any type other than 1 to 4 gives an empty list.
     */
    public void setTypes(int type) {
        this.type = type;
        ArrayList<String> list = new ArrayList<String>();
        switch (type) {
            case 1:
                list.add("全部问诊形式");
                list.add("图文问诊");
                list.add("电话问诊");
                list.add("视频问诊");
                break;
            case 2:
                list.add("默认排序");
                list.add("用户评分");
                list.add("服务次数");
                list.add("职称排序");
                break;
            case 3:
                list = illnessList;
                break;
            case 4:
                list.add("默认排序");
                list.add("按点赞排序");
                list.add("按浏览次数排序");
                break;
        }
        adapter.setData(list);
    }


    @Override
    protected void setLayoutParams() {
        setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void setaAnimation() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if (optionConsultListener != null)
            optionConsultListener.OnOptionConsult(type, (String) parent.getItemAtPosition(position), position);
    }

    public static interface OptionConsultListener {
        void OnOptionConsult(int type, String text, int position);
    }

    private OptionConsultListener optionConsultListener;

    public void setOptionConsultListener(OptionConsultListener optionConsultListener) {
        this.optionConsultListener = optionConsultListener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
