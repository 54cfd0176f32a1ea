/*
 * Shows a color picker with a swatch of the chosen color. Each picker change updates the stored
 * color and the swatch, confirm passes that color to the callback given at construction, and both
 * buttons then close the dialog through the DialogUtils singleton.
 */
package com.selranor.catdesktoppet.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.interfaces.OnItemClick;
import com.selranor.catdesktoppet.utils.DialogUtils;

import top.defaults.colorpicker.ColorPickerView;

/**
 * 颜色选择的dialog
 */
public class ColorSelectDialog extends Dialog {

    @BindView(R.id.colorPicker)
    ColorPickerView colorPicker;

    @BindView(R.id.current_color)
    View current_color;

    private int currentColor = Color.parseColor("#64ff00");

    OnItemClick onItemClick;

    public ColorSelectDialog(Context context, OnItemClick onItemClick) {
        super(context, R.style.MyDialog);
        this.onItemClick = onItemClick;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_select_dialog_layout);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        colorPicker.setInitialColor(currentColor);
        current_color.setBackgroundColor(currentColor);

        // The fromUser and shouldPropagate flags are ignored, so any color the picker emits
        // becomes the current color.
        colorPicker.subscribe((color, fromUser, shouldPropagate) -> {
            currentColor = color;
            current_color.setBackgroundColor(currentColor);
        });

    }


    @OnClick({
            R.id.cancel_color,
            R.id.confirm_color
    })
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.cancel_color:
                DialogUtils.getInstance().hideColorSelectDialog();
                break;

            case R.id.confirm_color:

                // The callback runs before the dialog is hidden, and onItemClick must be non-null
                // or confirm throws.
                onItemClick.onItemClick(currentColor);

                DialogUtils.getInstance().hideColorSelectDialog();
                break;
        }
    }
}
