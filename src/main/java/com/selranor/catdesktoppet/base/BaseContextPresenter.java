/*
 * Holds a view and a Context for a presenter between attachView and detachView. Both are null
 * outside that window, so subclasses should check isViewAttached before using getView or
 * getContext.
 */
package com.selranor.catdesktoppet.base;

import android.content.Context;

/**
 * 附带上下文的presenter
 */
public class BaseContextPresenter<V extends BaseView> {
    private V baseView;
    private Context context;

    /**
     * 绑定baseview
     * @param view
     */
    public void attachView(Context context,V view){
        this.baseView = view;
        this.context = context;
    }

    /**
     * 断开baseview
     */
    public void detachView(){
        // Both references are cleared together, so a detached presenter keeps no view or Context
        // alive.
        this.baseView = null;
        this.context = null;
    }

    /**
     * view是否绑定
     * @return
     */
    public boolean isViewAttached(){
        return baseView != null;
    }

    /**
     * 获取view
     * @return
     */
    public V getView(){return baseView;}

    /**
     * 获取上下文
     * @return
     */
    public Context getContext(){
        return context;
    }
}
