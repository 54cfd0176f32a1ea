/*
 * Collects a photo, a size and a style choice, then opens the XiangSu effect screen with them. The
 * host activity picks the photo and reports it through photoSuccess. The seek bar writes
 * currentSize while it is dragged, and the radio group maps its checked button to styleType 1, 2
 * or 3. The go button checks that a photo path exists before passing path, width, height,
 * styleType and size as route extras.
 */
package com.selranor.catdesktoppet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.activity.FragmentContainerActivity;
import com.selranor.catdesktoppet.base.BaseFragment;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.utils.ImageLoadUtils;
import com.selranor.catdesktoppet.utils.ToastUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class XiangSuSettingFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.add_photo)
    ImageView add_photo;
    @BindView(R.id.seek_bar)
    IndicatorSeekBar seek_bar;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    String path = "";
    /**
     * 1 matches radio0. It stays 1 until another button is checked, because onCheckedChanged fires
     * only on a change.
     */
    private int styleType = 1;
    private int width = 0;
    private int height = 0;
    /**
     * Stays 12 until the seek bar is dragged, so 12 is sent regardless of the bar's initial
     * position if the user never touches it.
     */
    private int currentSize = 12;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, mRootView);
        // The listeners are attached after bind because seek_bar and radio_group are null before
        // it runs.
        seek_bar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Progress is copied on every movement, so the last value reached is the one kept.
                // For example, dragging to 20 and releasing leaves currentSize at 20.
                currentSize = seekParams.progress;
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        // The fragment itself handles the checks; see onCheckedChanged.
        radio_group.setOnCheckedChangeListener(this);
        return mRootView;
    }

    public static XiangSuSettingFragment newInstance() {
        Bundle args = new Bundle();
        XiangSuSettingFragment fragment = new XiangSuSettingFragment();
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
        return R.layout.fragment_xiang_su_setting;
    }

    @Override
    public void initAllMembersView(Bundle savedInstanceState) {

    }


    @OnClick({R.id.add_photo, R.id.go_show_xiangsudian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_photo:
                ((FragmentContainerActivity) getActivity()).goSelectPhoto();
                break;
            case R.id.go_show_xiangsudian:
                // Without a picked photo only the warning is shown and no navigation happens.
                if (path.isEmpty()) {
                    ToastUtils.showWarning("请先选择一张图片");
                    return;
                }
                // The extra keys must match what the A_XiangSuEffectActivity target reads; size
                // carries the seek bar value.
                ARouter.getInstance().build(ArouterConstant.A_XiangSuEffectActivity)
                        .withString("path", path)
                        .withInt("width", width)
                        .withInt("height", height)
                        .withInt("styleType", styleType)
                        .withInt("size", currentSize)
                        .navigation();
                break;
        }
    }


    /**
     * 重写此方法获取图片
     *
     * @param path   图片路径
     * @param width  图片宽度
     * @param height 图片高度
     */
    @Override
    public void photoSuccess(String path, int width, int height) {
        // The base handling runs first; then a new pick overwrites the previous path and size.
        super.photoSuccess(path, width, height);
        this.path = path;
        this.width = width;
        this.height = height;
        ImageLoadUtils.loadNormalImg(getContext(), path, add_photo);
    }

    /**
     * Translates the checked radio id into the style number sent as styleType. radio0 gives 1,
     * radio1 gives 2 and radio2 gives 3. Any other id leaves styleType unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.radio0:
                styleType = 1;
                break;
            case R.id.radio1:
                styleType = 2;
                break;
            case R.id.radio2:
                styleType = 3;
                break;
        }
    }
}
