/*
 * Settings screen for a butterfly-fire effect. A switch and a four-button radio group write their
 * choices straight into static fields on Constants. The go button opens the fire effect page
 * through ARouter without putting any extras on the route. The chosen settings therefore travel
 * only through those shared static fields, which must hold their values before the button is
 * clicked.
 */
package com.selranor.catdesktoppet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.base.BaseFragment;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.constants.Constants;
import com.selranor.catdesktoppet.constants.SubEffectType;
import com.selranor.catdesktoppet.utils.MyActivityUtils;
import com.blankj.utilcode.util.LogUtils;

public class HuoHuDieSetFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.switch_keep_fire)
    SuperTextView switch_keep_fire;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, mRootView);
        // Resets the shared settings each time the view is built, so a choice from an earlier
        // visit is dropped; the fire type is the one radio0 sets.
        Constants.isFireKeep=false;
        Constants.fireType=SubEffectType.FIRE_HUDIE_RED;
        // Each toggle writes the switch state into Constants.isFireKeep: checked stores true and
        // unchecked stores false.
        switch_keep_fire.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                Constants.isFireKeep=true;
            }else {
                Constants.isFireKeep=false;
            }
        });
        // Registering the listener does not fire it for the button that is already checked when
        // the layout is inflated. onCheckedChanged runs only on later changes, so fireType keeps
        // the default set above until the user picks a button.
        radio_group.setOnCheckedChangeListener(this);

        return mRootView;
    }

    public static HuoHuDieSetFragment newInstance() {
        Bundle args = new Bundle();
        HuoHuDieSetFragment fragment = new HuoHuDieSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_huo_hu_die_set;
    }

    @Override
    public void initAllMembersView(Bundle savedInstanceState) {

    }
    @OnClick({R.id.go_cat_effect})
    public void onClick(View view){
        // Only the go button's id is handled. Any other id passes through the switch without
        // effect.
        switch (view.getId()){
            case R.id.go_cat_effect:
                // The route carries no extras, so the effect page gets the fire settings only from
                // Constants.
                ARouter.getInstance().build(ArouterConstant.A_FIRE_EFFECT).navigation();
                MyActivityUtils.getInstance().clearListActivity();
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Maps each radio id to a sub-effect constant: radio0 to FIRE_HUDIE_RED, radio1 to
        // FIRE_HUDIE_BLUE, radio2 to FIRE_HUDIE_GREEN and radio3 to FIRE_HUDIE_ZISE. Any other id
        // leaves fireType unchanged.
        switch (checkId){
            case R.id.radio0:
                Constants.fireType=SubEffectType.FIRE_HUDIE_RED;
                LogUtils.e("选中了m默认");

                break;
            case R.id.radio1:
                Constants.fireType=SubEffectType.FIRE_HUDIE_BLUE;
                LogUtils.e("选中了蓝色");

                break;
            case R.id.radio2:
                Constants.fireType=SubEffectType.FIRE_HUDIE_GREEN;
                LogUtils.e("选中了绿色");

                break;
            case R.id.radio3:
                Constants.fireType=SubEffectType.FIRE_HUDIE_ZISE;
                LogUtils.e("选中了紫色");

                break;
        }
    }
}
