/*
 * Runs the MyFireGame libGDX scene in a GL surface that has an alpha channel and is drawn
 * transparently on top of the window. Any exception during setup is logged and the activity
 * closes. Pressing back finishes the activity and then routes to the launcher screen.
 */
package com.selranor.catdesktoppet.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.customview.MyFireGame;

@Route(path = ArouterConstant.A_FIRE_EFFECT)
public class FireActivity extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            AndroidApplicationConfiguration conf = new AndroidApplicationConfiguration();
            // Sets eight bits for every channel, alpha included. Together with setZOrderOnTop and
            // the TRANSPARENT format below, pixels the game leaves transparent show what lies
            // behind the surface.
            conf.a = 8;
            conf.r = 8;
            conf.g = 8;
            conf.b = 8;
            initialize(new MyFireGame(), conf);
            // The instanceof check guards the cast, so the view is treated as a SurfaceView only
            // when it is one.
            if(graphics.getView() instanceof SurfaceView){
                SurfaceView glView = (SurfaceView) graphics.getView();
                glView.setZOrderOnTop(true);
                glView.getHolder().setFormat(PixelFormat.TRANSPARENT);
            }
        }catch (Exception e){
            Log.e("异常",  e.toString());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed has finished this activity and opens the launcher
        // route.
        ARouter.getInstance().build(ArouterConstant.A_Launcher).navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
