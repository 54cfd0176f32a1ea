/*
 * Hosts one of several settings or tool fragments chosen by the integer "type" extra, sets the
 * action bar title to match, and loads a banner ad under it. onCreate must bind views and inject
 * the extra before setContent runs, because setContent reads both type and my_action_bar. For most
 * screens an interstitial ad is requested on entry, gated by a per-screen static flag in Constants
 * that the ad listener sets once an ad is received, so the ad is not requested again while the
 * flag is true. An unknown type shows a warning toast and closes the activity, and onDestroy
 * clears open dialogs and stops playing audio.
 */
package com.selranor.catdesktoppet.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.base.MvpBaseActivity;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.constants.Constants;
import com.selranor.catdesktoppet.constants.FragmentConstants;
import com.selranor.catdesktoppet.customview.MyActionBar;
import com.selranor.catdesktoppet.fragment.CangTouShiFragment;
import com.selranor.catdesktoppet.fragment.HuoHuDieSetFragment;
import com.selranor.catdesktoppet.fragment.LedSettingFragment;
import com.selranor.catdesktoppet.fragment.NumberRainSetingFragment;
import com.selranor.catdesktoppet.fragment.ShouHuiFragment;
import com.selranor.catdesktoppet.fragment.XiangSuSettingFragment;
import com.selranor.catdesktoppet.fragment.XuanCaiDanMuSettingFragment;
import com.selranor.catdesktoppet.fragment.ZhiFuBaoAudioFragment;
import com.selranor.catdesktoppet.utils.MediaPlayerControll;
import com.selranor.catdesktoppet.utils.ToastUtils;
import com.kongzue.dialog.v2.MessageDialog;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * Registered with ARouter under A_Fragment_Container, so callers open it by that path and pass the
 * screen id as the "type" extra.
 */
@Route(path = ArouterConstant.A_Fragment_Container)
public class FragmentContainerActivity extends MvpBaseActivity {

    /**
     * Filled from the Intent by ARouter's inject call in onCreate; stays 0 when the extra is
     * absent.
     */
    @Autowired(name = "type")
    int type = 0;

    @BindView(R.id.my_action_bar)
    MyActionBar my_action_bar;

    @BindView(R.id.bannerContainer)
    FrameLayout bannerContainer;

    /**
     * Held for the activity's lifetime; setContent starts its transaction from it.
     */
    FragmentManager fragmentManager;
    /**
     * Only used inside setContent, where each case that adds a fragment commits it right after its
     * replace call.
     */
    FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Binding has to happen before setContent, which sets the title on my_action_bar; calling
        // setContent first would hit a null field.
        ButterKnife.bind(this);
        // Injection must also precede setContent, otherwise type would still be its initial 0 and
        // the switch would go to the default branch unless 0 is one of the listed constants.
        ARouter.getInstance().inject(this);
        fragmentManager = getSupportFragmentManager();
        setContent();
        // Started after setContent, so the banner ad load is also requested on the default path,
        // where finish() has been called but the activity is not yet destroyed.
        getBanner(bannerContainer).loadAD();
    }

    /**
     * Picks the fragment, title and interstitial behaviour from type. replace swaps whatever
     * fragment sits in R.id.fragment_container, so running onCreate again on a recreated activity
     * leaves one fragment there rather than a stack of them.
     */
    private void setContent() {
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (type) {
            // Each ad-bearing case follows the same steps: set the title, replace and commit the
            // fragment, then, if that screen's flag in Constants is still false, request an
            // interstitial.
            case FragmentConstants.ledFragment: {
                my_action_bar.setTitle("LED屏幕");
                fragmentTransaction.replace(R.id.fragment_container, LedSettingFragment.newInstance());
                fragmentTransaction.commit();
                // The flag is read before loading, so once any LED visit has received an ad, later
                // visits skip the request entirely.
                if (!Constants.isLedAdIsShow) {
                    getIAD(new UnifiedInterstitialADListener() {

                        @Override
                        public void onADReceive() {
                            // Set on receipt rather than on close, so whether or not the user
                            // closes the ad, it will not be requested again for this screen.
                            Constants.isLedAdIsShow = true;
                            showAD();
                        }

                        @Override
                        public void onADClosed() {
                            // Only tells the user that future entries skip the ad; the flag it
                            // refers to was already set in onADReceive.
                            ToastUtils.showWarning("下次进入此界面不会再显示插屏广告");
                        }

                        @Override
                        public void onADExposure() {

                        }

                        @Override
                        public void onADOpened() {

                        }

                        @Override
                        public void onADClicked() {

                        }

                        @Override
                        public void onADLeftApplication() {

                        }

                        // No ad leaves isLedAdIsShow false, so the next visit to this screen
                        // requests one again.
                        @Override
                        public void onNoAD(AdError error) {

                        }
                    }).loadAD();
                }
                // Without break, control would fall into the next case and replace the LED
                // fragment with the next screen's fragment.
                break;
            }
            // Same steps as the LED case, tracked by isShouHuiAdIsShow.
            case FragmentConstants.shouhuiFragment: {
                my_action_bar.setTitle("手绘照片");
                fragmentTransaction.replace(R.id.fragment_container, ShouHuiFragment.newInstance());
                fragmentTransaction.commit();
                if (!Constants.isShouHuiAdIsShow) {
                    getIAD(new UnifiedInterstitialADListener() {

                        @Override
                        public void onADReceive() {
                            Constants.isShouHuiAdIsShow = true;
                            showAD();
                        }

                        @Override
                        public void onADClosed() {
                            ToastUtils.showWarning("下次进入此界面不会再显示插屏广告");
                        }

                        @Override
                        public void onADExposure() {

                        }

                        @Override
                        public void onADOpened() {

                        }

                        @Override
                        public void onADClicked() {

                        }

                        @Override
                        public void onADLeftApplication() {

                        }

                        @Override
                        public void onNoAD(AdError error) {

                        }
                    }).loadAD();
                }
                break;
            }
            // Same pattern again, with its own flag isXiangSuAdIsShow, so each screen's
            // interstitial is limited independently of the others.
            case FragmentConstants.xiangsuFragment: {
                my_action_bar.setTitle("像素照片");
                fragmentTransaction.replace(R.id.fragment_container, XiangSuSettingFragment.newInstance());
                fragmentTransaction.commit();
                if (!Constants.isXiangSuAdIsShow) {
                    getIAD(new UnifiedInterstitialADListener() {

                        @Override
                        public void onADReceive() {
                            Constants.isXiangSuAdIsShow = true;
                            showAD();
                        }

                        @Override
                        public void onADClosed() {
                            ToastUtils.showWarning("下次进入此界面不会再显示插屏广告");
                        }

                        @Override
                        public void onADExposure() {

                        }

                        @Override
                        public void onADOpened() {

                        }

                        @Override
                        public void onADClicked() {

                        }

                        @Override
                        public void onADLeftApplication() {

                        }

                        @Override
                        public void onNoAD(AdError error) {

                        }
                    }).loadAD();
                }
                break;
            }
            // Uses NumberRainSetingFragment with the flag isshuzuyuAdIsShow; the steps match the
            // cases above.
            case FragmentConstants.rainFragment: {
                my_action_bar.setTitle("数字雨");
                fragmentTransaction.replace(R.id.fragment_container, NumberRainSetingFragment.newInstance());
                fragmentTransaction.commit();
                if (!Constants.isshuzuyuAdIsShow) {
                    getIAD(new UnifiedInterstitialADListener() {

                        @Override
                        public void onADReceive() {
                            Constants.isshuzuyuAdIsShow = true;
                            showAD();
                        }

                        @Override
                        public void onADClosed() {
                            ToastUtils.showWarning("下次进入此界面不会再显示插屏广告");
                        }

                        @Override
                        public void onADExposure() {

                        }

                        @Override
                        public void onADOpened() {

                        }

                        @Override
                        public void onADClicked() {

                        }

                        @Override
                        public void onADLeftApplication() {

                        }

                        @Override
                        public void onNoAD(AdError error) {

                        }
                    }).loadAD();
                }
                break;
            }
            // Uses XuanCaiDanMuSettingFragment and the flag isDongGanDanmuAdIsShow, otherwise
            // identical to the cases above.
            case FragmentConstants.xuancaiFragment: {
                my_action_bar.setTitle("炫彩动感弹幕");
                fragmentTransaction.replace(R.id.fragment_container, XuanCaiDanMuSettingFragment.newInstance());
                fragmentTransaction.commit();
                if (!Constants.isDongGanDanmuAdIsShow) {
                    getIAD(new UnifiedInterstitialADListener() {

                        @Override
                        public void onADReceive() {
                            Constants.isDongGanDanmuAdIsShow = true;
                            showAD();
                        }

                        @Override
                        public void onADClosed() {
                            ToastUtils.showWarning("下次进入此界面不会再显示插屏广告");
                        }

                        @Override
                        public void onADExposure() {

                        }

                        @Override
                        public void onADOpened() {

                        }

                        @Override
                        public void onADClicked() {

                        }

                        @Override
                        public void onADLeftApplication() {

                        }

                        @Override
                        public void onNoAD(AdError error) {

                        }
                    }).loadAD();
                }
                break;
            }
            // Uses HuoHuDieSetFragment and ishuohudieAdIsShow in the same way.
            case FragmentConstants.huohudieFragment: {
                my_action_bar.setTitle("火蝴蝶");
                fragmentTransaction.replace(R.id.fragment_container, HuoHuDieSetFragment.newInstance());
                fragmentTransaction.commit();
                if (!Constants.ishuohudieAdIsShow) {
                    getIAD(new UnifiedInterstitialADListener() {

                        @Override
                        public void onADReceive() {
                            Constants.ishuohudieAdIsShow = true;
                            showAD();
                        }

                        @Override
                        public void onADClosed() {
                            ToastUtils.showWarning("下次进入此界面不会再显示插屏广告");
                        }

                        @Override
                        public void onADExposure() {

                        }

                        @Override
                        public void onADOpened() {

                        }

                        @Override
                        public void onADClicked() {

                        }

                        @Override
                        public void onADLeftApplication() {

                        }

                        @Override
                        public void onNoAD(AdError error) {

                        }
                    }).loadAD();
                }
                break;
            }
            // Last ad-gated case, using ZhiFuBaoAudioFragment and iszhifubaoAdIsShow.
            case FragmentConstants.zhifubaoFragment: {
                my_action_bar.setTitle("支付宝到账音效模拟");
                fragmentTransaction.replace(R.id.fragment_container, ZhiFuBaoAudioFragment.newInstance());
                fragmentTransaction.commit();
                if (!Constants.iszhifubaoAdIsShow) {
                    getIAD(new UnifiedInterstitialADListener() {

                        @Override
                        public void onADReceive() {
                            Constants.iszhifubaoAdIsShow = true;
                            showAD();
                        }

                        @Override
                        public void onADClosed() {
                            ToastUtils.showWarning("下次进入此界面不会再显示插屏广告");
                        }

                        @Override
                        public void onADExposure() {

                        }

                        @Override
                        public void onADOpened() {

                        }

                        @Override
                        public void onADClicked() {

                        }

                        @Override
                        public void onADLeftApplication() {

                        }

                        @Override
                        public void onNoAD(AdError error) {

                        }
                    }).loadAD();
                }
                break;
            }
            // The only case with no interstitial request: it just sets the title and commits
            // CangTouShiFragment.
            case FragmentConstants.cangtoushiFragment: {
                my_action_bar.setTitle("藏头诗生成");
                fragmentTransaction.replace(R.id.fragment_container, CangTouShiFragment.newInstance());
                fragmentTransaction.commit();
                break;
            }
            // Any type not matched above, including the initial 0 when no listed constant is 0,
            // warns the user and finishes the activity without adding a fragment.
            default: {
                ToastUtils.showWarning("参数错误");
                finish();
            }
        }
    }

    /**
     * Runs the base cleanup first, then dismisses every MessageDialog the library still holds and
     * stops MediaPlayerControll if it reports playback, so audio does not continue after this
     * screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageDialog.unloadAllDialog();
        // The check avoids calling stop on a player that is idle.
        if (MediaPlayerControll.getInstance().checkIsPlay()) {
            MediaPlayerControll.getInstance().stop();
        }
    }
}
