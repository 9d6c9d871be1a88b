package com.app.ui.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.chat.FollowMessage;
import com.app.net.res.chat.FollowMessageVo;
import com.app.net.res.chat.TableChatLast;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.Logger;
import com.gj.eye.patient.R;

/**
 * Recent chat rows, one per FollowMessageVo, with doctor info, last message, time and an unread
 * badge.
 */
public class ChatLastAdapter extends ListAdapter<TableChatLast> {

	@Override
	protected View getItemView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lately_chat_doc, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		FollowMessageVo vo = items.get(position);

		// Doctor avatar, name and department are filled only when userDoc is present.
		if (vo.userDoc != null) {
			ImageLoader.loadImage(viewGroup.getContext(), vo.userDoc.docAvatar, vo
					.userDoc.getDefaultDocIcon(), holder.docIv);
			holder.docNameTv.setText(vo.userDoc.docName);
			holder.docDeptTv.setText(vo.userDoc.deptName);
		}

		FollowMessage followMessage = vo.getFollowMessage();
		holder.chatMsgTv.setText(followMessage.getLastChatContent());

		// Defaults to an empty string, so a row without createTime clears any time left over from
		// a recycled row.
		String time = "";
		if (followMessage.createTime != null) {
			time = DateUtils.formatRecentTime(followMessage.createTime);
		}
		holder.chatTimeTv.setText(time);
		
		Logger.log("time", "转过后的     "+time+"      "+DateUtils.formatDate(followMessage.createTime,"yyyy年MM月dd日 HH:mm"));

		int count = vo.unReadCount;
		// The badge is hidden at zero. Larger counts are capped, e.g. 150 shows as 99.
		if (count == 0) {
			holder.chatMsgUnreadTv.setVisibility(View.GONE);
		} else {
			count = (count > 99) ? 99 : count;
			String countStr = String.valueOf(count);
			holder.chatMsgUnreadTv.setText(countStr);
			holder.chatMsgUnreadTv.setVisibility(View.VISIBLE);
		}
		return view;
	}

	static class ViewHolder {
		@BindView(R.id.doc_iv)
		ImageView docIv;
		@BindView(R.id.doc_name_tv)
		TextView docNameTv;
		@BindView(R.id.chat_time_tv)
		TextView chatTimeTv;
		@BindView(R.id.doc_dept_tv)
		TextView docDeptTv;
		@BindView(R.id.chat_msg_tv)
		TextView chatMsgTv;
		@BindView(R.id.chat_msg_unread_tv)
		TextView chatMsgUnreadTv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
