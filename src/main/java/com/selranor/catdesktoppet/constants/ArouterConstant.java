/*
 * Holds the string route paths used to open the app's pages; each constant is a distinct path
 * under the shared "/pet/" prefix. As static final String literals they are compile-time constants
 * that javac copies into every class that reads them, so changing a value means recompiling those
 * callers too.
 */
package com.selranor.catdesktoppet.constants;

/**
 * 跳转路径
 */
public class ArouterConstant {
    public final static String A_FIRE_EFFECT = "/pet/fireeffect";

    //跳转到一级fragmentContainer页面
    public final static String A_Fragment_Container = "/pet/fragmentContainer";

    //反馈页面
    public final static String A_Feed_Back = "/pet/feedback";

    public final static String A_TIXUDAO = "/pet/tixudao";

    //跳转到二级效果页面
    public final static String A_Effect_Container = "/pet/effectContainer";

    //跳转到二级工具栏页面
    public final static String A_Utils_Container = "/pet/utilsContainer";

    //测一测页面
    public final static String A_Lie_Test = "/pet/lieTest";

    /**
     * The later paths keep mixed-case spellings such as "XuanCaiDanMuActivity"; nothing here
     * normalises a path, so callers receive exactly the spelling written.
     */
    public final static String A_XuanCaiDanMu = "/pet/XuanCaiDanMuActivity";
    public final static String A_ShouHui = "/pet/shouhui";
    public final static String A_Main = "/pet/main";
    public final static String A_Pet_Main = "/pet/petmain";
    public final static String A_Lightning = "/pet/lightning";
    public final static String A_Scanner = "/pet/scanner";
    public final static String A_Led_Effect = "/pet/ledEffect";
    public final static String A_Hacker = "/pet/hacker";
    /**
     * A_Hacker_Action and A_Lightning_Action are separate full paths of their own, not suffixes
     * added to A_Hacker or A_Lightning at run time.
     */
    public final static String A_Hacker_Action = "/pet/hackerAction";
    public final static String A_Lightning_Action = "/pet/lightningAction";
    public final static String A_Launcher = "/pet/launcher";
    public final static String A_XiangSuEffectActivity = "/pet/XiangSuEffectActivity";
    public final static String A_DianJiQiangActivity = "/pet/DianJiQiangActivity";
    public final static String A_BoomActivity = "/pet/BoomActivity";
    public final static String A_WebViewActivity = "/pet/WebViewActivity";
    public final static String A_CiCangQiangDuActivity = "/pet/CiCangQiangDuActivity";
    public final static String A_AltitudeMeasurementActivity = "/pet/AltitudeMeasurementActivity";
    public final static String A_AudioValueTestingActivity = "/pet/AudioValueTestingActivity";
}
