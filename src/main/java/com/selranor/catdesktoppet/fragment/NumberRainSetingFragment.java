/*
 * Settings screen for a number-rain effect. Tapping the colour card opens a colour picker dialog,
 * and the picked value is stored and used to tint the card. The start button opens the
 * hacker-action page with that value as the "color" int extra. The colour lives only in this
 * fragment instance and is not saved in the Bundle, so a recreated fragment starts from the
 * default again.
 */
package com.selranor.catdesktoppet.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.base.BaseFragment;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.interfaces.OnItemClick;
import com.selranor.catdesktoppet.utils.DialogUtils;

/**
 * 数字雨配置
 */
public class NumberRainSetingFragment extends BaseFragment {

    /**
     * 选择颜色
     */
    @BindView(R.id.click_select_color)
    CardView click_select_color;
    /**
     * 开始使用
     */
    @BindView(R.id.btn_start_use)
    Button btn_start_use;

    /**
     * The default colour: parseColor on "#64ff00" yields the opaque ARGB int 0xFF64FF00, because a
     * six-digit form gets full alpha.
     */
    private int currentColor = Color.parseColor("#64ff00");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    public static NumberRainSetingFragment newInstance() {
        Bundle args = new Bundle();
        NumberRainSetingFragment fragment = new NumberRainSetingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_number_rain_seting;
    }

    @OnClick({R.id.click_select_color, R.id.btn_start_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_select_color:
                // The int passed back to the callback is named position, but it is stored and
                // applied directly as the card's background colour. It is therefore treated as a
                // colour value, not a list index.
                DialogUtils.getInstance().showColorSelectDialog(getContext(), new OnItemClick() {
                    @Override// 选了颜色回来
                    public void onItemClick(int position) {
                        currentColor = position;
                        click_select_color.setCardBackgroundColor(currentColor);
                    }
                });
                break;
            case R.id.btn_start_use:
                // Sends whatever currentColor holds at the moment of the click, which is the
                // default above if nothing was picked.
                ARouter.getInstance().build(ArouterConstant.A_Hacker_Action)
                        .withInt("color", currentColor)
                        .navigation();
                break;
        }
    }

    @Override
    public void initAllMembersView(Bundle savedInstanceState) {

    }
}
