/*
 * A process-wide singleton that keeps at most one colour selection dialog. Showing a new dialog
 * first dismisses and drops any previous one, and hiding clears the reference so the old dialog is
 * no longer held.
 */
package com.selranor.catdesktoppet.utils;

import android.content.Context;

import com.selranor.catdesktoppet.customview.ColorSelectDialog;
import com.selranor.catdesktoppet.interfaces.OnItemClick;

/**
 * 对话框工具类
 */
public class DialogUtils {
    private static DialogUtils instance;
    private ColorSelectDialog colorSelectDialog;

    private DialogUtils() {
    }

    public static synchronized DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * 显示颜色选择对话框，确认后通过onItemClick返回颜色值
     */
    public void showColorSelectDialog(Context context, OnItemClick onItemClick) {
        hideColorSelectDialog();
        // The new dialog keeps the given context and callback, and this singleton holds it until
        // the next hide or show.
        colorSelectDialog = new ColorSelectDialog(context, onItemClick);
        colorSelectDialog.show();
    }

    public void hideColorSelectDialog() {
        if (colorSelectDialog != null) {
            if (colorSelectDialog.isShowing()) {
                colorSelectDialog.dismiss();
            }
            // The reference is cleared even if the dialog was already closed, so calling hide
            // again does nothing.
            colorSelectDialog = null;
        }
    }
}
