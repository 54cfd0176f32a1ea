/*
 * Int tags 1001 to 1008 identify the first-level fragments; each is unique within this class but
 * overlaps the 1001-based codes in SubEffectType.
 */
package com.selranor.catdesktoppet.constants;

/**
 * 一级页面的fragment  标识
 */
public class FragmentConstants {
    public final static int ledFragment = 1001;
    public final static int shouhuiFragment = 1002;
    public final static int xiangsuFragment = 1003;
    public final static int rainFragment = 1004;
    public final static int xuancaiFragment = 1005;
    public final static int huohudieFragment = 1006;
    public final static int zhifubaoFragment = 1007;
    public final static int cangtoushiFragment = 1008;
}
