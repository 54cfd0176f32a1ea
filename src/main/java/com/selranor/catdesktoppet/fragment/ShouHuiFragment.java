/*
 * Lets the user pick a photo and a color, then opens the ShouHui screen with them. Photo picking
 * is handed to the host FragmentContainerActivity, and the result comes back through photoSuccess,
 * which records the path and size and shows the image. The color dialog's choice updates
 * currentColor and tints the card. The go button does nothing but warn until a path has been set;
 * otherwise it passes the color, path, width and height as route extras.
 */
package com.selranor.catdesktoppet.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.activity.FragmentContainerActivity;
import com.selranor.catdesktoppet.base.BaseFragment;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.interfaces.OnItemClick;
import com.selranor.catdesktoppet.utils.DialogUtils;
import com.selranor.catdesktoppet.utils.ImageLoadUtils;
import com.selranor.catdesktoppet.utils.ToastUtils;

public class ShouHuiFragment extends BaseFragment {

    @BindView(R.id.add_photo)
    ImageView add_photo;
    @BindView(R.id.click_select_color)
    CardView click_select_color;

    /**
     * Stays empty until photoSuccess runs; the go button tests for emptiness to know whether a
     * photo was picked.
     */
    String path = "";

    /**
     * Sent unchanged if the color dialog is never used, under the extra key colorType.
     */
    private int currentColor = Color.parseColor("#64ff00");
    private int colorType = 1001;

    /**
     * Both stay 0 until photoSuccess supplies the picked image's size.
     */
    private int width = 0;
    private int height = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_shou_hui, container, false);
        // Must run before any click can reach onClick, because the handler uses the bound views.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * The arguments bundle is empty; all input comes from user actions on the screen.
     */
    public static ShouHuiFragment newInstance() {
        Bundle args = new Bundle();
        ShouHuiFragment fragment = new ShouHuiFragment();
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
        return R.layout.fragment_shou_hui;
    }

    @Override
    public void initAllMembersView(Bundle savedInstanceState) {

    }


    @OnClick({R.id.add_photo, R.id.click_select_color, R.id.go_show_showhui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_photo:
                ((FragmentContainerActivity) getActivity()).goSelectPhoto();
                break;
            case R.id.click_select_color:
                // The int passed to the callback is both stored and set as the card background, so
                // the card shows the color that will be sent.
                DialogUtils.getInstance().showColorSelectDialog(getContext(), new OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        currentColor = position;
                        click_select_color.setCardBackgroundColor(position);
                    }
                });
                break;
            case R.id.go_show_showhui:
                if (path.isEmpty()) {
                    ToastUtils.showWarning("请先选择一张图片");
                    return;
                }
                // The keys must match what the A_ShouHui target reads. Note that the chosen color
                // goes under colorType.
                ARouter.getInstance().build(ArouterConstant.A_ShouHui)
                        .withInt("colorType", currentColor)
                        .withString("photoPath", path)
                        .withInt("width", width)
                        .withInt("height", height)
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
        // The base handling runs first, then the fields are replaced, so a second pick overwrites
        // the earlier path and size.
        super.photoSuccess(path, width, height);
        this.path = path;
        this.width = width;
        this.height = height;
        ImageLoadUtils.loadNormalImg(getContext(), path, add_photo);
    }

}
