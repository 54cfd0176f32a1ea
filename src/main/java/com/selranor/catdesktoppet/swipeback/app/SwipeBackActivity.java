/*
 * Subclasses get edge-swipe closing by extending it and setting their content in their own
 * onCreate, so the content exists before it is wrapped. The layout field stays null until onCreate
 * has run, so getSwipeBackLayout and setSwipeBackEnable need it to have run first.
 */
package com.selranor.catdesktoppet.swipeback.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.selranor.catdesktoppet.swipeback.SwipeBackLayout;

/**
 * 支持从边缘滑动关闭的Activity。布局在onCreate中创建，内容设置好后（onPostCreate）包住窗口内容。
 */
public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    /**
     * 是否允许滑动关闭
     */
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }
}
