/*
 * Integer codes naming the individual effects; the first nine run 10001 to 10009 and the last two
 * are 100010 and 100011, so all eleven values differ.
 */
package com.selranor.catdesktoppet.constants;

public class EffectType {
    public final static int WJ_XUANCAIDANMU = 10001;
    public final static int WJ_HUOHUDIE = 10002;
    public final static int WJ_FENBEICELIANG = 10003;
    public final static int WJ_HAIBACELIANG = 10004;
    public final static int WJ_CICHANGCELIANG = 10005;
    public final static int WJ_LED = 10006;
    public final static int WJ_SHUZIYU = 10007;
    public final static int WJ_SHOUHUI = 10008;
    public final static int WJ_XIANGSUTU = 10009;
    public static final int WJ_ZHIFUBAO = 100010;
    public final static int WJ_CANGTOUSHI = 100011;
}
