package com.app.ui.view.eye.wheel;

/**
 * @包名 com.app.ui.view.eye.wheel
 * @名字 OnItemSelectedListener
 */
public interface OnItemSelectedListener
{
    /**
     * On item selected.
     *
     * @param index the index
     */
    void onItemSelected(int index,String tag);
}
