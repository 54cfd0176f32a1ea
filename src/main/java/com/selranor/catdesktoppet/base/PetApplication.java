/*
 * Runs app start-up: onCreate initialises analytics, the router, crash reporting, shared
 * preferences, screen-size constants and fonts, then calls initUtilsAndConfig for the remaining
 * utilities and saved settings. SharedPrefencesUtils is initialised before initUtilsAndConfig
 * reads KEEP_FIRE and OPEN_AUDIO from it. The whole sequence is in one try block, so an exception
 * in any step skips every later step and is only logged.
 */
package com.selranor.catdesktoppet.base;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.constants.Constants;
import com.selranor.catdesktoppet.constants.SharedPrefencesConstant;
import com.selranor.catdesktoppet.utils.DensityUtil;
import com.selranor.catdesktoppet.utils.MediaPlayerControll;
import com.selranor.catdesktoppet.utils.NotificationUtils;
import com.selranor.catdesktoppet.utils.PublicFuncation;
import com.selranor.catdesktoppet.utils.SharedPrefencesUtils;
import com.selranor.catdesktoppet.utils.ToastUtils;
import com.selranor.catdesktoppet.utils.TypefaceUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.kongzue.dialog.v2.DialogSettings;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;

public class PetApplication extends Application {

    // 上下文
    Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        try{
        // Assigned first because initUmeng, SharedPrefencesUtils and initUtilsAndConfig all use
        // mContext.
        mContext = getApplicationContext();
        //初始化友盟
        initUmeng();
        //初始化ARouter
        ARouter.init(this);
        //开启腾讯Bugly
        Bugly.init(getApplicationContext(),"YOUR_BUGLY_APP_ID",true);
        // SharedPreferences工具类初始化
        SharedPrefencesUtils.getInstance().initPrefence(mContext);
        // Screen width and height are read once at start-up into static fields and not refreshed
        // here afterwards.
        Constants.screenWidth = ScreenUtils.getScreenWidth();
        Constants.screenHeight = ScreenUtils.getScreenHeight();
        //初始化字体
        TypefaceUtils.getInstance().initTypeFace(this);
        //初始化工具类和配置
        initUtilsAndConfig();
        }catch (Exception e){
            LogUtils.e("APP初始化失败：" + e.toString());
        }
        }

    /**
     * Besides library setup, loads two saved flags into Constants, isFireKeep and isOpenAudio,
     * each defaulting to true when no value was stored.
     */
    private void initUtilsAndConfig() {
        // Router logging and debug mode are turned on only in debug builds; LogUtils logging is
        // switched on in both branches.
        if (AppUtils.isAppDebug()){
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();
            LogUtils.getConfig().setLogSwitch(true);
        }else{
            LogUtils.getConfig().setLogSwitch(true);
        }

        // 模糊主题
        DialogSettings.use_blur=true;
        // 对话框样式
        DialogSettings.style= 2;

        //初始化一些工具类
        DensityUtil.init(mContext);
        //Toast工具类初始化
        ToastUtils.init(mContext);
        //初始化Media播放工具
        MediaPlayerControll.getInstance().initMediaPlayer(mContext);
        //消息通知工具初始化
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //通知工具初始化初始化
        NotificationUtils.getInstance().initNotification(notificationManager,mContext);
        //读取KEEP_FIRE配置
        Constants.isFireKeep = SharedPrefencesUtils.getInstance().getValue(SharedPrefencesConstant.KEEP_FIRE,true);
        //获取是否开启声音
        Constants.isOpenAudio = SharedPrefencesUtils.getInstance().getValue(SharedPrefencesConstant.OPEN_AUDIO,true);
    }

    private void initUmeng() {
        // 初始化友盟, 第三个参数是appkey
        UMConfigure.setLogEnabled(true);
        // Logging is enabled before init. After init, the packaging channel and the version name
        // from PublicFuncation.getPackageInfo are kept in static Constants fields.
        UMConfigure.init(getApplicationContext(),
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");

        //获取多渠道打包，渠道名称给静态变量
        Constants.channel = AnalyticsConfig.getChannel(mContext);
        //获取版本名称
        Constants.versionName = PublicFuncation.getPackageInfo(mContext).versionName;
        LogUtils.e("当前的渠道：" + Constants.channel);
    }
}
