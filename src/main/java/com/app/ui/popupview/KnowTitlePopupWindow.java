/*
 * Shows knowledge plates as a three-column grid and opens the plate screen for the tapped plate,
 * or for all plates. onInit inflates the layout, binds the annotated views through ButterKnife and
 * attaches the grid adapter, and setPlates supplies the data. Every navigation dismisses the popup
 * right after starting the activity.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.res.eye.doc.DocKnowPlateRes;
import com.app.ui.activity.hospital.know.KnowPlateActivity;
import com.app.ui.adapter.popup.KnowTitlePopupWindowAdapter;
import com.app.utiles.other.ActivityNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class KnowTitlePopupWindow extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.check_all_tv)
    TextView checkAllTv;
    @BindView(R.id.rv)
    RecyclerView rv;

    private KnowTitlePopupWindowAdapter adapter;

    public KnowTitlePopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInit() {
        setContentLayout(R.layout.popup_view_know_title);
        // Binding must follow setContentLayout, because getContentView returns the inflated layout
        // only after that call.
        ButterKnife.bind(this, getContentView());
        adapter=new KnowTitlePopupWindowAdapter();
        adapter.setOnItemClickListener(this);
        rv.setLayoutManager(new GridLayoutManager(activity,3));
        rv.setAdapter(adapter);
    }

    public void setPlates(List<DocKnowPlateRes>  plates){
        if (plates==null){
            // A null list is replaced by an empty one so the adapter always receives a list.
            plates=new ArrayList<>();
        }
        adapter.setNewData(plates);
    }

    @OnClick({R.id.check_all_tv, R.id.pop_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_all_tv:
                // Check-all opens the plate screen with a fresh, empty DocKnowPlateRes instead of
                // a tapped item.
                ActivityNavigator.startActivity(KnowPlateActivity.class,new DocKnowPlateRes());
                dismiss();
                break;
            case R.id.pop_view:
                // Tapping pop_view only closes the popup, with no navigation.
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter, the field rather than the parameter, supplies the tapped plate by
        // position.
        ActivityNavigator.startActivity(KnowPlateActivity.class,this.adapter.getItem(position));
        dismiss();
    }
}
