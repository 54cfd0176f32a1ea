/*
 * Shows a full-screen black number-rain view tinted with the color extra, plus a help dialog, and
 * ignores the back key, so the activity closes itself only after the view has been tapped enough
 * times.
 */
package com.selranor.catdesktoppet.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.base.MvpBaseActivity;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.customview.NumberRain;
import com.kongzue.dialog.v2.MessageDialog;

@Route(path = ArouterConstant.A_Hacker_Action)
public class HackerActivity extends MvpBaseActivity {

    @BindView(R.id.number_rain)
    NumberRain number_rain;

    @Autowired(name = "color")
    int color = 0;

    private int currentClickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hacker);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        // Injected before setTextColor so the caller's color is used; with no extra, color stays
        // 0, which as an ARGB int is fully transparent text.
        ARouter.getInstance().inject(this);
        number_rain.setBackgroundColor(Color.BLACK);
        number_rain.setTextColor(color);
        number_rain.startRain();
        MessageDialog.show(this, "使用必看", getString(R.string.hacker_help_tips), "我知道了", (dialog, which) -> {

        });
    }


    @OnClick(R.id.number_rain)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.number_rain: {
                // Tap count trace: taps one to eight raise the count from 0 to 8, and the ninth
                // tap finds it at 8 and finishes the activity.
                if (currentClickCount < 8) {
                    currentClickCount++;
                } else {
                    finish();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageDialog.unloadAllDialog();
    }

    /**
     * Left empty so the back key does nothing; with swipe-back turned off in onCreate, tapping the
     * rain is the in-app way out.
     */
    @Override
    public void onBackPressed() {

    }
}
