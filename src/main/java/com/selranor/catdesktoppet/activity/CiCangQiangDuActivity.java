/*
 * Displays the magnetometer's x, y and z readings on three dials and three text labels. onCreate
 * only fetches the sensor manager and starts the interstitial ad load. The listener is registered
 * in onResume and removed in onPause, so samples arrive only while the screen is in the
 * foreground. onSensorChanged turns each sample into non-negative whole numbers for the dials and
 * prints the raw values in microtesla on the labels.
 */
package com.selranor.catdesktoppet.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvanix.dashboardview.view.DashboardView;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.base.MvpBaseActivity;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.constants.Constants;
import com.selranor.catdesktoppet.utils.ToastUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/***
 * 磁场强度测试
 */
@Route(path = ArouterConstant.A_CiCangQiangDuActivity)
public class CiCangQiangDuActivity extends MvpBaseActivity implements SensorEventListener {

    private SensorManager sm;//传感器管理对象

    @BindView(R.id.xdash_board_view)
    DashboardView xdash_board_view;

    @BindView(R.id.ydash_board_view)
    DashboardView ydash_board_view;

    @BindView(R.id.zdash_board_view)
    DashboardView zdash_board_view;

    @BindView(R.id.x_value)
    TextView x_value;

    @BindView(R.id.y_value)
    TextView y_value;

    @BindView(R.id.z_value)
    TextView z_value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ci_cang_qiang_du);
        ButterKnife.bind(this);

        // 通过系统服务，获取传感器管理器的实例
        sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        loadAd();
    }

    /**
     * No sensor-type check is made here, because onResume registers only the magnetic sensor.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // 磁场大小
        float magneticX = event.values[0];
        float magneticY = event.values[1];
        float magneticZ = event.values[2];

        // 通过向上取整+绝对值，去掉负值。
        int xc = (int) Math.ceil(Math.abs(magneticX));
        int yc = (int) Math.ceil(Math.abs(magneticY));
        int zc = (int) Math.ceil(Math.abs(magneticZ));

        // 仪表盘显示数值的一半
        xdash_board_view.setPercent(xc / 2);
        ydash_board_view.setPercent(yc / 2);
        zdash_board_view.setPercent(zc / 2);

        x_value.setText("X轴方向磁场强度：" + magneticX + "uT");
        y_value.setText("Y轴方向磁场强度：" + magneticY + "uT");
        z_value.setText("Z轴方向磁场强度：" + magneticZ + "uT");
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // getDefaultSensor returns null on a device without a magnetometer, and then the warning
        // toast repeats on every resume.
        if (sm != null && sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            // 注册监听器
            sm.registerListener(this,
                    sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                    SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            ToastUtils.showWarning("您的手机没有磁场传感器，无法测量");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 取消监听器
        if (sm != null) {
            // Unregistering here stops sensor callbacks while the activity is not in the
            // foreground.
            sm.unregisterListener(this);
        }
    }


    /**
     * 磁场强度测试广告
     */
    private void loadAd() {
        // The flag flips only when an ad is received, and showAD is then called right away, so a
        // failed load is retried on the next visit.
        if (!Constants.isCichangAdIsShow) {
            getIAD(new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    Constants.isCichangAdIsShow = true;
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
