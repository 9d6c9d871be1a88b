/*
 * Lets the user pick a consultation price on a wheel and reports it on confirm. getPrice builds
 * the choices from the cached CONSULT_PRICES array and falls back to a fixed list of yuan amounts.
 * The wheel's change listener keeps price in step with the item shown, and the confirm button
 * passes that string to OnOptionPriceListener; any button click closes the popup.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.ui.wheelview.OnWheelChangedListener;
import com.app.ui.wheelview.WheelView;
import com.app.ui.wheelview.adapter.AbstractWheelTextAdapter1;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.NumberUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择价格
 */
public class PopupDeptPrice extends CustomPopupWindow implements View.OnClickListener {

    private String price;
    private AddressTextAdapter adapter;

    public PopupDeptPrice(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate() {
        setPopupWindowView(R.layout.popup_view_dapt_price);
        findViewById(R.id.option_confirm_tv).setOnClickListener(this);
        findViewById(R.id.option_call_tv).setOnClickListener(this);

        // getPrice never returns an empty list, so ps.get(0) below always has an entry.
        List<String> ps = getPrice();
        adapter = new AddressTextAdapter(activity, ps, -1);
        WheelView priceView = (WheelView) findViewById(R.id.price_view);
        priceView.setVisibleItems(5);
        priceView.setViewAdapter(adapter);

        // Starts on the third entry when there are at least three, otherwise on the first; with
        // the fallback list that is "10".
        if (ps.size() > 2) {
            priceView.setCurrentItem(2);
            price = ps.get(2);
        } else {
            priceView.setCurrentItem(0);
            price = ps.get(0);
        }

        priceView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads from the adapter's list rather than ps; both refer to the same list
                // object.
                price = adapter.list.get(wheel.getCurrentItem());
            }
        });
    }

    public List<String> getPrice() {
        List<String> list = new ArrayList<String>();
        String[] consultPrice = (String[]) CacheKey.get(CacheKey.CONSULT_PRICES);
        if (consultPrice != null) {
            for (int i = 0; i < consultPrice.length; i++) {
                // Cached values are in hundredths, so "500" becomes "5.0". Entries that convert
                // below zero are skipped, and the contains check keeps one copy when two entries
                // give the same text, e.g. "500" and " 500 ".
                double pi = NumberUtils.toDouble(consultPrice[i].trim(), -1);
                if (pi < 0) continue;
                double pd = pi / 100;
                if (!list.contains(String.valueOf(pd))) list.add(String.valueOf(pd));
            }
        }
        // The fallback values are plain whole yuan with no decimal part, unlike converted cache
        // entries.
        if (list.size() == 0) {
            list.add("0");
            list.add("5");
            list.add("10");
            list.add("20");
            list.add("30");
            list.add("50");
            list.add("88");
            list.add("100");
            list.add("150");
            list.add("200");
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.option_confirm_tv:
                // price is the wheel's current text without the 元 suffix that getItemText adds for
                // display.
                if (onOptionPriceListener != null)
                    onOptionPriceListener.OnOptionPrice(price);
                break;
        }
        dismiss();
    }

    public String getOptionPrice() {
        return price;
    }

    private OnOptionPriceListener onOptionPriceListener;

    public void setOnOptionPriceListener(OnOptionPriceListener onOptionPriceListener) {
        this.onOptionPriceListener = onOptionPriceListener;
    }

    public static interface OnOptionPriceListener {
        void OnOptionPrice(String price);
    }

    /**
     * 价格 的适配器
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter1 {
        List<String> list;

        protected AddressTextAdapter(Context context, List<String> list, int currentItem) {
            super(context, R.layout.item_birth_year, 0, currentItem, 14, 14);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Display text only; the stored list entries stay bare numbers.
            return list.get(index) + "元";
        }
    }
}
