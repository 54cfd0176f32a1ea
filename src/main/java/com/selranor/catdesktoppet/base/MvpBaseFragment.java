/*
 * Abstract fragment base implementing BaseView. onCreateView calls initAllMembersView and returns
 * mRootView, so a subclass has to inflate its layout and assign mRootView inside
 * initAllMembersView. Otherwise the fragment returns a null view and has no UI. The two
 * showLoading methods forward to the hosting activity and only log when the fragment is detached;
 * the other BaseView methods do nothing here.
 */
package com.selranor.catdesktoppet.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;

/**
 * MvpFragment
 */
public abstract class MvpBaseFragment extends Fragment implements BaseView {
    protected Context mContext;
    protected View mRootView;


    public abstract int getContentViewId(); //在具体的Fragment中实现
    public abstract void initAllMembersView(Bundle savedInstanceState);//在具体的Fragment中实现

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initAllMembersView(savedInstanceState);
        return mRootView;
    }

    @Override
    public void showLoading() {
        if (checkActivityAttached()) {
            // The cast throws ClassCastException if the host activity is not a MvpBaseActivity.
            MvpBaseActivity baseActivity = (MvpBaseActivity) getActivity();
                baseActivity.showLoading();
        }else{
            LogUtils.e("当前fragment已经断开连接:" + getClass().getName());
        }
    }

    @Override
    public void showLoading(String message) {
        if (checkActivityAttached()) {
            MvpBaseActivity baseActivity = (MvpBaseActivity) getActivity();
            baseActivity.showLoading(message);
        }else{
            LogUtils.e("当前fragment已经断开连接:" + getClass().getName());
        }
    }

    @Override
    public void hideLoading() {



    }

    @Override
    public void showErrorTips(String msg) {


    }

    @Override
    public void showMessageTips(String msg) {

    }

    @Override
    public void permissionGetSuccess(String msg) {
    }

    @Override
    public void permissionGetFail(String msg) {
    }

    @Override
    public void showData(String message) {

    }

    /**
     * Same check as checkActivityAttached: true only while the fragment has a host activity.
     */
    protected boolean isAttachedContext(){
        return getActivity() != null;
    }

    @Override
    public void showShareDialog() {

    }

    @Override
    public void hideShareDialog() {


    }

    @Override
    public void playRingTone() {

    }

    @Override
    public void playVibration(Activity activity) {

    }

    /**
     * Returns false before onAttach and after onDetach, when getActivity returns null.
     */
    public boolean checkActivityAttached() {
        return getActivity() != null;
    }
}
