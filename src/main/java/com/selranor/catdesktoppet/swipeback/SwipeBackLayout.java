/*
 * Wraps an activity's window content so it can be dragged sideways from a tracked screen edge.
 * attachToActivity moves the decor view's first child into this layout. A ViewDragHelper drives
 * the drag: it captures only from the edge and clamps the content between 0 and the full width. On
 * release, the content settles either back to 0 or fully off-screen, with mSettleRunnable
 * advancing it frame by frame. When the helper goes idle with the content fully out, the activity
 * is finished without a transition.
 */
package com.selranor.catdesktoppet.swipeback;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 滑动返回布局：包住Activity的内容，从边缘横向拖动内容，松手时超过三分之一宽度
 * （或快速滑动）则关闭Activity，否则内容回到原位。
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * 左边缘
     */
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    /**
     * 松手时内容移动超过宽度的这个比例就关闭页面
     */
    private static final float FINISH_THRESHOLD = 1f / 3;
    /**
     * 松手时超过这个速度（dp/秒）也关闭页面
     */
    private static final float FLING_VELOCITY_DP = 1000;

    private final ViewDragHelper mDragHelper;
    /**
     * The fling threshold in pixels per second; at density 2 it is 2000.
     */
    private final float mFlingVelocity;
    private Activity mActivity;
    private View mContentView;
    /**
     * When false, touches pass to the content and no drag is captured.
     */
    private boolean mEnable = true;
    /**
     * Kept alongside the helper's own setting because tryCaptureView checks these flags with
     * isEdgeTouched.
     */
    private int mTrackingEdges = EDGE_LEFT;

    /**
     * 内容回弹或滑出时逐帧推进
     */
    private final Runnable mSettleRunnable = new Runnable() {
        @Override
        public void run() {
            // continueSettling moves the view one step and returns true while more steps remain,
            // so the runnable reposts itself each frame until the settle ends.
            if (mDragHelper.continueSettling(false)) {
                ViewCompat.postOnAnimation(SwipeBackLayout.this, this);
            }
        }
    };

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(mTrackingEdges);
        mFlingVelocity = FLING_VELOCITY_DP * getResources().getDisplayMetrics().density;
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * 设置可以拖动的边缘
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        mTrackingEdges = edgeFlags;
        // Updates the stored flags and the helper together, so edge detection and capture use the
        // same edges.
        mDragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /**
     * 把Activity窗口的内容移到本布局里，再把本布局放进DecorView
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // A view can have only one parent, so it must be removed from the decor before it is added
        // here.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        // Index 0 puts this layout where the content was, drawn beneath any other decor children.
        decor.addView(this, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 重新布局时保留内容被拖开的位置
        int offset = mContentView == null ? 0 : mContentView.getLeft();
        super.onLayout(changed, left, top, right, bottom);
        if (offset != 0) {
            mContentView.offsetLeftAndRight(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mEnable || mContentView == null) {
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable || mContentView == null) {
            return super.onTouchEvent(event);
        }
        // Every event goes to the helper while gestures are enabled, and returning true keeps the
        // rest of the gesture coming here.
        mDragHelper.processTouchEvent(event);
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // 只有从跟踪的边缘开始的拖动才会移动内容
            return mEnable && child == mContentView && mDragHelper.isEdgeTouched(mTrackingEdges, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper start horizontal drags even when a child inside the
            // content handles touches.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // The content can move only to the right, from 0 up to one full width off-screen.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = getWidth();
            // For example, a width of 1080 closes the page when released past 360 px or on a
            // rightward fling faster than mFlingVelocity. A leftward fling alone never closes it.
            boolean close = releasedChild.getLeft() > width * FINISH_THRESHOLD || xvel > mFlingVelocity;
            // settleCapturedViewAt only starts the settle, so the runnable is posted to drive it.
            mDragHelper.settleCapturedViewAt(close ? width : 0, 0);
            ViewCompat.postOnAnimation(SwipeBackLayout.this, mSettleRunnable);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // 内容完全滑出后关闭页面
            if (state == ViewDragHelper.STATE_IDLE && mContentView.getLeft() >= getWidth()
                    && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                // No exit animation, since the content has already slid out.
                mActivity.overridePendingTransition(0, 0);
            }
        }
    }
}
