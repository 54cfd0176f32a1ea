package com.selranor.catdesktoppet.base;

import android.app.Activity;

/**
 * MVP中的P对V的基本操作
 */
public interface BaseView {

    //加载
    void showLoading();

    /**
     * This overload carries a message. MvpBaseFragment forwards both loading overloads to its host
     * activity.
     */
    void showLoading(String message);

    //隐藏 加载
    void hideLoading();

    //显示提示
    void showErrorTips(String msg);

    //显示提示
    void showMessageTips(String msg);

    //权限申请成功
    void permissionGetSuccess(String msg);

    //权限申请失败
    void permissionGetFail(String msg);

    //显示数据
    void showData(String message);

    //播放铃声
    void playRingTone();

    //播放震动
    void playVibration(Activity activity);

    //显示分享链接
    void showShareDialog();

    //关闭分享连接
    void hideShareDialog();

}
