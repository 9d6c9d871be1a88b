/*
 * Detects the soft keyboard opening and closing by comparing, on each global layout pass, the
 * visible window frame with the height of the activity's content root. attach installs the layout
 * listener. onGlobalLayout decides when visibility or height has changed and calls
 * onKeyboardChanged. That method stores the state, runs an optional pixel animation through
 * AnimListener and then informs VisibilityListener.
 */
package com.app.ui.empty;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardHelper 
{
    /**
     * The smallest loss of visible height, in dp, that counts as a keyboard; it is converted to
     * pixels by display density, so 100 dp at density 3 is 300 px.
     */
    private static final int minKeyboardDp = 100;
	private boolean keyboardShown;
	private VisibilityListener listener;
	private AnimListener animListener;
	private Activity activity;
	private ValueAnimator animator;
	
	/**
	 * Needs setContentView to have run first, because the first child of the content frame is the
	 * view that gets measured. Returns this for chaining.
	 */
	public SoftKeyboardHelper attach(Activity a) 
	{
		this.activity = a;
		ViewGroup gp = (ViewGroup) a.findViewById(android.R.id.content);
		final View _rootView = gp.getChildAt(0);
		GlobalLayoutListener lis = new GlobalLayoutListener(_rootView);
		_rootView.getViewTreeObserver().addOnGlobalLayoutListener(lis);
		return this;
	}
	
	public void setVisibilityListener(VisibilityListener listener) 
	{
		this.listener = listener;
	}
	public void setAnimListener(AnimListener listener) 
	{
		this.animListener = listener;
	}
	
	class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener 
	{
		/**
		 * The root height captured on the first layout where it is non-zero, kept as the reference
		 * height with no keyboard.
		 */
		private int fullHeight;
		private int statusBarHeight;
		private boolean statusBarIncluded;
		private View rootView;
		private int minKeyboardPx;
		private int keyboardHeight;
		private boolean keyboardShown;
		
		public GlobalLayoutListener(View rootView) 
		{
			this.rootView = rootView;
			DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			minKeyboardPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minKeyboardDp, dm));
		}
		
		private int getStatusBarHeight(View v) 
		{
			int resId = v.getResources().getIdentifier("status_bar_height", "dimen", "android");
			return resId > 0 ? v.getResources().getDimensionPixelSize(resId) : 0;
		}

		@Override
		public void onGlobalLayout() 
		{
			Rect r = new Rect();
			rootView.getWindowVisibleDisplayFrame(r);
			int visibleBottom = r.bottom;
			if (fullHeight == 0)
			{
				fullHeight = rootView.getHeight();
				statusBarHeight = getStatusBarHeight(rootView);
				// If the frame bottom already differs from the root height with no keyboard
				// showing, the frame is taken to include the status bar, which is then subtracted
				// on every pass. For example, root 1800, status bar 60 and frame bottom 1860 give
				// 1800, so no keyboard.
				statusBarIncluded = (visibleBottom != fullHeight);
			}
			if (fullHeight == 0) 
				return;
			if (statusBarIncluded) 
				visibleBottom -= statusBarHeight;
			if (visibleBottom >= fullHeight) 
			{
				if (!keyboardShown)
					return;
				keyboardShown = false;
				onKeyboardChanged(false, keyboardHeight);
				return;
			}
			// The height lost from the bottom: reference 1800 and corrected bottom 1000 give 800
			// px. It is reported only if it is at least minKeyboardPx, and reported again only
			// when it changes while shown.
			int vheight = fullHeight - visibleBottom;
			if (vheight < minKeyboardPx) 
				return;
			if (keyboardShown && keyboardHeight == vheight)
				return;
			keyboardHeight = vheight;
			keyboardShown = true;
			onKeyboardChanged(true, keyboardHeight);
		}
	}
	
	public boolean isKeyboardShown() 
	{
		return keyboardShown;
	}
	
	/**
	 * The animation starts before VisibilityListener is called; no animation runs unless an
	 * AnimListener is set.
	 */
	private void onKeyboardChanged(boolean visible, int height) 
	{
		this.keyboardShown = visible;
		if (animListener != null)
			animateLayout(visible, height);
		
		if (listener != null)
			listener.onVisibilityChanged2(visible, height);
	}
	
	private void animateLayout(final boolean shown, final int height) 
	{
		if (animator == null) 
		{
			animator = ValueAnimator.ofInt();
		}
		// Showing animates from 0 up to the keyboard height and hiding animates from the height
		// down to 0, so the progress passed to onAnimate is a pixel value, not a fraction.
		float start = 0;
		float end = 0;
		if (shown) 
			end = height;
		
		else 
			start = height;
		
		animator.cancel();
		// 动画对象复用，先移除上一次添加的更新监听
		animator.removeAllUpdateListeners();
		animator.setFloatValues(start, end);
		animator.setDuration(200);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			
			@Override
			public void onAnimationUpdate(ValueAnimator a) 
			{
				float progress = (Float) a.getAnimatedValue();
				animListener.onAnimate(shown, height, progress);
			}
		});
		animator.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		animator.start();
	}

	public static void hideKeyboard(View view) 
	{
		Context c = view.getContext();
		InputMethodManager _imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (_imm.isActive())
		{
			_imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}
	
	public interface VisibilityListener 
	{
		void onVisibilityChanged2(boolean visible, int height);
	}


    public interface AnimListener
    {
		void onAnimate(boolean show, int height, float progress);
	}

}
