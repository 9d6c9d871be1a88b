/*
 * Turns a list of News items into rows that show a title, an optional tag, a read count, a source
 * name and a divider. getItemView inflates item_new only when no recycled row is given and caches
 * the holder in the view tag. It rebinds every field from items on each call. updateViewCount
 * changes one item in place and then refreshes the whole list.
 */
package com.app.ui.adapter.eye.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.eye.home.News;
import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

/**
 * 资讯列表适配器
 */
public class NewsAdapter extends ListAdapter<News> {

    /**
     * 更新资讯阅读数
     * @param position 位置
     * @param viewCount 更新后的阅读数
     */
    public void updateViewCount(int position, int viewCount) {
        // Positions that are negative or past the end are ignored rather than thrown on, so an
        // index no longer in the list does nothing.
        if(position < 0){
            return;
        }
        if(position >= items.size()){
            return;
        }
        items.get(position).viewCount = viewCount;
        notifyDataSetChanged();
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final News res = items.get(position);
        // 资讯标题
        holder.newTitleTv.setText(res.title);

        // 资讯标签
        holder.newTagTv.setText(res.tagName);
        // INVISIBLE rather than GONE, so an empty tag still keeps its space and the other texts
        // stay where they are.
        int newTagVisible = TextUtils.isEmpty(res.tagName) ? View.INVISIBLE : View.VISIBLE;
        holder.newTagTv.setVisibility(newTagVisible);

        // 资讯阅读数
        holder.newReadTv.setText(res.viewCount + "阅读");

        // 资讯消息源
        holder.newMsgTv.setText(res.getSourceName());

        // 横线
        int lineVisible = position == items.size() - 1 ? View.GONE : View.VISIBLE;
        // The divider is hidden only on the last row: with 5 items, position 4 gets GONE and
        // positions 0 to 3 keep it.
        holder.line.setVisibility(lineVisible);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.new_tag_tv)
        TextView newTagTv;
        @BindView(R.id.new_title_tv)
        TextView newTitleTv;
        @BindView(R.id.new_msg_tv)
        TextView newMsgTv;
        @BindView(R.id.new_read_tv)
        TextView newReadTv;
        @BindView(R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
