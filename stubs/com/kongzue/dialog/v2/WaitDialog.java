package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Stand-in for the kongzue dialog library's wait dialog: a plain Android progress dialog with a
 * spinner and the given text. One is shown at a time; dismiss closes it.
 */
@SuppressWarnings("deprecation")
public class WaitDialog {
    private static WaitDialog current;

    private final ProgressDialog progressDialog;

    private WaitDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public static WaitDialog show(Context context, String tip) {
        dismiss();
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(tip);
        progressDialog.show();
        current = new WaitDialog(progressDialog);
        return current;
    }

    /**
     * Closes the wait dialog shown last, if any.
     */
    public static void dismiss() {
        if (current != null) {
            try {
                current.progressDialog.dismiss();
            } catch (Exception e) {
                // The dialog's window is already gone with its activity.
            }
            current = null;
        }
    }
}
