/*
 * Shared base for pull-to-refresh headers: it keeps the isRefresh flag, a Handler that relays
 * messages to the overridable handleMessage, two cached arrow rotations and one reusable
 * ValueAnimator. The layout registers itself as update and lifecycle listener of that animator and
 * returns itself as its refresh listener. Subclasses get the drag, release, completion and
 * animation callbacks by overriding the empty methods here, call startAnimatorView to roll the
 * header back and read the animated value in onAnimationUpdate.
 */
package com.app.ui.view.list;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import com.app.utiles.other.Logger;

public class BaseRefreshLayout extends LinearLayout implements ValueAnimator.AnimatorUpdateListener,Animator.AnimatorListener,
        ListRefreshCustom.OnRefreshListener
{


    /** 刷新工作类*/
    protected HandlerRefresh handlerRefresh;

    /** true表示在刷新过程中*/
    protected boolean isRefresh;

    private RotateAnimation rotateAnimationUp;
    private RotateAnimation rotateAnimationD;
    private ValueAnimator valueAnimatorSmall;


    public BaseRefreshLayout(Context context){
        super(context);
        init();
    }

    public BaseRefreshLayout(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public BaseRefreshLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置初始化设置
     * */
    private void init(){
        handlerRefresh = new HandlerRefresh();
    }

    /**
     * 获得布局控件当前高度
     * */
    public int getVisiableHeight(){return 0;}

    /**
     * 是否在刷新状态中
     * */
    public boolean isRefresh(){return isRefresh;}

    public ListRefreshCustom.OnRefreshListener getRenovationListener(){return this;}

    /**
     * Each direction's RotateAnimation is built once, on its first call, and reused, so start, end
     * and time passed on later calls are ignored. Rotation is about the view's centre, and
     * fillAfter keeps the final angle, e.g. an arrow turned 0 to 180 stays pointing the other way.
     */
    public void startRotateAnimation(View view,float start,float end,int time,boolean isSetImg){
        view.clearAnimation();
        if(isSetImg && rotateAnimationUp == null){
            rotateAnimationUp = new RotateAnimation(start, end, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimationUp.setDuration(time);
            rotateAnimationUp.setFillAfter(true);
        }
        if(!isSetImg && rotateAnimationD == null){
            rotateAnimationD = new RotateAnimation(start, end, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimationD.setDuration(time);
            rotateAnimationD.setFillAfter(true);
        }
        RotateAnimation animation = isSetImg?rotateAnimationUp:rotateAnimationD;
        view.startAnimation(animation);
        animation.start();
    }
    /**
     * 开始动画
     * @param length：回滚距离
     * @param time：动画时长
     */
    public void startAnimatorView(int length,int time){
        Logger.log("动画回滚距离",length);
        // A zero distance returns before any animator call, so no update or end callback fires for
        // it.
        if(length == 0){
            return;
        }
        if(valueAnimatorSmall == null){
            // Created without values and given float values below, so getAnimatedValue returns a
            // Float; subclasses cast it to float.
            valueAnimatorSmall = ValueAnimator.ofInt();
            valueAnimatorSmall.addUpdateListener(this);
            valueAnimatorSmall.addListener(this);
        }
        // Stops any running rollback before the animator is reused with the new distance and
        // duration.
        valueAnimatorSmall.cancel();
        valueAnimatorSmall.setFloatValues(0, length);
        valueAnimatorSmall.setDuration(time);
        valueAnimatorSmall.start();
    }

    /**
     * Handler built without a Looper argument, so messages are handled on the thread that created
     * this layout; each one is passed to the outer handleMessage.
     */
    @SuppressLint("HandlerLeak")
    class HandlerRefresh extends Handler{

        public void handleMessage(Message msg){
            super.handleMessage(msg);
            BaseRefreshLayout.this.handleMessage(msg);
        }
    }

    /**
     * 特殊处理在继承类中
     * */
    protected  void handleMessage(Message msg){}


    /***
     * 属性动画刷新监听
     * @param animation
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {

    }

    @Override
    public void onAnimationStart(Animator animation)
    {

    }

    @Override
    public void onAnimationEnd(Animator animation)
    {

    }

    @Override
    public void onAnimationCancel(Animator animation)
    {

    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {

    }

    /**
     * 下拉距离变化
     * @param y
     */
    @Override
    public void onTouchEvent(float y){}

    @Override
    public boolean onTouchEventStop(){
        return false;
    }

    /**
     * 下拉刷新完成
     */
    @Override
    public void setRefreshComplete(){}
}
