/*
 * Keeps app-wide settings as public static fields that any class can read or overwrite at run
 * time, so every screen shares one copy: screen size, ad identifiers, effect colors and types,
 * data file paths, channel and version text, and per-effect ad flags.
 */
package com.selranor.catdesktoppet.constants;

import android.graphics.Color;

public class Constants {

    /**
     * Both start at 0 and stay 0 until some code assigns them, so any size math done before that
     * works with zero.
     */
    public static int screenWidth, screenHeight;

    public static String APPID = "YOUR_APP_ID";
    public static String BANNER_ADID = "YOUR_BANNER_AD_ID";
    public static String CHAPING_ADID = "YOUR_INTERSTITIAL_AD_ID";
    public static String KAIPING_ADID = "YOUR_SPLASH_AD_ID";

    public static int shouhuiPaintColor = Color.GREEN;

    public static Boolean isOpenAudio = true;

    public static int lightningColor = Color.BLUE;

    public static Boolean isFireKeep = true;

    public static int fireType = SubEffectType.FIRE_HUDIE_RED;

    //宠物宠等数据的data存储地址
    public static String petDataPath = "";

    public static int CurrentFrameRaote = 0;

    public static Boolean isZoom = false;

    //渠道号
    public static String channel = "";

    //版本号
    public static String versionName = "";

    //萌宠互动的宠物保存数据的文件路径
    public static String interactionPetDataPath = "";

    public static Boolean isCanUseLighting = false;

    //广告是否显示的判断
    public static Boolean isDongGanDanmuAdIsShow = false;
    public static Boolean isShouHuiAdIsShow = false;
    public static Boolean isXiangSuAdIsShow = false;
    public static Boolean isfenbeiceshiAdIsShow = false;
    public static Boolean isCichangAdIsShow = false;
    public static Boolean ishuohudieAdIsShow = false;
    public static Boolean isLedAdIsShow = false;
    public static Boolean isshuzuyuAdIsShow = false;
    public static Boolean iszhifubaoAdIsShow = false;
    public static Boolean isAudioTestEffectAdIsShow = false;
}
