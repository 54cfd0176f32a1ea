package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the kongzue dialog library's message dialog: a plain Android AlertDialog with a
 * title, a message and one button that calls the given listener. Every dialog shown is kept until
 * it is dismissed, so unloadAllDialog can close them all.
 */
public class MessageDialog {
    private static final List<MessageDialog> shownDialogs = new ArrayList<>();

    private final AlertDialog alertDialog;

    private MessageDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    public static MessageDialog show(Context context, String title, String message, String buttonCaption,
                                     DialogInterface.OnClickListener onOkButtonClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonCaption, onOkButtonClickListener)
                .create();
        MessageDialog messageDialog = new MessageDialog(alertDialog);
        alertDialog.setOnDismissListener(dialog -> shownDialogs.remove(messageDialog));
        shownDialogs.add(messageDialog);
        alertDialog.show();
        return messageDialog;
    }

    /**
     * Dismisses every message dialog still shown.
     */
    public static void unloadAllDialog() {
        for (MessageDialog messageDialog : new ArrayList<>(shownDialogs)) {
            try {
                messageDialog.alertDialog.dismiss();
            } catch (Exception e) {
                // The dialog's window is already gone with its activity.
            }
        }
        shownDialogs.clear();
    }
}
