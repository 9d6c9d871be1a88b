package com.app.ui.view.eye.wheel;

/**
 * @包名 com.app.ui.view.eye.wheel
 * @名字 WheelInterface
 */
public interface WheelInterface
{
    /**
     * 获取条目总数
     *
     * @return 条目总数
     */
    int getItemsCount();

    /**
     * 获取对应索引的条目
     *
     * @param index 条目索引下标
     * @return 索引对应的条目
     */
    String getItem(int index);

    /**
     * 获取条目索引下标
     *
     * @param tag 需要获取的下标 tag
     * @return 获取对应tag的条目索引下标
     */
    int indexOf(int tag);
}
