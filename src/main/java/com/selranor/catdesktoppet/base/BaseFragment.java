/*
 * Turns fragment lifecycle and the user-visible hint into two hooks: onFragmentFirstLoad, run once
 * per create/destroy cycle, and onFragmentSeeChange, run on visibility changes. setUserVisibleHint
 * can arrive before the view exists, so it does nothing until onViewCreated stores rootView.
 * onViewCreated then fires the hooks itself if the fragment is already visible. initVariable
 * resets the flags in both onCreate and onDestroy. A broadcast receiver, registered with each
 * view, passes "PhotoSuccess" results with their path and size to photoSuccess.
 */
package com.selranor.catdesktoppet.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

public abstract class BaseFragment extends MvpBaseFragment {

    /**
     * 观察的视图对象
     */
    private View rootView;
    /**
     * 是否第一次加载
     */
    private boolean isFirstLoad;
    /**
     * 当前页面是否正在观察
     */
    private boolean isFragmentSee;
    /**
     * 是否复用View
     */
    private boolean isReuseView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated there is no stored view, so the hint is ignored here; onViewCreated
        // reads getUserVisibleHint itself to cover this case.
        if (rootView == null) {
            return;
        }
        //加载数据的处理.
        if (isFirstLoad && isVisibleToUser) {
            onFragmentFirstLoad();
            isFirstLoad = false;
        }
        if (isVisibleToUser) {
            onFragmentSeeChange(true);
            isFragmentSee = true;
            return;
        }
        // Only a visible-to-hidden transition reports false, so repeated hidden hints do not call
        // onFragmentSeeChange(false) again.
        if (isFragmentSee) {
            isFragmentSee = false;
            onFragmentSeeChange(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        // Registered with each view and unregistered in onDestroyView.
        registerBroadcastReceiver();
        // rootView is kept from the first onViewCreated until onDestroy clears it; a later
        // onViewCreated with a new view leaves the stored one unchanged and does not re-run the
        // visibility hooks.
        if (this.rootView == null) {
            this.rootView = rootView;

            //当fragment初始化的时候.已经处于观察状态
            if (getUserVisibleHint()) {
                if (isFirstLoad) {
                    onFragmentFirstLoad();
                    isFirstLoad = false;
                }
                onFragmentSeeChange(true);
                isFragmentSee = true;
            }
        }
        // With isReuseView true, which initVariable sets in onCreate, the superclass receives the
        // first stored view rather than the newly created one.
        super.onViewCreated(isReuseView ? this.rootView : rootView, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(baseRefreshReceiver);
        }catch (Exception e){}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because of this reset, a fragment instance that is created again starts with isFirstLoad
        // true and no stored view.
        this.initVariable();
    }

    /**
     * 初始化参数
     */
    private void initVariable() {
        this.isFirstLoad = true;
        this.isFragmentSee = false;
        this.rootView = null;
        this.isReuseView = true;
    }

    /**
     * 设置是否复用View
     */
    protected void reuseView(boolean isReuseView) {
        this.isReuseView = isReuseView;
    }

    /**
     * 当前Fragment是否用户正在看见
     *
     * @return
     */
    protected boolean isFragmentSee() {
        return isFragmentSee;
    }

    /**
     * 视图第一次被加载
     */
    protected void onFragmentFirstLoad() {

    }

    /**
     * 视图变化的情况
     *
     * @param isSee
     */
    protected void onFragmentSeeChange(boolean isSee) {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void registerBroadcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("PhotoSuccess");
        //注册广播
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(baseRefreshReceiver, myIntentFilter);
    }

    private BroadcastReceiver baseRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null action maps to an empty string, which matches no case; switching on a null
            // String would throw NullPointerException.
            switch (action == null ? "" : action) {
                case "PhotoSuccess":
                    String photoPath = intent.getStringExtra("photoPath");
                    // Missing width or height extras become 0, and a missing path is passed as
                    // null, so photoSuccess overrides must allow for these values.
                    int width = intent.getIntExtra("width",0);
                    int height = intent.getIntExtra("height",0);
                    photoSuccess(photoPath,width,height);
                    break;
            }
        }
    };

    /**
     * 选择图片成功
     */
    public void photoSuccess(String photoPath,int width,int height){

    }
}
