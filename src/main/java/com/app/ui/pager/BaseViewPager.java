/*
 * Supplies a page of a pager with content that is built on first use, an optional loading overlay
 * and shared handling of request callbacks. getView builds the view once through the subclass's
 * onViewCreated. When loading display was asked for in the constructor, it stacks a LoadingLayout
 * over that view. Request results arrive through OnBack, which turns the listed failure codes into
 * the overlay's failure state and shows the server or message text as a toast. The loadingSucceed
 * family then hides the overlay or turns it into an empty view whose click type decides, in
 * OnCliickReset, whether a tap reruns doRequest or goes to loadingClick.
 */
package com.app.ui.pager;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.dialog.LoadingDialog;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.OnDialogOptionListener;
import com.app.ui.view.LoadingLayout;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;
import com.retrofits.net.common.RequestBack;

/**
 * Viewpager的抽象类
 *
 */
public abstract class BaseViewPager implements RequestBack {
	/**
	 * Used to build views, dialogs and the loading overlay; the constructors read the application
	 * from it, so it must not be null.
	 */
	protected BaseActivity baseActivity;
	protected BaseApplication baseApplication;

	/** 是否初始化完成 */
	protected boolean initView;
	/** 请求是否失败 */
	protected boolean isRequestError;
	/** Loading是否显示 */
	private boolean isLoadingShow;
	/** Loading控件 */
	private LoadingLayout loadingView,loading;
	/** viewpager的视图 */
	private View rootView;
	/** 网络请求时提示框 */
	private LoadingDialog dialog;
	/** 自定义对话框  */
	protected DialogFunctionSelect dialogFunctionSelect;

	/**
	 * 构造方法 子类不用重写，如果需要显示Loagding，需要super(baseActivity, isLoadingShow);
	 *
	 * @param baseActivity
	 *            BaseActivity
	 */
	public BaseViewPager(BaseActivity baseActivity) {
		super();
		this.baseActivity = baseActivity;
		// The cast requires the activity's application to be a BaseApplication; isLogin reads the
		// current Pat from it.
		baseApplication = (BaseApplication) baseActivity.getApplication();
	}

	/**
	 * 构造方法 子类不用重写，如果需要显示Loagding，需要super(baseActivity, isLoadingShow);
	 *
	 * @param isLoadingShow
	 *            是否显示loading
	 * @param baseActivity
	 *            BaseActivity
	 */
	public BaseViewPager(BaseActivity baseActivity, boolean isLoadingShow) {
		super();
		this.baseActivity = baseActivity;
		this.isLoadingShow = isLoadingShow;
		baseApplication = (BaseApplication) baseActivity.getApplication();
	}

	/**
	 * 对外获取View
	 */
	public View getView() {
		// The built view is cached, so onViewCreated runs at most once per instance however often
		// getView is called.
		if (rootView == null)
			rootView = assemblyView();

		// Set on every call, so it only records that getView has been reached at least once.
		initView = true;
		return rootView;
	}

	/**
	 * 把自己想要显示的View加载到Loading上
	 */
	private View assemblyView() {
		View viewData = null;
		if (rootView != null)
			viewData = rootView;
		else {
			viewData = onViewCreated();

			// The overlay is added after the content in a RelativeLayout, so it is drawn on top
			// and covers the content until loadingSucceed hides it.
			if (isLoadingShow) {
				RelativeLayout container = new RelativeLayout(baseActivity);
				RelativeLayout.LayoutParams contextRl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				viewData.setLayoutParams(contextRl);
				container.addView(viewData);
				loadingView = new LoadingLayout(baseActivity);
				loadingView.setLayoutParams(contextRl);
				container.addView(loadingView);
				// The overlay starts in the loading state, and a tap on it is routed through
				// OnCliickReset.
				loadingView.setOnResetLoagding(new OnCliickReset());
				loadingView.startLoading();
				viewData = container;
			}
		}
		return viewData;
	}

	/**
	 * 显示提示框
	 */
	protected void dialogShow() {
		if (dialog == null)
			dialog = new LoadingDialog(baseActivity);
		dialog.show();
	}

	/**
	 * 隐藏提示框
	 */
	protected void dialogDismiss() {
		if (dialog != null)
			dialog.dismiss();
	}

	/**
	 * 返回当前是否处于登陆中
	 *
	 * @return
	 */
	protected boolean isLogin() {
		// A missing Pat counts as logged out and is reported through OnBack with -100. That shows
		// the login prompt in the overlay with click type 2, so a tap goes to loadingClick rather
		// than doRequest.
		Pat user = baseApplication.getPat();
		if (user == null) {
			this.OnBack(-100, null, "", "");
			return false;
		}
		return true;
	}

	/**
	 * 实现基本的加载数据
	 */
	public void doRequest() {
	}

	/**
	 * Loading点击类型不是重新加载时，此方法就调用了
	 *
	 * @param clickType
	 *            点击的类型
	 */
	protected void loadingClick(int clickType) {
	}

	@Override
	public void OnBack(int what, Object obj, String msgId,
					   String resultSource) {
		// Codes not listed here leave the dialog and overlay unchanged; the toast step below still
		// runs for every code.
		switch (what) {
			case 201:
			case 301:
				dialogDismiss();

				loadingFailed();
				break;
			case -100:
				loadingSucceed(true, R.mipmap.loagding_empty, "请登录", 2);
				break;
			case 299:
				dialogDismiss();

				loadingFailed();
				// 299 does what 201 and 301 do and also opens LoginActivity.
				ActivityNavigator.startActivity(LoginActivity.class);
				break;
		}

		// resultSource wins over msgId, so at most one toast is shown, and none when both are
		// empty.
		if(!TextUtils.isEmpty(resultSource))
			ToastUtils.showToast(resultSource);
		else if(!TextUtils.isEmpty(msgId))
			ToastUtils.showToast(msgId);
	}

	/**
	 * 加载失败
	 */
	public void loadingFailed() {
		if (loadingView != null) {
			loadingView.showFailure();
		}
	}

	/**
	 * 加载完成
	 */
	public void loadingSucceed() {
		// If the overlay has not been built yet, clearing isLoadingShow makes a later assemblyView
		// skip it, so a page whose data arrived before getView never shows a spinner.
		if (loadingView == null) {
			isLoadingShow = false;
		} else {
			loadingView.stopLoading();
			loadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * 重新启动加载
	 */
	public void loadingRest() {
		// Shows the overlay again and restarts it; does nothing when loading display was off.
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
			loadingView.retryLoading();
		}
	}

	/**
	 * 加载成功，没有数据
	 *
	 * @param isEmpty
	 *            是否显示emptyview
	 * @param emptyString
	 *            提示文字
	 */
	protected void loadingSucceedHint(boolean isEmpty, String emptyString) {
		// Click type 0 is not 1, so a tap on this empty view goes to loadingClick(0) instead of
		// reloading.
		loadingSucceed(isEmpty, R.mipmap.loagding_empty, emptyString, 0);
	}

	/**
	 * 加载成功，判断loading是否显示错误提示
	 *
	 * @param isEmpty
	 *            是否显示emptyview
	 */
	protected void loadingSucceed(boolean isEmpty) {
		// Click type 1 makes a tap on the empty view call doRequest again, for example after a
		// list came back with no items.
		loadingSucceed(isEmpty, R.mipmap.loagding_empty, "什么都没有发现", 1);
	}

	/**
	 * 加载成功，判断loading是否显示错误提示
	 *
	 * @param isEmpty
	 *            是否显示emptyview
	 */
	protected void loadingSucceed(boolean isEmpty, String emptyString) {
		loadingSucceed(isEmpty, R.mipmap.loagding_empty, emptyString, 1);
	}

	/**
	 * 加载成功，判断loading是否显示错误提示
	 *
	 * @param isEmpty
	 *            是否显示emptyview
	 * @param emptyString
	 *            提示文字
	 * @param clickType
	 *            loading点击类型
	 */
	protected void loadingSucceed(boolean isEmpty, String emptyString,
								  int clickType) {
		loadingSucceed(isEmpty, R.mipmap.loagding_empty, emptyString, clickType);
	}

	/**
	 * 加载成功，判断loading是否显示错误提示
	 *
	 * @param isEmpty
	 *            是否显示emptyview
	 * @param emptyString
	 *            提示文字
	 * @param clickType
	 *            loading点击类型
	 */
	public void loadingSucceed(boolean isEmpty, int imageId, String emptyString,
							   int clickType) {
		// isEmpty false hides the overlay, while true keeps it visible with the given image, text
		// and click type; for example loadingSucceed(true) shows the default text with type 1.
		if (!isEmpty) {
			loadingSucceed();
		} else {
			loadingEmptyClick(imageId, emptyString, clickType);
		}
	}

	public void loadingEmptyClick(int imageId, String emptyString, int clickType) {
		if (loadingView != null) {
			loadingView.showEmpty(imageId, emptyString, clickType);
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置默认点击Dialog左边按钮
	 */
	public void onDialogLeftOption(String ...texts)  {
		// The default dialog handlers only dismiss the dialog; subclasses can override them to act
		// on the chosen option.
		if(dialogFunctionSelect != null)
			dialogFunctionSelect.dismiss();
	}

	/**
	 * 设置默认点击Dialog右边按钮
	 */
	public void onDialogRightOption(String ...texts) {
		if(dialogFunctionSelect != null)
			dialogFunctionSelect.dismiss();
	}

	/**
	 * 设置默认点击Dialog其他按钮
	 */
	public void onDialogOtheOption(String ...texts) {
		if(dialogFunctionSelect != null)
			dialogFunctionSelect.dismiss();
	}

	/**
	 * 实现父视图传递的数据
	 */
	public void onData(String ...texts) {}


	/**
	 * Delegates to onResume, so a refresh a subclass puts in onResume also runs when optionPage is
	 * called.
	 */
	public void optionPage(){
		onResume();
	}

	/**
	 * 恢复数据时调用
	 */
	public void onResume() {}

	/**
	 * 销毁时调用
	 */
	public void onDestory() {}

	/**
	 * Builds the page content; called once, on the first getView, and wrapped in the overlay when
	 * loading display is on.
	 */
	protected abstract View onViewCreated();

	/** 自定义对话框按钮监听 */
	public class OnDialogOption implements OnDialogOptionListener {

		@Override
		public void onDialogLeftClick(String ...texts) {
			// An inner class, so dialog clicks reach this pager's overridable onDialog*Option
			// methods.
			BaseViewPager.this.onDialogLeftOption(texts);

		}

		@Override
		public void onDialogRightClick(String ... texts) {
			BaseViewPager.this.onDialogRightOption(texts);

		}

		@Override
		public void onDialogOtherClick(String ...texts) {
			BaseViewPager.this.onDialogOtheOption(texts);

		}
	}

	/**
	 * Loading点击事件
	 */
	class OnCliickReset implements LoadingLayout.OnResetListener {

		@Override
		public void onReset(int clickType) {
			// Only type 1 means reload; any other type, such as 0 from loadingSucceedHint or 2
			// from the login prompt, is passed to loadingClick.
			if (clickType == 1) {
				doRequest();
			} else
				loadingClick(clickType);
		}
	}
}
