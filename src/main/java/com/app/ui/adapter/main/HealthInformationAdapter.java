/*
 * Shows a list of News items with title, source name and cover image. Tapping a row makes
 * onChildClick open that article's details in WebViewActivity. An optional spacer appears only
 * above the first row.
 */
package com.app.ui.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.eye.home.News;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.adapter.base.ListAdapter;
import com.app.ui.bean.WebParams;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

public class HealthInformationAdapter extends ListAdapter<News> {

	private boolean showSpace;

	/**
	 * This only stores the flag, so it takes effect on the next getItemView call and does not
	 * refresh the list itself.
	 */
	public void setShowSpace(boolean showSpace) {
		this.showSpace = showSpace;
	}

	@Override
	protected View getItemView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_health_information, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		News item = items.get(position);
		holder.informationMsgTv.setText(item.title);
		holder.informationTypeTv.setText(item.sourceName);

		ImageLoader.loadImage(viewGroup.getContext(), item.titleCoverImg,
				R.mipmap.default_image, holder.informationIv);

		// A new listener is set on every bind, so a recycled row reports its current position
		// rather than the one it was created for.
		view.setOnClickListener(new PositionClickListener(position));
		// Visibility is set in both directions because a recycled row may still carry the spacer
		// from position 0.
		int visible = (position == 0 && showSpace) ? View.VISIBLE : View.GONE;
		holder.spaceView.setVisibility(visible);

		return view;
	}

	@Override
	protected void onChildClick(int position, int id) {
		News item = items.get(position);

		WebParams webParams = new WebParams();
		webParams.title = "资讯详情";
		webParams.type = 5;
		// The article is identified by item.id passed as the request, and sharing is turned on.
		webParams.request = item.id;
		webParams.showShare = true;
		ActivityNavigator.startActivity(WebViewActivity.class, webParams);
	}

	static class ViewHolder {
		@BindView(R.id.space_view)
		View spaceView;
		@BindView(R.id.information_iv)
		ImageView informationIv;
		@BindView(R.id.information_msg_tv)
		TextView informationMsgTv;
		@BindView(R.id.information_type_tv)
		TextView informationTypeTv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
