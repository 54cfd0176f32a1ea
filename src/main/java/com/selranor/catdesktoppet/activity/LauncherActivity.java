/*
 * Shows a splash ad at launch and then routes to the pet main screen. onCreate first writes the ad
 * slot ids for the current channel into the static Constants fields. On Android 6.0 and later it
 * checks or requests the phone-state and coarse-location permissions, then fetches the ad into the
 * container with skip_view as the skip control. When the ad is dismissed, the activity leaves
 * through next(), which shares the canJump flag with onPause and onResume. When no ad loads, it
 * waits out a two-second minimum on the handler. Any exception during setup falls back to goMain.
 */
package com.selranor.catdesktoppet.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.constants.Constants;
import com.selranor.catdesktoppet.utils.MyStatusBarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yanzhenjie.permission.AndPermission;

@Route(path = ArouterConstant.A_Launcher)
public class LauncherActivity extends AppCompatActivity implements SplashADListener {

    @BindView(R.id.splash_container)
    ViewGroup container;
    @BindView(R.id.skip_view)
    TextView skip_view;

    /**
     * Cleared by onPause and set by onResume. If a dismissal arrives while the activity is paused,
     * next() sets it, so the following onResume leaves at once.
     */
    public boolean canJump = false;

    private SplashAD splashAD;
    /**
     * Format for the skip control; its %d receives the remaining ad time in whole seconds from
     * onADTick.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";
    private boolean needStartMain = true;
    String[] permission = {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Minimum splash time in milliseconds when no ad loads; onNoAD delays leaving by whatever part
     * of it has not yet elapsed.
     */
    private int minSplashTimeWhenNoAD = 2000;

    /**
     * Set by fetchSplashAD and read by onNoAD.
     */
    private long fetchSplashADTime = 0;
    /**
     * Created together with the activity, so its posts run on the main thread; onDestroy clears
     * them.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        MyStatusBarUtils.setStatusBar(LauncherActivity.this, "#ffffff");
        ButterKnife.bind(this);

        // A null Constants.channel would throw on equals here, and the outer catch then routes to
        // main through goMain. A channel that matches none of the five branches leaves the ad ids
        // at whatever Constants already held.
        try {
            //配置渠道ID
            if (Constants.channel.equals("SANSUNG") || Constants.channel.equals("BAIDU")){
                //三星、百度
                Constants.KAIPING_ADID = "SPLASH_POS_ID_SAMSUNG_BAIDU";
                Constants.CHAPING_ADID = "INTERSTITIAL_POS_ID_SAMSUNG_BAIDU";
                Constants.BANNER_ADID = "BANNER_POS_ID_SAMSUNG_BAIDU";

            }else if (Constants.channel.equals("HUAWEI")){
                //华为
                Constants.KAIPING_ADID = "SPLASH_POS_ID_HUAWEI";
                Constants.CHAPING_ADID = "INTERSTITIAL_POS_ID_HUAWEI";
                Constants.BANNER_ADID = "BANNER_POS_ID_HUAWEI";
            }else if (Constants.channel.equals("XiaoMi")){
                //小米
                Constants.KAIPING_ADID = "SPLASH_POS_ID_XIAOMI";
                Constants.CHAPING_ADID = "INTERSTITIAL_POS_ID_XIAOMI";
                Constants.BANNER_ADID = "BANNER_POS_ID_XIAOMI";
            }else if (Constants.channel.equals("Oppo")){
                //oppo
                Constants.KAIPING_ADID = "SPLASH_POS_ID_OPPO";
                Constants.CHAPING_ADID = "INTERSTITIAL_POS_ID_OPPO";
                Constants.BANNER_ADID = "BANNER_POS_ID_OPPO";
            }else if (Constants.channel.equals("Vivo")){
                //vivo
                Constants.KAIPING_ADID = "SPLASH_POS_ID_VIVO";
                Constants.CHAPING_ADID = "INTERSTITIAL_POS_ID_VIVO";
                Constants.BANNER_ADID = "BANNER_POS_ID_VIVO";
            }

            LogUtils.e("当前渠道：" + Constants.channel,
                    "bannerid：" + Constants.BANNER_ADID,
                    "开屏id：" +Constants.KAIPING_ADID,
                    "插屏id：" + Constants.CHAPING_ADID
                    );

            try {
                // Below Android 6.0 permissions are granted at install, so the ad is fetched at
                // once; from 6.0 on they are checked at runtime first.
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
                    LogUtils.e("当前是安卓" + Build.VERSION.RELEASE);
                    Boolean hasPermission = AndPermission.hasPermissions(LauncherActivity.this, permission);
                    LogUtils.e("是否具有读取手机信息权限：" + hasPermission);
                    if (hasPermission){
                        fetchSplashAD(LauncherActivity.this, container, skip_view, Constants.APPID, Constants.KAIPING_ADID, this, 0);
                    }else {
                        applyPermission();
                    }
                } else {
                    fetchSplashAD(LauncherActivity.this, container, skip_view, Constants.APPID, Constants.KAIPING_ADID, this, 0);
                }

            }catch (Exception e){
                //防止权限出现异常导致程序崩溃
                goMain();
            }

        }catch (Exception e){
            goMain();
        }



    }

    /**
     * 跳转主界面
     */
    private void goMain() {
        // Posted on skip_view with a fixed two-second delay rather than on handler, so onDestroy
        // does not cancel it.
        skip_view.postDelayed(() -> {
            ARouter.getInstance().build(ArouterConstant.A_Pet_Main).navigation();
            LauncherActivity.this.finish();
        }, 2*1000);

    }

    //当前权限获取：1、适配安卓6.0以上机器。
    private void applyPermission() {
        // Both the granted and the denied callback fetch the ad, so the splash continues whichever
        // way the user answers.
        AndPermission.with(this).runtime().permission(permission).onGranted(data ->
                fetchSplashAD(LauncherActivity.this, container, skip_view, Constants.APPID, Constants.KAIPING_ADID, LauncherActivity.this, 0)
        ).onDenied(data ->
                fetchSplashAD(LauncherActivity.this, container, skip_view, Constants.APPID, Constants.KAIPING_ADID, LauncherActivity.this, 0)
        ).start();
    }


    /**
     * 拉取开屏广告
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param skipContainer 自定义的跳过按钮
     * @param appId         应用ID
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
                               String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // Recorded before the fetch so onNoAD can measure how long the failed load took.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, skipContainer, appId, posId, adListener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
    }


    /**
     * 开屏展示成功
     */
    @Override
    public void onADPresent() {
        skip_view.setVisibility(View.VISIBLE);

        LogUtils.e("腾讯广告", "SplashADPresent");
    }

    /**
     * 广告点击
     */
    @Override
    public void onADClicked() {

        // When getExt() returns null, an empty string is logged in place of the click URL.
        LogUtils.e("腾讯广告", "SplashADClicked " + "clickUrl: " + (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
    }


    /**
     * 开屏广告倒计时
     */
    @Override
    public void onADTick(long millisUntilFinished) {

        LogUtils.e("腾讯广告", "SplashADTick " + millisUntilFinished + "ms");
        // Rounds to the nearest second. For example, 4600 ms gives 4.6, shown as 5, and 400 ms
        // gives 0.
        skip_view.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));

    }

    @Override
    public void onADExposure() {

        LogUtils.e("腾讯广告", "SplashADExposure");
    }


    /**
     * 开屏广告关闭
     */
    @Override
    public void onADDismissed() {
        LogUtils.e("腾讯广告", "SplashADDismissed");
        next();
    }

    /**
     * 广告加载失败，也会结束容器
     */
    @Override
    public void onNoAD(AdError error) {

        LogUtils.e("腾讯广告onNoAD", error.getErrorCode());
        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//从拉广告开始到onNoAD已经消耗了多少时间
        // For example, a failure 500 ms after the fetch gives a 1500 ms wait, while a failure
        // after 3000 ms leaves with no wait.
        long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelayMills;//为防止加载广告失败后立刻跳离开屏可能对用户造成的视觉上的突兀感，根据设置的minSplashTimeWhenNoAD计算需要延时的时间
        handler.postDelayed(() -> {
            if (needStartMain) {
                ARouter.getInstance().build(ArouterConstant.A_Pet_Main).navigation();
            }
            LauncherActivity.this.finish();
        }, shouldDelayMills);

    }


    /**
     * First call arms canJump, and the call after that leaves. needStartMain decides whether
     * the main screen is opened or the activity just finishes.
     */
    private void next() {
        if (canJump) {
            if (needStartMain) {
                ARouter.getInstance().build(ArouterConstant.A_Pet_Main).navigation();
            }
            this.finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing it here stops next() from navigating while another screen is on top.
        canJump =false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // If a dismissal set canJump while the activity was paused, this call navigates now;
        // otherwise the flag is only set, so a later dismissal leaves at once.
        if (canJump) {
            next();
        }
        canJump = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending onNoAD runnable so it cannot navigate or finish after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home presses return true and are consumed; any other key goes to the default
        // handling.
        return (keyCode == KeyEvent.KEYCODE_BACK ||
                keyCode == KeyEvent.KEYCODE_HOME || super.onKeyDown(keyCode, event));
    }

}
