/*
 * Logs GPS fixes and magnetometer readings for as long as the activity lives. onCreate registers
 * this activity as a magnetic-field sensor listener at normal delay. It also asks the location
 * service for GPS updates every 1000 ms with no minimum distance. Each fix goes through
 * locationListener to updateLocation, which logs it. Each sensor sample goes to onSensorChanged,
 * which logs the three axis values. Both registrations stay active through pause and resume and
 * are dropped together in onDestroy.
 */
package com.selranor.catdesktoppet.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.base.MvpBaseActivity;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.blankj.utilcode.util.LogUtils;

@Route(path = ArouterConstant.A_AltitudeMeasurementActivity)
public class AltitudeMeasurementActivity extends MvpBaseActivity implements SensorEventListener {

    /**
     * Kept from onCreate so that onDestroy can unregister the same listener.
     */
    private SensorManager sm;//传感器管理对象

    Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_altitude_measurement);
        ButterKnife.bind(this);

        // 通过系统服务，获取传感器管理器的实例
        sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 获取磁场传感器
        Sensor magneticSensor = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        /*
        *      SENSOR_DELAY_FASTEST：       0ms
               SENSOR_DELAY_GAME：          20ms
               SENSOR_DELAY_UI：            60ms
               SENSOR_DELAY_NORMAL：        200ms
         */
        sm.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // 注册GPS定位监听，每次定位都记录海拔
        try {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
        } catch (SecurityException e) {
            // Without location permission the SecurityException is only logged, and the activity
            // goes on with magnetometer logging alone.
            LogUtils.e("没有定位权限：" + e.toString());
        }


    }

    /**
     * A field initialiser runs before onCreate, so this listener already exists when
     * requestLocationUpdates is called with it.
     */
    LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
            LogUtils.e("onLocationChanged", location.toString());
            //每次位置更新时调用此方法，记录定位信息
            updateLocation(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
            LogUtils.e("yao", provider);
            //当Provider被disable时触发此函数，比如GPS被关闭
        }

        @Override
        public void onProviderEnabled(String provider) {
            LogUtils.e("onProviderEnabled", provider);
            //当Provider被enable时触发此函数，比如GPS被打开
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtils.e("onStatusChanged", "onStatusChanged");
            //当Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        }
    };

    /**
     * Builds one multi-line log entry from the fix: altitude in metres, bearing, longitude,
     * latitude, provider, speed and time in milliseconds. A null fix logs a single warning line
     * instead.
     */
    private void updateLocation(Location location) {
        if (location != null) {
            //经纬度，速度，高度，时间
            StringBuffer sb = new StringBuffer();
            sb.append("定位信息如下：" + location.toString() + "\n\t");
            sb.append("海拔:" + location.getAltitude() + "\n\t");
            sb.append("方向:" + location.getBearing() + "\n\t");
            sb.append("经度：" + location.getLongitude() + "\n\t");
            sb.append("纬度：" + location.getLatitude() + "\n\t");
            sb.append("提供商：" + location.getProvider() + "\n\t");
            sb.append("速度：" + location.getSpeed() + "\n\t");
            sb.append("时间：" + location.getTime());

            LogUtils.e(sb.toString());

        } else {
            LogUtils.e("updateLocation", "没有获取到定位对象Location");
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the magnetometer callbacks registered in onCreate; the next line removes the GPS
        // listener.
        sm.unregisterListener(this);
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 检查是否为地磁传感器采样数据
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // 磁场大小
            float magneticX = event.values[0];
            float magneticY = event.values[1];
            float magneticZ = event.values[2];
            LogUtils.e("x轴的磁场强度\n" + magneticX);
            LogUtils.e("y轴的磁场强度\n" + magneticY);
            LogUtils.e("z轴的磁场强度\n" + magneticZ);
        }
    }
}
