/*
 * Builds a five-item bottom tab bar from R.layout.view_bottom_bar, fills each item's label, and
 * forwards item clicks to a registered TabClickListener as a position 0 to 4. The bound lists and
 * itemIds share one order, so position i means the same item, icon, label and count badge
 * everywhere. Callers drive the visual state through select, which toggles the selected flag on
 * icons and labels, and updateCount, which sets a number badge that hides itself at zero.
 */
package com.app.ui.view.tab;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.app.ui.view.BaseTabBar;
import com.app.utiles.other.NumberUtils;
import com.gj.eye.patient.R;

import java.util.List;

public class BottomTab extends BaseTabBar {
    /**
     * 布局控件id数组
     */
    private int[] itemIds = new int[]{R.id.item_1, R.id.item_2, R.id.item_3, R.id.item_4, R.id.item_5};
    /**
     * 标签项布局控件
     */
    @BindViews({R.id.item_1, R.id.item_2, R.id.item_3, R.id.item_4, R.id.item_5})
    List<View> views;
    /**
     * 图标对应控件
     */
    @BindViews({R.id.tad_iv_1, R.id.tad_iv_2, R.id.tad_iv_3, R.id.tad_iv_4, R.id.tad_iv_5})
    List<View> icons;
    /**
     * 文字对应控件
     */
    @BindViews({R.id.tad_tv_1, R.id.tad_tv_2, R.id.tad_tv_3, R.id.tad_tv_4, R.id.tad_tv_5})
    List<TextView> tvs;
    /**
     * 数量对应控件
     */
    @BindViews({R.id.tab_count_1, R.id.tab_count_2, R.id.tab_count_3, R.id.tab_count_4, R.id.tab_count_5})
    List<TextView> dots;
    /**
     * 文字
     */
    private String[] titles;
    /**
     * 点击监听
     */
    private TabClickListener listener;

    /**
     * 点击监听
     */
    public interface TabClickListener {
        /**
         * Receives the clicked item view and its position in itemIds.
         */
        void onTabClick(View v, int index);

        void onTabClick(View v);
    }

    public BottomTab(@NonNull Context context) {
        super(context);
    }

    public BottomTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onInitView(View v) {
        // Labels are assigned by position, so this array needs at least as many entries as tvs has
        // views.
        titles = new String[]{"首页", "医生", "音频", "发现", "我的"};
        for (int i = 0; i < tvs.size(); i++) {
            tvs.get(i).setText(titles[i]);
        }
    }

    @OnClick({R.id.item_1, R.id.item_2, R.id.item_3, R.id.item_4, R.id.item_5})
    public void ItemClick(View v) {
        // Looks up the clicked view's id in itemIds to turn it into an index; with no listener set
        // the click is dropped.
        for (int i = 0; i < itemIds.length; i++) {
            if (v.getId() == itemIds[i] && listener != null) {
                listener.onTabClick(v, i);
            }
        }
    }
    /*********************************************标签栏状态设置*******************************************************/

    /**
     * 选中指定标签，其余标签取消选中
     */
    public void select(int index) {
        // An index outside 0 to 4 matches no item, so every tab ends up deselected.
        for (int i = 0; i < itemIds.length; i++) {
            if (index == i) {
                setItemSelected(index, true);
            } else {
                setItemSelected(i, false);
            }
        }
    }

    /**
     * 选中状态
     *
     * @param index
     * @param selected
     */
    private void setItemSelected(int index, boolean selected) {
        // Only the icon and label get the selected flag; the item container in views is not
        // changed.
        icons.get(index).setSelected(selected);
        tvs.get(index).setSelected(selected);
    }

    /**
     * 更新通知显示值
     *
     * @param index
     * @param value
     */
    public void updateCount(int index, int value) {
        // Always uses mode 3, so the badge shows exactly value, and value 0 or below hides it.
        applyCount(index, 3, value);
    }

    /**
     * addType: 1 累加, 2 减少, 3 直接设置, 其他保持当前值
     */
    private void applyCount(int index, int addType, int value) {
        // Indexes past the last item are ignored.
        if (index >= itemIds.length) return;
        TextView tv = dots.get(index);
        String text = tv.getText().toString();
        // The badge's own text holds the current count, read back as an int with 0 as the
        // fallback.
        int temp = NumberUtils.toInt(text, 0);
        switch (addType) {
            case 1:
                temp += value;
                break;
            case 2:
                temp -= value;
                break;
            case 3:
                temp = value;
                break;
        }
        // Counts are clamped at zero; text "5" with mode 2 and value 7 gives -2, stored as "0" and
        // hidden.
        if (temp <= 0) temp = 0;
        int visible = temp == 0 ? View.GONE : View.VISIBLE;
        tv.setText(String.valueOf(temp));
        tv.setVisibility(visible);
    }

    public void setBottomTabListener(TabClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_bottom_bar;
    }
}
