/*
 * Shows the given text as a full-screen LED banner that scrolls right to left without end.
 * onCreate injects content and colorType from the Intent, picks the LED color and sizes the loop
 * duration from the text length. After 500 ms it shows the view and starts the animation, then
 * dismisses the wait dialog three seconds later. The ninth click on the exit area releases the LED
 * view and finishes. Any exception during setup dismisses the dialog, shows a warning toast and
 * finishes.
 */
package com.selranor.catdesktoppet.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.constants.Constants;
import com.selranor.catdesktoppet.customview.EZLedView;
import com.selranor.catdesktoppet.utils.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialog.v2.WaitDialog;

@Route(path = ArouterConstant.A_Led_Effect)
public class LedEffectActivity extends AppCompatActivity {

    @BindView(R.id.led_view)
    EZLedView led_view;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.click_exit)
    View click_exit;

    @Autowired(name = "content")
    String content;
    @Autowired(name = "colorType")
    int colorType;
    /**
     * Duration of one pass in milliseconds; onCreate replaces this default with a value computed
     * from the text length.
     */
    private int allTime = 10*1000;

    private int clickCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注意，此方法必须放到setContentView前面
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_led_effect);
        ButterKnife.bind(this);
        try {
            // Injection must run before colorType and content are read below. A missing content
            // extra leaves it null, and the length call then throws into the catch.
            ARouter.getInstance().inject(this);
            WaitDialog.show(LedEffectActivity.this, "准备中...");
            led_view.setVisibility(View.INVISIBLE);
            // Places the view at the same x offset the animation starts from.
            led_view.setX(Constants.screenHeight);
            // Codes 1001 to 1004 pick green, yellow, blue and red. Any other value, including the
            // default 0, uses green.
            switch (colorType){
                case 1001:
                    //绿色
                    led_view.setLedColor(getResources().getColor(R.color.led_green_color));
                    break;
                case 1002:
                    //黄色
                    led_view.setLedColor(getResources().getColor(R.color.led_yellow_color));
                    break;
                case 1003:
                    //蓝色
                    led_view.setLedColor(getResources().getColor(R.color.led_blue_color));
                    break;
                case 1004:
                    //红色
                    led_view.setLedColor(getResources().getColor(R.color.led_red_color));
                    break;
                default:
                    led_view.setLedColor(getResources().getColor(R.color.led_green_color));
                    break;

            }
            // Returning true consumes every touch, so the user cannot scroll the banner by hand.
            scrollView.setOnTouchListener((v, event) -> true);

            //加载内容，计算总时间
            int groupsOfTen = content.length() / 10;
            if (groupsOfTen == 0) groupsOfTen = 1;
            // For example, 25 characters give 2 groups, 14000 + 5000 = 19000 ms. Five characters
            // give 0 groups, raised to 1, so 7000 + 5000 = 12000 ms. An empty string gives 7000
            // ms.
            allTime = groupsOfTen * 7000 + (content.length() % 10) * 1000;

            LogUtils.e("当前移动总时间：" + allTime);

            led_view.setText(content);

            // Delayed so layout has had time to run, because startAnimation reads getWidth() for
            // its end offset.
            led_view.postDelayed(() -> {
                led_view.setVisibility(View.VISIBLE);
                LogUtils.e("led的宽度：" + led_view.getMeasuredWidth(), led_view.getWidth());
                startAnimation();
                led_view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                    }
                }, 3*1000);
            },500);

            //监听点击，多次点击后退出
            click_exit.setOnClickListener(view -> {
                try {
                    // Clicks one through eight only increment the count; the ninth releases the
                    // LED view and finishes.
                    if (clickCount<8){
                        clickCount++;
                    }else {
                        led_view.release();
                        this.finish();
                    }
                }catch (Exception e){
                    //忽略关闭时的异常
                }
            });


        }catch (Exception e){
            WaitDialog.dismiss();
            ToastUtils.showWarning("显示异常，请重试");
            this.finish();
        }


    }



    private void startAnimation() {
        // Moves from screenHeight to -(width + screenHeight), so the text leaves fully before
        // repeating, without end.
        Animation animation = new TranslateAnimation(Constants.screenHeight, -(led_view.getWidth() + Constants.screenHeight), 0f, 0f);
        // Each pass covers screenHeight + width + screenHeight pixels in allTime ms, at constant
        // speed because the interpolator is linear.
        animation.setDuration(allTime);// 设置动画持续时间
        led_view.setAnimation(animation);
        animation.setFillEnabled(false);//true:是否使用fillBefore值
        animation.setFillAfter(false);//true:是否保留动画运行结束后的状态
        animation.setInterpolator(new LinearInterpolator());//设置补间器
        animation.setRepeatCount(Animation.INFINITE);
        animation.startNow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog when the activity ends before the delayed dismiss has run.
        WaitDialog.dismiss();
    }
}
