/*
 * Full-screen string option list with no animation. loadOptions fills the adapter from a built-in
 * list chosen by type, or from the list given to setItems for type 3. It also remembers the type
 * so that onItemSelected can tell the caller which list the tap came from. A row tap dismisses and
 * reports type, text and index. A tap on the content view outside the rows only dismisses.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.ui.adapter.popup.PopupStringAdapter;
import com.gj.eye.patient.R;

import java.util.ArrayList;

public class ListPopup extends BasePopupWindow implements View.OnClickListener,
	AdapterView.OnItemClickListener {
    private OnItemSelectListener listener;
    private ListView listView;
    private PopupStringAdapter adapter;
    private ArrayList<String> items = new ArrayList<String>();
    private int type;

    public ListPopup(Activity activity) {
	super(activity, false);
    }

    @Override
    protected void onInit() {
	this.setContentLayout(R.layout.popup_view_list);
	listView = (ListView) findView(R.id.lv);
	adapter = new PopupStringAdapter();
	listView.setAdapter(adapter);
	listView.setOnItemClickListener(this);
	this.contentView.setOnClickListener(this);
    }

    /**
     * The list is only stored here; it reaches the adapter when loadOptions(3) is called later, so
     * setItems must come first.
     */
    public void setItems(ArrayList<String> items) {
	if (this.items == null) return;
	this.items = items;
    }

    public void loadOptions(int type) {
	this.type = type;
	ArrayList<String> list = new ArrayList<String>();
	// Types 1, 2 and 4 build fixed lists; any type other than these and 3 gives the adapter an
	// empty list.
	switch (type) {
	case 1: {// 问诊类型
	    list.add("全部问诊形式");
	    list.add("图文问诊");
	}
	    break;
	case 2: {// 医生排序
	    list.add("默认排序");
	    list.add("用户评分");
	    list.add("服务次数");
	    list.add("职称排序");
	}
	    break;
	case 4: {
	    list.add("默认排序");
	    list.add("按点赞排序");
	    list.add("按浏览次数排序");
	}
	    break;
	case 3: {// 由 setItems 传入的选项
	    list = this.items;
	}
	    break;
	default:
	    break;
	}
	adapter.setData(list);
    }

    @Override
    protected void applySize() {
	this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
	this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void applyAnimation() {
    }

    @Override
    public void onItemClick(AdapterView<?> listview, View arg1, int index,
	    long arg3) {
	this.dismiss();
	// dismiss runs before this check, so the popup closes even when no listener is set.
	if (listener == null) return;
	listener
		.onItemSelected(type, (String) listview.getItemAtPosition(index),
			index);

    }

    public void setListener(OnItemSelectListener l) {
	listener = l;
    }

    public interface OnItemSelectListener {
	void onItemSelected(int type, String content, int index);
    }

    @Override
    public void onClick(View v) {
	this.dismiss();
    }
}
