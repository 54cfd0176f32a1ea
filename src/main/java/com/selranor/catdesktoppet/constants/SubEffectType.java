/*
 * Groups of int codes for effect variants, one group per effect kind. Every group restarts near
 * 1001, so the same number recurs across groups: 1009 is both FIRE_HUDIE_RED and BROKEN_SCREEN_9.
 * A code only has meaning together with the group it was taken from, and a switch over codes must
 * stay within one group, since mixing groups would give duplicate case labels.
 */
package com.selranor.catdesktoppet.constants;

public class SubEffectType {
    //火焰的类型
    public final static int FIRE_NORMAL_RED = 1001;
    public final static int FIRE_NORMAL_BLUE = 1002;
    public final static int FIRE_NORMAL_GREEN = 1003;
    public final static int FIRE_NORMAL_ZISE = 1004;
    public final static int FIRE_CIRCLE_RED = 1005;
    public final static int FIRE_CIRCLE_BLUE = 1006;
    public final static int FIRE_CIRCLE_GREEN = 1007;
    public final static int FIRE_CIRCLE_ZISE = 1008;
    public final static int FIRE_HUDIE_RED = 1009;
    public final static int FIRE_HUDIE_BLUE = 1010;
    public final static int FIRE_HUDIE_GREEN = 1011;
    public final static int FIRE_HUDIE_ZISE = 1012;

    //宠物的类型
    public final static int PET_CAT = 1001;
    public final static int PET_BIHU = 1002;
    public final static int PET_XIYI = 1003;
    public final static int PET_MAYI = 1004;
    public final static int PET_HUDIE = 1005;
    public final static int PET_ZHIZHU = 1006;
    public final static int PET_JIAKECHONG = 1007;

    //弹幕的类型
    public final static int DANMU_KUAZIJINAN = 1001;
    public final static int DANMU_BIAOBAI = 1002;
    public final static int DANMU_KUANNVSHENG = 1003;
    public final static int DANMU_KUANANSHENG = 1004;
    public final static int DANMU_GOLEARNING = 1005;
    public final static int DANMU_KUASMART = 1006;

    //破碎的屏幕类型
    public final static int BROKEN_SCREEN_1 = 1001;
    public final static int BROKEN_SCREEN_2 = 1002;
    public final static int BROKEN_SCREEN_3 = 1003;
    public final static int BROKEN_SCREEN_4 = 1004;
    public final static int BROKEN_SCREEN_5 = 1005;
    public final static int BROKEN_SCREEN_6 = 1006;
    public final static int BROKEN_SCREEN_7 = 1007;
    public final static int BROKEN_SCREEN_8 = 1008;
    public final static int BROKEN_SCREEN_9 = 1009;
    public final static int BROKEN_SCREEN_10 = 1010;
    public final static int BROKEN_SCREEN_11 = 1011;
    public final static int BROKEN_SCREEN_12 = 1012;
    public final static int BROKEN_SCREEN_13 = 1013;
    public final static int BROKEN_SCREEN_14 = 1014;
    public final static int BROKEN_SCREEN_15 = 1015;

    //扫描的部位
    public final static int SCANNER_XIONG = 1001;
    public final static int SCANNER_FUBU = 1002;
    public final static int SCANNER_ZUOJIAO = 1003;
    public final static int SCANNER_TOUBU = 1004;
    public final static int SCANNER_YOUJIAO = 1005;
    public final static int SCANNER_ZUOSHOU = 1006;
    public final static int SCANNER_YOUSHOU = 1007;

    //闪电的颜色
    public final static int BLUE_LIGHTNING = 1001;
    public final static int GREEN_LIGHTNING = 1002;
    public final static int RED_LIGHTNING = 1003;
    public final static int WHITE_LIGHTNING = 1005;
    public final static int BLACK_LIGHTNING = 1004;
    public final static int YELLOW_LIGHTNING = 1006;

    //黑客的类型
    public final static int HACKER_WHITE_TEXT = 1001;
    public final static int HACKER_GREEN_TEXT = 1002;
    public final static int HACKER_BLACK_TEXT = 1003;
    public final static int HACKER_RED_TEXT = 1004;
    public final static int HACKER_BLUE_TEXT = 1005;

    //萌宠萌宠互动的宠物类型
    public final static int INTER_PET_NEZHA = 1001;
    public final static int INTER_PET_AOBING = 1002;
    public final static int INTER_PET_YASINA = 1003;
    public final static int INTER_PET_WEIWUXIAN = 1004;
    public final static int INTER_PET_ANQILA = 1005;
    public final static int INTER_PET_MINGREN = 1006;
    public final static int INTER_PET_LUFEI = 1007;
    public final static int INTER_PET_YOULI = 1008;
    public final static int INTER_PET_LAFUTALIYA = 1009;
    public final static int INTER_PET_KENAN = 1010;
    public final static int INTER_PET_AIDEHUA = 1011;
    public final static int INTER_PET_LUBAN = 1013;
    public final static int INTER_PET_XIAONIAO = 1014;
    public final static int INTER_PET_GUIMIE = 1015;
    public final static int INTER_PET_LONGJUAN = 1016;
    public final static int INTER_PET_LVGUCHUQI = 1017;
    public final static int INTER_PET_TONGGUHEREN = 1018;
    public final static int INTER_PET_HONGA = 1019;
    public final static int INTER_PET_CHUTIAN = 1020;
    public final static int INTER_PET_WEIERLITE = 1021;
    public final static int INTER_PET_QIYU = 1022;
    public final static int INTER_PET_XIALUOTE = 1023;
    public final static int INTER_PET_WENHAOYEQUAN = 1024;

    /**
     * INTER_PET_JIDE is 10012, outside the 1001 to 1024 run of the pet codes above, so a range
     * check over that run leaves it out.
     */
    public final static int INTER_PET_JIDE = 10012;

    //下雨的类型
    public final static int RAIN_RAIN = 1001;
    public final static int RAIN_SNOW = 1002;
    public final static int RAIN_YEZI = 1003;
    public final static int RAIN_YINGHUA = 1004;

    //音频测试
    public final static int AUDIO_TESTING = 1003;

    //工具的类型
    public final static int UTILS_LED = 1001;
    public final static int UTILS_QRCODE = 1002;

}
