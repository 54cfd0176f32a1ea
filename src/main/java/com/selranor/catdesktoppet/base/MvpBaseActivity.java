/*
 * Base activity implementing BaseView. On creation it sets a white status bar, enables left-edge
 * swipe-back and adds itself to MyActivityUtils' activity list. On resume and pause it reports
 * page statistics to the analytics SDK. It keeps at most one banner view and one interstitial ad,
 * destroying the previous instance before creating another, and releases them in onDestroy.
 * goSelectPhoto opens a single-image picker with request code 188, and onActivityResult sends the
 * compressed image path and size via PublicFuncation.sendBroadcast under the "PhotoSuccess" action
 * that BaseFragment listens for. All BaseView methods here except showMessageTips are empty.
 */
package com.selranor.catdesktoppet.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.selranor.catdesktoppet.constants.Constants;
import com.selranor.catdesktoppet.swipeback.SwipeBackLayout;
import com.selranor.catdesktoppet.swipeback.app.SwipeBackActivity;
import com.selranor.catdesktoppet.utils.MyActivityUtils;
import com.selranor.catdesktoppet.utils.MyStatusBarUtils;
import com.selranor.catdesktoppet.utils.PublicFuncation;
import com.selranor.catdesktoppet.utils.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * MvpActivity
 */
public class MvpBaseActivity extends SwipeBackActivity implements BaseView{
    /**
     * Set in onCreate from getSwipeBackLayout; only swipes that start at the left edge close the
     * page.
     */
    SwipeBackLayout mSwipeBackLayout;  //默认支持滑动退出页面
    //广告显示
    public UnifiedInterstitialAD iad;
    /**
     * Together with iad, holds the single ad instance of each kind; getBanner replaces it, and
     * subclasses can read it because it is public.
     */
    public UnifiedBannerView unifiedBannerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏
        MyStatusBarUtils.setStatusBar(this, "#ffffff");
        //滑动返回
        setSwipeBackEnable(true);
        //将所有的activity加入到activity集合中去
        MyActivityUtils.getInstance().addActivityToList(MvpBaseActivity.this);
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

    }

    @Override
    public void showMessageTips(String message) {
        ToastUtils.showNormal(message);
    }

    @Override
    public void showShareDialog() {

    }

    @Override
    public void hideShareDialog() {

    }

    @Override
    public void showErrorTips(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void permissionGetSuccess(String msg) {
    }

    @Override
    public void permissionGetFail(String msg) {
    }

    @Override
    public void showData(String message) {

    }//没有用到所以留空

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void playRingTone() {

    }

    @Override
    public void playVibration(Activity activity) {

    }


    @Override
    public void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume, so the analytics SDK can measure time
        // spent on this page.
        MobclickAgent.onPause(this);
    }

    //=======================Banner广告==================================

    public UnifiedBannerView getBanner(final FrameLayout adContainer) {
        // 一个 Activity 只保留一个AD实例， 如果已经存在，则销毁之前的。
        LogUtils.e("当前Banner广告id：" + Constants.BANNER_ADID);
        // The old banner is removed from adContainer, which assumes it was added to that same
        // container by an earlier call.
        if (this.unifiedBannerView != null) {
            //移除之前的数据
            adContainer.removeView(unifiedBannerView);
            // 原有AD需要调用destroy()
            unifiedBannerView.destroy();
        }

        //开始加载Banner广告
        unifiedBannerView = new UnifiedBannerView(this, Constants.APPID, Constants.BANNER_ADID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {

            }

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });

        // Added at full display width with a height of width / 6.4; see
        // getUnifiedBannerLayoutParams.
        adContainer.addView(unifiedBannerView, this.getUnifiedBannerLayoutParams());
        return unifiedBannerView;
    }

    /**
     * Same replace-then-create steps as getBanner(FrameLayout), except that the caller supplies
     * the listener for load, exposure and click events.
     */
    public UnifiedBannerView getBanner(final FrameLayout adContainer,UnifiedBannerADListener listener) {
        // 一个 Activity 只保留一个AD实例， 如果已经存在，则销毁之前的。
        LogUtils.e("当前插屏广告id：" + Constants.BANNER_ADID);
        if (this.unifiedBannerView != null) {
            //移除之前的数据
            adContainer.removeView(unifiedBannerView);
            // 原有AD需要调用destroy()
            unifiedBannerView.destroy();
        }

        //开始加载Banner广告
        unifiedBannerView = new UnifiedBannerView(this, Constants.APPID, Constants.BANNER_ADID, listener);

        adContainer.addView(unifiedBannerView, this.getUnifiedBannerLayoutParams());
        return unifiedBannerView;
    }

    /**
     * banner的广告的布局
     *
     * @return
     */
    public FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        // Width is the display width in pixels and height keeps a 6.4:1 ratio, so a
        // 1080-pixel-wide display gives 1080 x Math.round(168.75) = 1080 x 169.
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);

        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

//===============================插屏广告=====================================================

    public UnifiedInterstitialAD getIAD() {
        // 一个 Activity 只保留一个AD实例， 如果已经存在，则销毁之前的。
        LogUtils.e("当前插屏广告id：" + Constants.CHAPING_ADID);
        if (this.iad != null) {
            // 原有AD需要调用close()和destroy()
            iad.close();
            iad.destroy();
            iad = null;
        }

        //加载插屏广告
        iad = new UnifiedInterstitialAD(this, Constants.APPID, Constants.CHAPING_ADID, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.e("当前插屏广告：onADReceive");
                // With this listener the interstitial is shown through showAD as soon as the SDK
                // reports it received.
                showAD();
            }
            //加载插屏广告异常
            @Override
            public void onNoAD(AdError error) {
                LogUtils.e("加载插屏广告异常：", GsonUtils.toJson(error));
            }

            @Override
            public void onADOpened() {
                LogUtils.e("当前插屏广告：onADOpened");
            }

            @Override
            public void onADExposure() {
                LogUtils.e("当前插屏广告：onADExposure");
            }

            @Override
            public void onADClicked() {
                LogUtils.e("当前插屏广告：onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                LogUtils.e("当前插屏广告：onADLeftApplication");
            }

            @Override
            public void onADClosed() {
                LogUtils.e("当前插屏广告：onADClosed");
            }
        });
        return iad;
    }

    public UnifiedInterstitialAD getIAD(UnifiedInterstitialADListener listener) {
        // 一个 Activity 只保留一个AD实例， 如果已经存在，则销毁之前的。
        LogUtils.e("当前插屏广告id：" + Constants.CHAPING_ADID);
        if (this.iad != null) {
            // 原有AD需要调用close()和destroy()
            iad.close();
            iad.destroy();
            iad = null;
        }
        // iad is null here in every case, so each call builds a new instance with the caller's
        // listener, and that listener decides when to call showAD.
        if (iad == null) {
            //加载插屏广告
            iad = new UnifiedInterstitialAD(this, Constants.APPID, Constants.CHAPING_ADID, listener);
        }
        return iad;
    }

    /**
     * 展示插屏广告
     */
    public void showAD() {
        // Calling this before getIAD has created an instance only shows a warning toast; any
        // exception from show() is caught and ignored.
        try {
            // 调用UnifiedInterstitialAD实例的show()展示广告
            if (iad != null) {
                iad.show();
            }else{
                ToastUtils.showWarning("请加载广告后再进行展示!");
            }
        } catch (Exception e) {
            //当前插屏广告显示时异常
        }
    }


    //释放广告资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iad != null) {
            // 原有AD需要调用destroy()
            iad.destroy();
            iad = null;
        }
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
        }
    }

    //=============================================================================================
    public void goSelectPhoto(){
        // Picks exactly one image (both the max and min count are 1), allows the camera and
        // compresses synchronously. The result comes back to onActivityResult under request code
        // 188. Exceptions while building or launching the picker are caught and ignored.
        try {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(1)// 单选
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(false)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .imageFormat(".png")// 拍照保存图片格式后缀
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .sizeMultiplier(0.5f)
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .cropCompressQuality(80)// 裁剪压缩质量 int
                    .minimumCompressSize(1)// 小于多少kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .isDragFrame(false)// 是否可拖动裁剪框(固定)
                    .forResult(188);
        }catch (Exception e){

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker's request code 188 is handled; other results get
        // only the superclass handling above.
        if (resultCode == Activity.RESULT_OK && requestCode == 188){
            try {
               List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && list.size() > 0){
                    // Only the first item is used, which matches single selection. Its compress
                    // path is sent because goSelectPhoto set compress(true).
                    LocalMedia lm = list.get(0);
                    LogUtils.e("图片压缩后的地址：" + lm.getCompressPath(),lm.getWidth(),lm.getHeight());
                    //广播压缩后的图片地址
                    PublicFuncation.sendBroadcast(this,"PhotoSuccess",lm.getCompressPath(),lm.getWidth(),lm.getHeight());
                }else{
                    ToastUtils.showWarning("图片选择失败");
                }
            }catch (Exception e){
                // An empty result list and any exception both end in the same failure toast.
                ToastUtils.showWarning("图片选择失败");
            }
        }
    }
}
