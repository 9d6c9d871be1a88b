/*
 * Lists the reviews of a doctor passed in the bean extra. onCreate gives a DocEvaluate manager the
 * doctor's id and requests the first page, and each load-more from the list calls doRequest again.
 * onBack replaces the list on the first page and fills the header from the score in msg. On later
 * pages it appends, and it enables load-more by hasNextPage.
 */
package com.app.ui.activity.hospital.doc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.doc.DocEvaluate;
import com.app.net.res.doc.DocRes;
import com.app.ui.activity.action.BaseBarActivity;
import com.app.ui.adapter.hospital.doc.GradeAdapter;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.NumberUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生评价界面
 */
public class DocEvaluatesActivity extends BaseBarActivity implements View.OnClickListener {

	@BindView(R.id.doc_head_iv)
	ImageView docHeadIv;// 头像
	@BindView(R.id.doc_name_tv)
	TextView docNameTv;// 姓名
	@BindView(R.id.doc_grade_rb)
	RatingBar docGradeRb;
	@BindView(R.id.doc_grade_tv)
	TextView docGradeTv;// 评分
	@BindView(R.id.empty_tv)
	TextView emptyTv;// 空白时提示

	private DocEvaluate manager;
	private DocRes doc;
	private RefreshMoreList lv;
	private GradeAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		statusTransparent();
		setContentView(R.layout.activity_doc_evaluates, true);
		ButterKnife.bind(this);

		// This is the only view given this listener, so onClick finishes the screen without
		// checking the id.
		findViewById(R.id.bar_back_iv).setOnClickListener(this);

		lv = (RefreshMoreList)findViewById(R.id.lv);
		lv.setOnLoadingListener(new LoadMoreListener());
		adapter = new GradeAdapter();
		lv.setAdapter(adapter);		
		
		// 接收参数
		doc = (DocRes) getObjectExtra("bean");
		
		// 业务处理
		manager = new DocEvaluate(this);
		// The bean extra must be a DocRes, because its id is read right away.
		manager.setCommenteeId(doc.id);
		doRequest();
	}

	@Override
	protected void doRequest() {
		manager.request();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	/**
	 * The bar shows half the score. For example, 8.0 gives 4 stars and the text "8.0", while a
	 * score of 0 does not show the number.
	 */
	private void setDoc(float score){
		docNameTv.setText(doc.docName);
		docGradeRb.setRating(score / 2);
		String scoreStr = String.valueOf(score);
		if(score == 0){
			scoreStr = "";
		}
		docGradeTv.setText(scoreStr);
		//设置头像
		ImageLoader.loadImage(this, doc.docAvatar, doc.getDefaultDocIcon(),
				docHeadIv);
	}
	
	class LoadMoreListener implements RefreshMoreList.LoadListener {

		@Override
		public void onLoading(boolean scrollToDown) {
			// Reuses doRequest. The manager tracks which page comes next.
			DocEvaluatesActivity.this.doRequest();
		}
	}

	@Override
	public void onBack(int taskType, Object data, String result, String msg) {
		switch (taskType) {
		// Task type 300 is handled as success. Every other type goes to loadingFailed.
		case 300:
			List beans = (List) data;
			// A null result is treated as an empty page.
			if (beans == null) {
				beans = new ArrayList<>();
			}
			// 处理显示空白情况
			if (beans.size() == 0) {
				emptyTv.setVisibility(View.VISIBLE);
			} else {
				emptyTv.setVisibility(View.GONE);
			}
			if (manager.isFirstPage()) {
				adapter.setData(beans);
				// The header score comes from msg, not from the data list. Text that cannot be
				// parsed falls back to 0.
				setDoc(NumberUtils.toFloat(msg, 0.0F));//设置头部数据
			} else {
				adapter.addAll(beans);
			}
			lv.setLoadMore(manager.hasNextPage());
			loadingSucceed();
			break;
		default:
			loadingFailed();
			break;
		}
		super.onBack(taskType, data, result, "");
	}
}
