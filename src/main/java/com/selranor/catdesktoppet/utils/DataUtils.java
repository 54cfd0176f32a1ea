/*
 * Builds a new list of the home-screen effect cards on every call. Each entry pairs an EffectType
 * constant with a card image resource, a title and a short description. Callers get a fresh
 * mutable ArrayList each time, so changing it doesn't affect later calls.
 */
package com.selranor.catdesktoppet.utils;

import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.constants.EffectType;
import com.selranor.catdesktoppet.entity.EffectConfigEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 特效配置数据
 */
public class DataUtils {

    /**
     * 首页卡片的特效列表，顺序与EffectType一致
     */
    public static List<EffectConfigEntity> getEffectConfigEntities() {
        // Entries are returned in insertion order, so an effect's position here is its position in
        // the list.
        List<EffectConfigEntity> list = new ArrayList<>();
        list.add(new EffectConfigEntity(EffectType.WJ_XUANCAIDANMU, R.drawable.card_xuancaidanmu, "炫彩动感弹幕", "文字在动感视频上滚动，颜色速度随心调"));
        list.add(new EffectConfigEntity(EffectType.WJ_HUOHUDIE, R.drawable.card_huohudie, "火蝴蝶", "手指划过屏幕，点燃绚丽的火焰"));
        list.add(new EffectConfigEntity(EffectType.WJ_FENBEICELIANG, R.drawable.card_fenbei, "分贝测量", "用麦克风实时测量周围声音的分贝"));
        list.add(new EffectConfigEntity(EffectType.WJ_HAIBACELIANG, R.drawable.card_haiba, "海拔测量", "根据定位获取当前所在位置的海拔"));
        list.add(new EffectConfigEntity(EffectType.WJ_CICHANGCELIANG, R.drawable.card_cichang, "磁场测量", "实时显示三个方向上的磁场强度"));
        list.add(new EffectConfigEntity(EffectType.WJ_LED, R.drawable.card_led, "LED屏幕", "全屏滚动的LED点阵文字"));
        list.add(new EffectConfigEntity(EffectType.WJ_SHUZIYU, R.drawable.card_shuziyu, "数字雨", "满屏落下的黑客风格数字雨"));
        list.add(new EffectConfigEntity(EffectType.WJ_SHOUHUI, R.drawable.card_shouhui, "手绘照片", "把照片变成一笔一笔描出的线稿"));
        list.add(new EffectConfigEntity(EffectType.WJ_XIANGSUTU, R.drawable.card_xiangsu, "像素照片", "把照片变成圆点、菱形或方块像素画"));
        list.add(new EffectConfigEntity(EffectType.WJ_ZHIFUBAO, R.drawable.card_zhifubao, "支付宝到账音效模拟", "一键播放各种金额的到账提示音"));
        list.add(new EffectConfigEntity(EffectType.WJ_CANGTOUSHI, R.drawable.card_cangtoushi, "藏头诗生成", "输入几个字，生成一首藏头诗"));
        // An effect type with no line here never appears in the returned list.
        return list;
    }
}
