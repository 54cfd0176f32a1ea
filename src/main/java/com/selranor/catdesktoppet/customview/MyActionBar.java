/*
 * Builds a horizontal title bar in code. A back label finishes the hosting Activity when clicked,
 * and a title label takes the remaining width. setTitle only changes that label's text.
 */
package com.selranor.catdesktoppet.customview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：左边的"返回"关闭所在的 Activity，中间显示标题。
 */
public class MyActionBar extends LinearLayout {

    private final TextView titleView;

    public MyActionBar(Context context) {
        this(context, null);
    }

    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#3F51B5"));
        // The same 12dp pads the back label on all sides and the title at top and bottom.
        int padding = dp(12);

        TextView backView = new TextView(context);
        backView.setText("返回");
        backView.setTextColor(Color.WHITE);
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        backView.setPadding(padding, padding, padding, padding);
        backView.setOnClickListener(v -> {
            // The Activity is looked up at click time. If none is found, the click does nothing.
            Activity activity = findActivity(getContext());
            if (activity != null) activity.finish();
        });
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        // 右边留出与"返回"相同的宽度，让标题居中
        titleView.setPadding(0, padding, dp(56), padding);
        // Width 0 with weight 1 gives the title all the width left after the back label.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    private int dp(float value) {
        // The pixel value is truncated to an int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The view's context may wrap the activity (e.g. a themed ContextThemeWrapper).
     */
    private static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity appears. An application context ends with null
        // once its base is no longer a ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
