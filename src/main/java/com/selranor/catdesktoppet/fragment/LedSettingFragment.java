/*
 * Settings for a scrolling LED text effect. The four colour views each set colorType and update
 * the label describing the current colour. The go button rejects blank input and otherwise opens
 * the LED effect page, passing the colour code as "colorType" and the trimmed text as "content". A
 * notice dialog appears each time the view is built.
 */
package com.selranor.catdesktoppet.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.base.BaseFragment;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.utils.ToastUtils;
import com.kongzue.dialog.v2.MessageDialog;

/**
 * LED 配置
 */
public class LedSettingFragment extends BaseFragment {
    @BindView(R.id.select_color)
    TextView select_color;
    /**
     * 输入内容
     */
    @BindView(R.id.input_content)
    EditText input_content;
    /**
     * 开启LED流动
     */
    @BindView(R.id.go_show_led)
    Button go_show_led;

    /**
     * In onClick, codes 1001, 1002, 1003 and 1004 stand for green, yellow, blue and red. The field
     * starts at 1001, so green is sent if no colour is ever tapped.
     */
    private int colorType = 1001;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, mRootView);
        // The dialog is shown from onCreateView, so it appears again whenever the view is
        // recreated. Its button listener has an empty body, so pressing it performs no action of
        // its own.
        MessageDialog.show(getActivity(),"使用必看",getString(R.string.led_use_tips), "我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        return mRootView;
    }

    public static LedSettingFragment newInstance() {
        Bundle args = new Bundle();
        LedSettingFragment fragment = new LedSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_led_setting;
    }

    @Override
    public void initAllMembersView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.click_green, R.id.click_yellow, R.id.click_blue, R.id.click_red,R.id.go_show_led})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_green://点击了绿色
                select_color.setText("当前文字颜色：绿色");
                colorType = 1001;
                break;
            case R.id.click_yellow://点击了黄色
                select_color.setText("当前文字颜色：黄色");
                colorType = 1002;

                break;
            case R.id.click_blue://点击了蓝色
                select_color.setText("当前文字颜色：蓝色");
                colorType = 1003;

                break;
            case R.id.click_red://点击了红色
                select_color.setText("当前文字颜色：红色");
                colorType = 1004;

                break;
            case R.id.go_show_led://开启显示
                // Whitespace-only input counts as empty. For example, "   " trims to "", which
                // shows the warning and returns without navigating.
                if (input_content.getText().toString().trim().isEmpty()) {
                    ToastUtils.showWarning("请先输入内容");
                    return;
                }
                // The text is trimmed again for the extra, so input such as "  hi " is sent as
                // "hi".
                ARouter.getInstance().build(ArouterConstant.A_Led_Effect)
                        .withInt("colorType", colorType)
                        .withString("content", input_content.getText().toString().trim())
                        .navigation();
                break;
        }
    }
}
