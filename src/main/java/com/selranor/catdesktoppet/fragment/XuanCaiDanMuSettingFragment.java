/*
 * Gathers display text, a color and a speed, then opens the XuanCaiDanMu screen with them. The
 * color dialog writes currentColor and tints the card, and the seek bar writes currentSpeed while
 * it is dragged. The start button checks the trimmed text before sending all three values as route
 * extras.
 */
package com.selranor.catdesktoppet.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.base.BaseFragment;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.interfaces.OnItemClick;
import com.selranor.catdesktoppet.utils.DialogUtils;
import com.selranor.catdesktoppet.utils.ToastUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class XuanCaiDanMuSettingFragment extends BaseFragment {

    @BindView(R.id.click_select_color)
    CardView click_select_color;
    @BindView(R.id.seek_bar)
    IndicatorSeekBar seek_bar;
    @BindView(R.id.input_content)
    EditText input_content;
    @BindView(R.id.btn_start_use)
    Button btn_start_use;

    /**
     * Sent unchanged if the color dialog is never used.
     */
    private int currentColor = Color.parseColor("#64ff00");
    /**
     * The default speed until the seek bar is dragged; onSeeking then replaces it with the bar's
     * progress.
     */
    private int currentSpeed = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_xuan_cai_dan_mu_setting, container, false);
        ButterKnife.bind(this, mRootView);
        // The listener is set after bind because bind is what fills seek_bar.
        seek_bar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                currentSpeed = seekParams.progress;
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        return mRootView;
    }

    public static XuanCaiDanMuSettingFragment newInstance() {
        Bundle args = new Bundle();
        XuanCaiDanMuSettingFragment fragment = new XuanCaiDanMuSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 基类View必须有此方法
     *
     * @return
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_xuan_cai_dan_mu_setting;
    }

    @Override
    public void initAllMembersView(Bundle savedInstanceState) {

    }


    @OnClick({R.id.click_select_color, R.id.btn_start_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_select_color:
                // The int the dialog reports is both stored and set as the card background, so the
                // card shows the color that will be sent.
                DialogUtils.getInstance().showColorSelectDialog(getContext(), new OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        currentColor = position;
                        click_select_color.setCardBackgroundColor(position);
                    }
                });
                break;
            case R.id.btn_start_use:
                // Trimming makes input of only spaces count as empty. For example, two spaces give
                // the warning and no navigation.
                if (input_content.getText().toString().trim().isEmpty()) {
                    ToastUtils.showWarning("请先输入显示内容");
                    return;
                }
                // The text is read and trimmed again here, so leading and trailing spaces are
                // never sent. The keys must match what the A_XuanCaiDanMu target reads.
                ARouter.getInstance().build(ArouterConstant.A_XuanCaiDanMu)
                        .withInt("color", currentColor)
                        .withInt("speed",currentSpeed)
                        .withString("content", input_content.getText().toString().trim())
                        .navigation();
                break;
        }
    }
}
