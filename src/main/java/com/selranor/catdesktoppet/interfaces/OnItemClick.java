/*
 * A single-int callback; whether the int is a position or a colour value depends on the caller.
 */
package com.selranor.catdesktoppet.interfaces;

/**
 * 条目点击回调，颜色选择对话框用它把选中的颜色值传回去
 */
public interface OnItemClick {
    void onItemClick(int position);
}
