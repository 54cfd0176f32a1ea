/*
 * Turns a photo into an outline that DrawOutlineView draws over the full screen. ARouter injects
 * the launch extras after the views are bound, and colorType is stored in
 * Constants.shouhuiPaintColor. A background thread scales the photo to screen size, runs
 * SobelUtils.Sobel on it, loads a brush bitmap and builds a boolean grid, then posts that grid to
 * the main thread through handler. onCreate starts drawing with beginDraw and each onResume
 * rebuilds it with reDraw. A wait dialog covers each load, and any failure shows a toast and
 * closes the screen.
 */
package com.selranor.catdesktoppet.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.constants.Constants;
import com.selranor.catdesktoppet.customview.shouhui.CommenUtils;
import com.selranor.catdesktoppet.customview.shouhui.DrawOutlineView;
import com.selranor.catdesktoppet.customview.shouhui.SobelUtils;
import com.selranor.catdesktoppet.utils.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialog.v2.WaitDialog;

@Route(path = ArouterConstant.A_ShouHui)
public class ShouHuiEffectActivity extends AppCompatActivity {

    @BindView(R.id.outlineView)
    DrawOutlineView drawOutlineView;
    @Autowired(name = "photoPath")
    String photoPath;
    @Autowired(name = "colorType")
    int colorType;
    @Autowired(name = "width")
    int width;
    @Autowired(name = "height")
    int height;
    /**
     * Created during construction on the main thread, so posts from the loader threads run on the
     * main thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除系统自带的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除系统自带的状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setContentView comes after the window setup because requestWindowFeature must be called
        // before content is added.
        setContentView(R.layout.activity_shou_hui_effect);
        ButterKnife.bind(this);
        // inject fills photoPath, colorType, width and height from the Intent, so it must run
        // before those fields are read below.
        ARouter.getInstance().inject(this);
        WaitDialog.show(ShouHuiEffectActivity.this, "资源准备中");
        // The chosen colour is kept in a shared static field rather than set on the view.
        Constants.shouhuiPaintColor = colorType;
        LogUtils.e("接收到的宽高：" + width, height);
        //设置view大小为==屏幕宽高
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) drawOutlineView.getLayoutParams();
        // The view gets the same screenWidth and screenHeight numbers that are passed to
        // getRatioBitmap below.
        layoutParams.height = Constants.screenHeight;
        layoutParams.width = Constants.screenWidth;
        drawOutlineView.setLayoutParams(layoutParams);
        // Decoding, edge detection and the pixel scan run off the main thread. If ratioBitmap is
        // null, its getWidth call throws and the load ends in the catch block.
        new Thread(() -> {
            //耗时操作，加载资源
            try {
                //将加载的图片铺满整个屏幕
                Bitmap ratioBitmap = CommenUtils.getRatioBitmap(photoPath, Constants.screenWidth, Constants.screenHeight);
                LogUtils.e("bitmap长宽：", ratioBitmap.getWidth(), ratioBitmap.getHeight());
                Bitmap sobelBm = SobelUtils.Sobel(ratioBitmap);
                LogUtils.e("提取过后bitmap长宽：", ratioBitmap.getWidth(), ratioBitmap.getHeight());
                // The brush bitmap is requested at 10 by 20, here and in reStart.
                Bitmap paintBitmap = CommenUtils.getRatioBitmap(ShouHuiEffectActivity.this, R.drawable.paintblack, 10, 20);
                drawOutlineView.setPaintBm(paintBitmap);
                //将sobelBm资源进行处理，转换成二维数组存储
                // Indexed [x][y], one entry per pixel of the edge bitmap; each loading thread keeps
                // its own, so a concurrent reload cannot overwrite it.
                boolean[][] bitmapArray = new boolean[sobelBm.getWidth()][sobelBm.getHeight()];
                // Scans column by column with getPixel, so a 1080 by 1920 edge bitmap takes
                // 2,073,600 calls.
                for (int j = 0; j < sobelBm.getWidth(); j++) {
                    for (int k = 0; k < sobelBm.getHeight(); k++) {
                        // Every pixel but opaque white, including a fully transparent one, counts
                        // as outline.
                        if (sobelBm.getPixel(j, k) != Color.WHITE) {
                            bitmapArray[j][k] = true;
                        } else {
                            bitmapArray[j][k] = false;
                        }
                    }
                }
                // The grid is handed to the main thread in the closure, and the view and dialog
                // are touched only there.
                handler.post(() -> {
                    //回到主线程，开始绘制
                    drawOutlineView.beginDraw(bitmapArray);
                    WaitDialog.dismiss();
                });
            } catch (Exception e) {
                LogUtils.e("初始化异常：" + e.toString());
                // On failure the toast, the dismissal and finish also run on the main thread, so
                // the screen closes instead of staying behind the dialog.
                handler.post(() -> {
                    ToastUtils.showWarning("资源初始化失败");
                    WaitDialog.dismiss();
                    finish();
                });
            }
        }).start();
    }


    /**
     * 重新加载资源并重绘
     */
    private void reStart() {
        // Repeats the load from onCreate, but calls reDraw instead of beginDraw.
        WaitDialog.show(ShouHuiEffectActivity.this, "资源准备中");
        LogUtils.e("接收到的宽高：" + width, height);
        //设置view大小为==屏幕宽高
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) drawOutlineView.getLayoutParams();
        layoutParams.height = Constants.screenHeight;
        layoutParams.width = Constants.screenWidth;
        drawOutlineView.setLayoutParams(layoutParams);
        new Thread(() -> {
            //耗时操作，加载资源
            try {
                //将加载的图片铺满整个屏幕
                Bitmap ratioBitmap = CommenUtils.getRatioBitmap(photoPath, Constants.screenWidth, Constants.screenHeight);
                LogUtils.e("bitmap长宽：", ratioBitmap.getWidth(), ratioBitmap.getHeight());
                Bitmap sobelBm = SobelUtils.Sobel(ratioBitmap);
                LogUtils.e("提取过后bitmap长宽：", ratioBitmap.getWidth(), ratioBitmap.getHeight());
                Bitmap paintBitmap = CommenUtils.getRatioBitmap(ShouHuiEffectActivity.this, R.drawable.paintblack, 10, 20);
                drawOutlineView.setPaintBm(paintBitmap);
                //将sobelBm资源进行处理，转换成二维数组存储
                boolean[][] bitmapArray = new boolean[sobelBm.getWidth()][sobelBm.getHeight()];
                for (int j = 0; j < sobelBm.getWidth(); j++) {
                    for (int k = 0; k < sobelBm.getHeight(); k++) {
                        if (sobelBm.getPixel(j, k) != Color.WHITE) {
                            bitmapArray[j][k] = true;
                        } else {
                            bitmapArray[j][k] = false;
                        }
                    }
                }
                handler.post(() -> {
                    //回到主线程，重新绘制
                    drawOutlineView.reDraw(bitmapArray);
                    WaitDialog.dismiss();
                });
            } catch (Exception e) {
                LogUtils.e("初始化异常：" + e.toString());
                handler.post(() -> {
                    ToastUtils.showWarning("资源初始化失败");
                    WaitDialog.dismiss();
                    finish();
                });
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onResume after onCreate on the first start too, so reStart runs on every
        // return to the foreground, each time with a new loader thread.
        reStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 获取对应的二维数组
     */
    private boolean[][] getArray(Bitmap sobelBm) {
        //将sobelBm资源进行处理，转换成二维数组存储
        boolean[][] bitmapArray = new boolean[sobelBm.getWidth()][sobelBm.getHeight()];
        // Builds the same [x][y] grid as the loaders, with true for every pixel not equal to
        // Color.WHITE. Example: a 2 by 1 bitmap that is white then black gives [[false],[true]].
        for (int j = 0; j < sobelBm.getWidth(); j++) {
            for (int k = 0; k < sobelBm.getHeight(); k++) {
                if (sobelBm.getPixel(j, k) != Color.WHITE) {
                    bitmapArray[j][k] = true;
                } else {
                    bitmapArray[j][k] = false;
                }
            }
        }
        return bitmapArray;
    }
}
