/*
 * Lets the user pick a province, a city and an area on three linked wheels inside a full-screen
 * popup, and hands the three chosen AddressEntity objects to an AddressSelectListener on confirm.
 * The constructor loads provinces from AddressDao and turns the default names into indices with
 * the find methods. It loads each lower list from the selected parent's id, so cities must be
 * assigned before findCityIndex runs and areas before findAreaIndex. Wheel change listeners keep
 * the selected fields and the lower lists in step: moving the province reloads cities and areas,
 * and moving the city reloads areas. setDefaultAddress and setCityIndex re-select through
 * applySelection after construction.
 */
package com.app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.db.dao.address.AddressDao;
import com.app.db.dao.address.AddressEntity;
import com.app.ui.wheelview.OnWheelChangedListener;
import com.app.ui.wheelview.OnWheelScrollListener;
import com.app.ui.wheelview.WheelView;
import com.app.ui.wheelview.adapters.AbstractWheelAdapter;
import com.gj.eye.patient.R;

import java.util.ArrayList;

public class AddressPickerPopup extends PopupWindow implements View.OnClickListener
{
    /**
     * Each list backs one adapter's items, and the find methods search these fields, so each must
     * hold the list its wheel currently shows.
     */
    private ArrayList<AddressEntity> provinces = new ArrayList<AddressEntity>(); //省份列表
    private ArrayList<AddressEntity> cities = new ArrayList<AddressEntity>(); //城市列表
    private ArrayList<AddressEntity> areas = new ArrayList<AddressEntity>(); //地区列表
    private AddressWheelAdapter provinceAdapter;  //省份列表适配器
    private AddressWheelAdapter cityAdapter;  //城市列表适配器
    private AddressWheelAdapter areaAdapter;  //地区列表适配器
    /**
     * Read by the constructor and whenever a selection is re-applied. When non-empty it must parse
     * as an int within the city list, which picks the city by position instead of by name.
     */
    private String cityIndexText = ""; //市区转换
    private View contentView; //主视图
    private View addressContainer; //地址view
    private WheelView provinceWheel; //省份列表
    private WheelView cityWheel; //城市列表
    private WheelView areaWheel; //地区列表
    private TextView confirmView; //确定按钮
    private TextView cancelView; //取消按钮
    /**
     * These default names are looked up on construction; when no entry matches, the find methods
     * overwrite them with the fallback entry's name.
     */
    private String selectedProvinceName = "浙江省"; //选择的省份
    private String selectedCityName = "杭州市"; //选择的城市
    private String selectedAreaName = "上城区"; //选择的地区
    private int selectedTextSize = 14; //选中字体大小
    private int normalTextSize = 12; //正常字体大小
    private AddressSelectListener listener; //选择回调
    private Context context; //上下文
    public AddressDao database;
    
    /**
     * The entities last chosen on each wheel; the confirm button passes these to the listener, not
     * the names.
     */
    AddressEntity selectedProvince;
    AddressEntity selectedCity;
    AddressEntity selectedArea;
    
    public AddressPickerPopup(Context context)
    {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.edit_changeaddress_pop_layout, null);
        //数据库连接 ——查询省份城市数据
        database = new AddressDao(context);
        //初始化数据
        provinceWheel = (WheelView) view.findViewById(R.id.wv_address_province);
        cityWheel = (WheelView) view.findViewById(R.id.wv_address_city);
        areaWheel = (WheelView) view.findViewById(R.id.wv_address_area);
        addressContainer = (View) view.findViewById(R.id.ly_myinfo_changeaddress);
        contentView = (View) view.findViewById(R.id.ly_myinfo_changeaddress_child);
        confirmView = (TextView) view.findViewById(R.id.btn_myinfo_sure);
        cancelView = (TextView) view.findViewById(R.id.btn_myinfo_cancel);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // ARGB colour: black at alpha 0xb0 (176 of 255), so the full-screen popup dims whatever
        // lies beneath it.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        //注册按钮事件
        contentView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        
        //初始化省市
        provinces = (ArrayList<AddressEntity>) database.getProvinces();
        // 省份地址选择
        provinceAdapter = new AddressWheelAdapter(context, provinces, findProvinceIndex(selectedProvinceName), selectedTextSize, normalTextSize);
        provinceWheel.setVisibleItems(5);
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCurrentItem(findProvinceIndex(selectedProvinceName));
        
        // 城市地址选择
        selectedProvince = provinceAdapter.items.get(findProvinceIndex(selectedProvinceName));
        cities = (ArrayList<AddressEntity>) database.getCities(selectedProvince.provinceId);
        cityAdapter = new AddressWheelAdapter(context, cities, findCityIndex(selectedCityName), selectedTextSize, normalTextSize);
        cityWheel.setVisibleItems(5);
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCurrentItem(findCityIndex(selectedCityName));
        // findCityIndex scans the freshly loaded cities list, so a city name from another province
        // falls back to index 2 when there are more than 2 cities, else 0.
        selectedCity = cityAdapter.items.get(findCityIndex(selectedCityName));
        
        // When an index text is set, the city entity comes from that position, while the city
        // wheel stays on the item matched by name.
        if (!TextUtils.isEmpty(cityIndexText))
        {
            // 指定了城市下标时按下标选取城市
            selectedCity = cityAdapter.items.get(Integer.parseInt(cityIndexText));
        }
        // Keeps the name in step with the chosen entity so that later lookups use it.
        selectedCityName = selectedCity.cityName;
        
        // 地区地址选择
        areas = (ArrayList<AddressEntity>) database.getAreas(selectedCity.cityId);
        areaAdapter = new AddressWheelAdapter(context, areas, findAreaIndex(selectedAreaName), selectedTextSize, normalTextSize);
        areaWheel.setVisibleItems(5);
        areaWheel.setViewAdapter(areaAdapter);
        areaWheel.setCurrentItem(findAreaIndex(selectedAreaName));
        // Reads the wheel's current item instead of repeating findAreaIndex, which would scan and
        // print the list again.
        selectedArea = areaAdapter.items.get(areaWheel.getCurrentItem());
        
        // 省份滑轮滑动监听
        provinceWheel.addChangingListener(new OnWheelChangedListener()
        {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue)
            {
                // Reloads both lower levels from the new province and resets them to their first
                // entries; getCities and getAreas must each return at least one entry, or get(0)
                // throws.
                AddressEntity entity = (AddressEntity) provinceAdapter.items.get(wheel.getCurrentItem());
                selectedProvinceName = entity.provinceName;
                selectedProvince = entity;
                // 省份滚动后对应的城市
                cities = (ArrayList<AddressEntity>) database.getCities(entity.provinceId);
                cityAdapter = new AddressWheelAdapter(context, cities, 0, selectedTextSize, normalTextSize);
                cityWheel.setVisibleItems(5);
                cityWheel.setViewAdapter(cityAdapter);
                cityWheel.setCurrentItem(0);
                highlightItem("0", cityAdapter);
                
                // 城市地址选择
                entity = (AddressEntity) cityAdapter.items.get(0);
                selectedCityName = entity.cityName;
                selectedCity = entity;
                // 地区地址选择
                areas = (ArrayList<AddressEntity>) database.getAreas(entity.cityId);
                areaAdapter = new AddressWheelAdapter(context, areas, 0, selectedTextSize, normalTextSize);
                areaWheel.setVisibleItems(5);
                areaWheel.setViewAdapter(areaAdapter);
                areaWheel.setCurrentItem(0);
                highlightItem("0", areaAdapter);
            }
        });
        // 省份滚动监听
        provinceWheel.addScrollingListener(new OnWheelScrollListener()
        {
            @Override
            public void onScrollingStarted(WheelView wheel)
            {
            }
            
            @Override
            public void onScrollingFinished(WheelView wheel)
            {
                // After the scroll settles, enlarges the centred item's text and shrinks the
                // others.
                String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(currentText, provinceAdapter);
            }
        });
        cityWheel.addChangingListener(new OnWheelChangedListener()
        {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue)
            {
                // Changing the city only reloads areas; the province selection stays as it is.
                String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                selectedCityName = currentText;
                highlightItem(currentText, cityAdapter);
                AddressEntity entity = cityAdapter.items.get(wheel.getCurrentItem());
                selectedCityName = entity.cityName;
                selectedCity = entity;
                // 地区地址选择
                areas = (ArrayList<AddressEntity>) database.getAreas(entity.cityId);
                areaAdapter = new AddressWheelAdapter(context, areas, 0, selectedTextSize, normalTextSize);
                areaWheel.setVisibleItems(5);
                areaWheel.setViewAdapter(areaAdapter);
                areaWheel.setCurrentItem(0);
                highlightItem("0", areaAdapter);
            }
        });
        cityWheel.addScrollingListener(new OnWheelScrollListener()
        {
            @Override
            public void onScrollingStarted(WheelView wheel)
            {
            }
            
            @Override
            public void onScrollingFinished(WheelView wheel)
            {
                String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(currentText, cityAdapter);
            }
        });
        areaWheel.addChangingListener(new OnWheelChangedListener()
        {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue)
            {
                // Area is the lowest level, so only the area selection fields change here.
                String currentText = (String) areaAdapter.getItemText(wheel.getCurrentItem());
                selectedAreaName = currentText;
                highlightItem(currentText, areaAdapter);
                selectedArea = areaAdapter.items.get(wheel.getCurrentItem());
            }
        });
        areaWheel.addScrollingListener(new OnWheelScrollListener()
        {
            @Override
            public void onScrollingStarted(WheelView wheel)
            {
            }
            
            @Override
            public void onScrollingFinished(WheelView wheel)
            {
                String currentText = (String) areaAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(currentText, areaAdapter);
            }
        });
        
    }
    
    /**
     * Sets each item view the adapter returns to size 14 when its text equals the given text, and
     * to 12 otherwise; for example, text "X" with views "X" and "Y" gives 14 and 12. The match is
     * exact, so text that matches no item leaves every view at 12.
     */
    public void highlightItem(String text, AddressWheelAdapter adapter)
    {
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++)
        {
            TextView textView = (TextView) arrayList.get(i);
            if (text.equals(textView.getText().toString()))
            {
                textView.setTextSize(14);
            }
            else
            {
                textView.setTextSize(12);
            }
        }
    }
    
    // 选择地址回调接口
    public interface AddressSelectListener
    {
        /**
         * Receives the entities selected when confirm is tapped; any of them may still be the
         * constructor's default picks.
         */
        void onAddressSelected(AddressEntity province, AddressEntity city, AddressEntity area);
    }
    
    // 选择地址回调
    public void setAddressSelectListener(AddressSelectListener addressSelectListener)
    {
        listener = addressSelectListener;
    }
    
    // 地址滚轮详情Adapter
    private class AddressWheelAdapter extends AbstractWheelAdapter
    {
        
        /**
         * A position in this list equals the wheel index, which the outer class uses to map the
         * current item back to an entity.
         */
        ArrayList<AddressEntity> items;
        
        protected AddressWheelAdapter(Context context, ArrayList<AddressEntity> items, int current, int selectedSize, int normalSize)
        {
            super(context, R.layout.item_birth_year, 0, current, selectedSize, normalSize);
            this.items = items;
            setItemTextResource(R.id.tempValue);
        }
        
        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent)
        {
            View view = super.getItemView(index, cachedView, parent);
            return view;
        }
        
        @Override
        public int getItemsCount()
        {
            return items.size();
        }
        
        @Override
        protected CharSequence getItemText(int index)
        {
            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            return items.get(index).getName() + "";
        }
    }
    
    @Override
    public void onClick(View v)
    {
        // Confirm reports the selection, only if a listener is set, and then dismisses; cancel and
        // any other routed view dismiss; taps on the content panel are swallowed so they don't
        // close the popup.
        if (v == confirmView)
        {
            if (listener != null)
            {
                listener.onAddressSelected(selectedProvince, selectedCity, selectedArea);
            }
            dismiss();
        }
        else if (v == cancelView)
        {
            dismiss();
        }
        else if (v == contentView)
        {
            // 点击内容区域不关闭
            return;
        }
        else
        {
            dismiss();
        }
    }
    
    /**
     * 设置默认地址名字
     * 
     * @param defaultProvinceText
     * @param defaultCityText
     * @param defaultAreaText
     */
    public void setDefaultAddress(String defaultProvinceText, String defaultCityText, String defaultAreaText)
    {
        // A null or empty argument keeps the current name for that level, so callers can change
        // just one level.
        if (defaultProvinceText != null && defaultProvinceText.length() > 0)
        {
            selectedProvinceName = defaultProvinceText;
        }
        if (defaultCityText != null && defaultCityText.length() > 0)
        {
            selectedCityName = defaultCityText;
        }
        if (defaultAreaText != null && defaultAreaText.length() > 0)
        {
            selectedAreaName = defaultAreaText;
        }
        applySelection();
        
    }
    
    /**
     * 市区转换
     * 
     */
    public void setCityIndex(String text)
    {
        // Null or empty text is ignored, so once an index is set it stays in force for every later
        // applySelection and can't be cleared here.
        if (text == null || text.length() == 0)
        {
            return;
        }
        
        cityIndexText = text;
        applySelection();
    }
    
    // 按当前默认名称与城市下标重新选中滚轮
    private void applySelection()
    {
        // The requested names are copied before the wheels move, because the province change
        // listener and the find methods both assign selectedCityName and selectedAreaName.
        String cityName = selectedCityName;
        String areaName = selectedAreaName;
        provinceWheel.setCurrentItem(findProvinceIndex(selectedProvinceName));
        selectedProvince = provinceAdapter.items.get(provinceWheel.getCurrentItem());
        // A set index bypasses the name search; it must parse as an int (Integer.parseInt throws
        // otherwise) and lie inside the city list currently loaded.
        int cityIndex = TextUtils.isEmpty(cityIndexText) ? findCityIndex(cityName) : Integer.parseInt(cityIndexText);
        cityWheel.setCurrentItem(cityIndex);
        // Entities are read from whatever lists the adapters hold at this moment, indexed by each
        // wheel's current item.
        selectedCity = cityAdapter.items.get(cityWheel.getCurrentItem());
        selectedCityName = selectedCity.cityName;
        areaWheel.setCurrentItem(findAreaIndex(areaName));
        selectedArea = areaAdapter.items.get(areaWheel.getCurrentItem());
    }
    
    @Override
    public void dismiss()
    {
        
        super.dismiss();
    }
    
    /**
     * 查找省
     * 
     * @param name
     */
    public int findProvinceIndex(String name)
    {
        // Matches provinceName exactly and case-sensitively; a null name throws from equals.
        int returnIndex = 0;
        
        int arrLen = this.provinces.size();
        
        for (int i = 0; i < arrLen; i++)
        {
            
            if (name.equals(this.provinces.get(i).provinceName))
            {
                
                returnIndex = i;
                return returnIndex;
            }
            
        }
        
        // On no match the index is 18 when the list has more than 18 entries, otherwise 0, and
        // selectedProvinceName becomes that entry's name; for example, 34 provinces give 18 and 10
        // give 0. An empty list returns 0 with a fixed name, and the caller's get(0) then throws.
        int fallbackIndex = arrLen > 18 ? 18 : 0;
        selectedProvinceName = arrLen > 0 ? this.provinces.get(fallbackIndex).provinceName : "广东";
        
        return fallbackIndex;
        
    }
    
    /**
     * 查找市
     * 
     * @param name
     */
    public int findCityIndex(String name)
    {
        int returnIndex = 0;
        
        int arrLen = this.cities.size();
        
        for (int i = 0; i < arrLen; i++)
        {
            
            // Prints each entry it scans to standard output until a match is found.
            System.out.println(cities.get(i));
            
            if (name.equals(this.cities.get(i).cityName))
            {
                returnIndex = i;
                
                return returnIndex;
                
            }
            
        }
        
        // On no match the index is 2 when there are more than 2 cities, else 0; for example, 5
        // cities give 2 and 2 cities give 0. selectedCityName is set to that entry's name, or to a
        // fixed name when the list is empty.
        int fallbackIndex = arrLen > 2 ? 2 : 0;
        selectedCityName = arrLen > 0 ? this.cities.get(fallbackIndex).cityName : "深圳";
        
        return fallbackIndex;
        
    }
    
    /**
     * 查找区域
     * 
     * @param name
     */
    public int findAreaIndex(String name)
    {
        int returnIndex = 0;
        
        int arrLen = this.areas.size();
        
        for (int i = 0; i < arrLen; i++)
        {
            
            System.out.println(areas.get(i));
            
            if (name.equals(this.areas.get(i).areaName))
            {
                
                returnIndex = i;
                
                return returnIndex;
            }
            
        }
        
        // On no match the index is 1 when there is more than 1 area, else 0; for example, 3 areas
        // give 1 and a single area gives 0. selectedAreaName follows the chosen entry, or takes a
        // fixed name when the list is empty.
        int fallbackIndex = arrLen > 1 ? 1 : 0;
        selectedAreaName = arrLen > 0 ? this.areas.get(fallbackIndex).areaName : "福田区";
        
        return fallbackIndex;
        
    }
    
}
