/*
 * Turns the layout's direct children into a single-choice group. After inflation, each child is
 * tagged with its index, made clickable and given the grey unselected style. A click clears every
 * item, gives the clicked one the blue selected style with white text, records its index and
 * notifies the listener.
 */
package com.app.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utiles.other.ListUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectView extends LinearLayout implements View.OnClickListener{
    /**
     * Public, and also assignable through setSingleSelectViewListener.
     */
    public OnSelectListener listener;
    private List<View>items = new ArrayList<>();
    /**
     * -1 until the first click; clearSelection leaves this value unchanged.
     */
    private int selectedIndex = -1;
    public SingleSelectView(Context context) {
        super(context);
        init();
    }

    public SingleSelectView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SingleSelectView(Context context,@Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){
        // Children are only attached after layout inflation, so collect them later
        post(new Runnable() {
            @Override
            public void run() {
                // Cleared first so a repeated init rebuilds the list instead of tracking the
                // children twice. Children added after this runs are not tracked.
                items.clear();
                int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    View v = getChildAt(i);
                    // onClick reads this tag back as the index; a child whose tag is not an
                    // Integer is only cleared when clicked.
                    v.setTag(i);
                    items.add(v);
                    v.setOnClickListener(SingleSelectView.this);
                }
                clearSelection();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before the posted collection has run find an empty list and are
        // ignored.
        if(ListUtils.isListEmpty(items)){
            return;
        }
        // Clearing first keeps at most one item selected.
        clearSelection();
        if(v.getTag() instanceof  Integer){
            selectedIndex = (Integer)v.getTag();
            items.get(selectedIndex).setSelected(true);
            setItemStyle(items.get(selectedIndex), true);
            if(listener != null){
                listener.onSelect(items.get(selectedIndex),selectedIndex);
            }
        }
    }

    public void clearSelection(){
        for(View view:items){
            view.setSelected(false);
            setItemStyle(view,false);
        }
    }

    private void setItemStyle(View v,boolean selected){
        if(selected){
            v.setBackgroundResource(R.drawable.shape_border_blue_bg);
            // Children that are not TextViews get only the background change.
            if(v instanceof TextView){
                ((TextView)v).setTextColor(0xffffffff);
            }
        }else{
            v.setBackgroundResource(R.drawable.shape_border_grey_bg);
            if(v instanceof TextView){
                ((TextView)v).setTextColor(0xff333333);
            }
        }
    }

    public int getSelect(){
        return selectedIndex;
    }

    public interface OnSelectListener{
        void onSelect(View item,int position);
    }

    public void setSingleSelectViewListener(OnSelectListener listener){
        this.listener = listener;
    }
}
