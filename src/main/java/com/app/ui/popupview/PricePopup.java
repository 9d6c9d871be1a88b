/*
 * Price picker on a WheelView. loadPrices reads the strings cached under CacheKey.CONSULT_PRICES,
 * drops negatives, divides the rest by 100 and removes duplicates, falling back to a fixed list
 * when nothing remains. onInit shows the prices through PriceWheelAdapter and preselects one. A
 * change listener keeps selectedValue equal to the wheel's current item. Confirm passes
 * selectedValue to OnPriceConfirmListener, and both buttons dismiss.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.ui.wheelview.OnWheelChangedListener;
import com.app.ui.wheelview.WheelView;
import com.app.ui.wheelview.adapters.AbstractWheelAdapter;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.NumberUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class PricePopup extends BasePopupWindow implements View.OnClickListener {

    private OnPriceConfirmListener listener;

    private PriceWheelAdapter adapter;
    private String selectedValue;


    public PricePopup(Activity activity) {
	super(activity);
    }

    @Override
    protected void onInit() {
	this.setContentLayout(R.layout.popup_view_dapt_price);

	findView(R.id.option_confirm_tv).setOnClickListener(this);
	findView(R.id.option_call_tv).setOnClickListener(this);


	List<String> prices = loadPrices();
	adapter = new PriceWheelAdapter(activity, prices, -1);
	WheelView priceWheelView = (WheelView) findView(R.id.price_view);
	priceWheelView.setVisibleItems(5);
	priceWheelView.setViewAdapter(adapter);

	// Index 2 is preselected when there are at least three prices, otherwise index 0. The list is
	// never empty because loadPrices adds defaults.
	if (prices.size() > 2) {
	    priceWheelView.setCurrentItem(2);
	    selectedValue = adapter.items.get(2);
	} else {
	    priceWheelView.setCurrentItem(0);
	    selectedValue = adapter.items.get(0);
	}
	priceWheelView.addChangingListener(new OnWheelChangedListener() {
	    @Override
	    public void onChanged(WheelView priceWheelView, int oldIndex, int newIndex) {
		// The value is read from the wheel's current item rather than newIndex, so it always
		// matches what the wheel shows.
		selectedValue = adapter.items.get(priceWheelView.getCurrentItem());
	    }
	});
    }

    /**
     * 加载价格数据
     */
    public List<String> loadPrices() {
	List<String> prices = new ArrayList<String>();
	String string[] = (String[]) CacheKey.get(CacheKey.CONSULT_PRICES);
	if (null != string) {
	    for (int i = 0; i < string.length; i++) {
		double data = NumberUtils.toDouble(string[i].trim(), -1);
		if (data < 0) {
		    continue;
		} else {
		    // Stored prices are in units of 100; for example "1500" becomes 15.0 and is kept as
		    // the string "15.0". Duplicates are compared on that string, so "1500" and " 1500"
		    // become one entry.
		    data = data / 100;
		    if (!prices.contains(String.valueOf(data))) {
			prices.add(String.valueOf(data));
		    }
		}
	    }
	}
	// The fallback list is used when the cache holds no array or every entry was filtered out.
	if (prices.size() == 0) {
	    prices.add("0");
	    prices.add("5");
	    prices.add("10");
	    prices.add("20");
	    prices.add("30");
	    prices.add("50");
	    prices.add("88");
	    prices.add("100");
	    prices.add("150");
	    prices.add("200");
	}
	return prices;
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.option_confirm_tv:
	    if (listener != null) {
		listener.onConfirm(selectedValue);
	    }
	    break;
	// This view does nothing beyond the dismiss below.
	case R.id.option_call_tv:
	    break;
	}
	this.dismiss();
    }


    public String getSelectedValue() {
	return selectedValue;
    }

    public void setListener(OnPriceConfirmListener l) {
	listener = l;
    }

    public interface OnPriceConfirmListener {
	void onConfirm(String price);
    }

    private class PriceWheelAdapter extends AbstractWheelAdapter {

	List<String> items;

	protected PriceWheelAdapter(Context context, List<String> items,
		int currentItem) {
	    // Each row uses the item_birth_year layout, with its text written into R.id.tempValue.
	    super(context, R.layout.item_birth_year, 0, currentItem, 14, 14);
	    this.items = items;
	    this.setItemTextResource(R.id.tempValue);
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
	    return super.getItem(index, cachedView, parent);
	}

	@Override
	public int getItemsCount() {
	    return items.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
	    String item = items.get(index);
	    // Each price is shown with "元" appended, so "15.0" appears as "15.0元"; selectedValue stays
	    // without the suffix.
	    return item + "元";
	}

    }

}
