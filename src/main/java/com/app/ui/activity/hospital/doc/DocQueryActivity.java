/*
 * Hosts three pagers in a ViewPagerNotSlide and moves between them through onSelectPager,
 * overridden from DocQueryActionBar. onCreate builds the adapter from getView, selects the
 * starting page from the "arg0" extra (with 0 as the fallback given to NumberUtils.toInt), and
 * shows the unread count. onResume asks every pager to reload its data, and onDestroy destroys
 * every pager before the activity itself.
 */
package com.app.ui.activity.hospital.doc;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.db.DbHelper;
import com.app.ui.activity.action.DocQueryActionBar;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.hospital.query.QueryConsultChoicenessPager;
import com.app.ui.pager.hospital.query.QueryConsultMePager;
import com.app.ui.pager.hospital.query.QueryDocPager;
import com.app.ui.view.pager.ViewPagerNotSlide;
import com.app.utiles.other.NumberUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;

public class DocQueryActivity extends DocQueryActionBar {
    private ViewPagerAdapter adapter;
    @BindView(R.id.vp)
    ViewPagerNotSlide vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_query);
        setBarColor();
        setBarBack();
        ButterKnife.bind(this);
        int select = NumberUtils.toInt(getStringExtra("arg0"), 0);
        adapter = new ViewPagerAdapter(getView());
        vp.setAdapter(adapter);
        // Runs after vp has its adapter, because selecting a page uses both.
        onTabChange(select);
        setNoReadSize();
    }

    //viewpager里三个不同的界面
    private ArrayList<BasePager2> getView() {
        // List order sets the page positions: 0 is QueryDocPager, 1 is QueryConsultChoicenessPager
        // and 2 is QueryConsultMePager. The start index from arg0 refers to these positions.
        ArrayList<BasePager2> re = new ArrayList<BasePager2>();
        re.add(new QueryDocPager(this));
        re.add(new QueryConsultChoicenessPager(this));
        re.add(new QueryConsultMePager(this));
        return re;
    }

    @Override
    protected void onSelectPager(int position) {
        vp.setCurrentItem(position, true);
        // The selected pager is refreshed on every selection, even if it was already showing.
        adapter.basePagers.get(position).refresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returns early when no adapter has been built yet.
        if (adapter == null) {
            return;
        }
        ArrayList<BasePager2> al = adapter.basePagers;
        for (int i = 0; i < al.size(); i++) {
            al.get(i).onRefreshData();
        }
    }


    public void setNoReadSize() {
        // The unread count comes from DbHelper only for logged-in users; otherwise the bar value
        // is left as it is.
        if (!isLogin) {
            return;
        }
        setUnresd(DbHelper.getInstance().getUnreadCount());
    }

    @Override
    protected void onDestroy() {
        // Each pager is destroyed before super.onDestroy runs.
        ArrayList<BasePager2> al = adapter.basePagers;
        for (int i = 0; i < al.size(); i++) {
            al.get(i).onDestroy();
        }
        super.onDestroy();
    }
}
