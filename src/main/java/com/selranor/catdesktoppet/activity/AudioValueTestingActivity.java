/*
 * Shows live microphone loudness on a dashboard dial and also loads a banner and an interstitial
 * ad. On Android M and later, onCreate first checks the RECORD_AUDIO permission. If it is held, or
 * on older versions, the activity starts the test and loads both ads at once; otherwise
 * applyPermission asks and runs the same three steps on grant. AudioRecordTestUtils reports each
 * level through a callback, which posts the dial update to the UI thread, and onDestroy stops the
 * test.
 */
package com.selranor.catdesktoppet.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvanix.dashboardview.view.DashboardView;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.base.MvpBaseActivity;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.constants.Constants;
import com.selranor.catdesktoppet.utils.AudioRecordTestUtils;
import com.selranor.catdesktoppet.utils.ToastUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yanzhenjie.permission.AndPermission;

@Route(path = ArouterConstant.A_AudioValueTestingActivity)
public class AudioValueTestingActivity extends MvpBaseActivity {
    @BindView(R.id.dash_board_view)
    DashboardView dash_board_view;
    @BindView(R.id.bannerContainer)
    FrameLayout bannerContainer;

    AudioRecordTestUtils audioRecordTestUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_value_testing);
        ButterKnife.bind(this);

        // Before M, manifest permissions are granted at install time, so the runtime check is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AndPermission.hasPermissions(this, permission)) {
                startAudioTest();
                getBanner(bannerContainer).loadAD();
                loadAd();
            } else {
                applyPermission();
            }
        } else {
            startAudioTest();
            getBanner(bannerContainer).loadAD();
            loadAd();
        }
    }

    /**
     * This is a field initialiser, so it is already set when onCreate reads it.
     */
    String[] permission = new String[]{"android.permission.RECORD_AUDIO"};

    /**
     * 申请权限
     */
    private void applyPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(permission)
                .onGranted(permissions -> {
                    startAudioTest();
                    getBanner(bannerContainer).loadAD();
                    loadAd();
                })
                .onDenied(permissions -> {
                    // A denial asks again straight away, until the user grants it or chooses not to
                    // be asked again.
                    if (!AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        applyPermission();
                    }
                    // The warning toast shows on every denial, including the ones that ask again
                    // at once.
                    ToastUtils.showWarning("没有麦克风权限无法测量声音的分贝值");
                })
                .start();
    }

    /**
     * 声音测试广告
     */
    private void loadAd() {
        // The flag is set only in onADReceive, so a load that ends in onNoAD leaves it false and
        // the next visit tries again.
        if (!Constants.isAudioTestEffectAdIsShow) {
            getIAD(new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    Constants.isAudioTestEffectAdIsShow = true;
                    showAD();
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                    ToastUtils.showWarning("下次进入此界面不会再显示插屏广告");
                }

                @Override
                public void onADOpened() {

                }

                @Override
                public void onNoAD(AdError adError) {

                }
            }).loadAD();
        }
    }


    private void startAudioTest() {
        audioRecordTestUtils = new AudioRecordTestUtils();
        // The callback may arrive off the main thread, so the dial update is posted with
        // runOnUiThread. The level is divided by 1.2 and truncated: 60 dB gives 50, and 61 dB
        // gives 50.83, which becomes 50.
        audioRecordTestUtils.getNoiseLevel(volumeDB -> runOnUiThread(() -> dash_board_view.setPercent((int) (volumeDB / 1.2))));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when permission was never granted, because only startAudioTest creates it.
        if (audioRecordTestUtils != null) {
            audioRecordTestUtils.stopTesting();
        }
    }


}
