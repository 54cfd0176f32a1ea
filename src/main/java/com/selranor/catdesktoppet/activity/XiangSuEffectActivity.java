/*
 * Shows a full-screen image with a layered shape-pixelation effect. onCreate binds the view,
 * injects the route extras path, width, height, styleType and size, shows a wait dialog and starts
 * a worker thread. The worker loads the image through Glide, builds the pixelated bitmap with
 * Pixelate.fromBitmap using a layer set chosen by styleType, and posts the result to the UI
 * thread. The UI thread then dismisses the dialog and displays the bitmap. onDestroy also
 * dismisses the dialog, which covers leaving before the worker posts its result.
 */
package com.selranor.catdesktoppet.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.customview.xiangsu.Pixelate;
import com.selranor.catdesktoppet.customview.xiangsu.PixelateLayer;
import com.selranor.catdesktoppet.customview.xiangsu.PixelateLayer.Shape;
import com.selranor.catdesktoppet.utils.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.WaitDialog;

@Route(path = ArouterConstant.A_XiangSuEffectActivity)
public class XiangSuEffectActivity extends AppCompatActivity {

    @BindView(R.id.photo_container)
    ImageView photo_container;

    @Autowired(name = "path")
    String path;
    @Autowired(name = "width")
    int width;
    @Autowired(name = "height")
    int height;
    @Autowired(name = "styleType")
    int styleType;

    Shape shape;

    //分辨率，数值越小，越模糊，尺寸越大，那么被模糊的部分，需要填充的点就越多
    @Autowired(name = "size")
    int currentSize = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_xiang_su_effect);
        ButterKnife.bind(this);
        // Injection has to finish before the thread below starts, because that thread reads path,
        // width, height, styleType and currentSize.
        ARouter.getInstance().inject(this);
        try {
            WaitDialog.show(this, "请等待...");
            // Glide's blocking get() may not run on the main thread, so the load and the
            // pixelation both run on this plain thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap targetBitmap;
                    try {
                        // get() blocks until a bitmap of exactly width by height is decoded. For
                        // example, with centerCrop a 1000x500 source loaded into 200x200 keeps its
                        // central 500x500 and scales that down.
                        targetBitmap = Glide.with(XiangSuEffectActivity.this).asBitmap()
                                .load(path).centerCrop().into(width, height).get();
                    } catch (Exception e) {
                        LogUtils.e("图片bitmap获取失败：" + e.toString());
                        runOnUiThread(() -> ToastUtils.showWarning("加载失败，请重试"));
                        // finish() only asks the activity to close and does not stop this thread,
                        // so the style selection below still runs.
                        finish();
                        // Assigning here satisfies Java's definite-assignment rule for the uses of
                        // targetBitmap below.
                        targetBitmap = null;
                    }

                    // Each branch assigns this variable exactly once, which keeps it effectively
                    // final so the UI Runnable can capture it.
                    Bitmap finalTargetBitmap;
                    // Style 1 and any value other than 2 or 3 use the same two circle layers.
                    // Styles 2 and 3 add layers with fixed resolutions of 8 and 12 that do not
                    // follow currentSize.
                    if (styleType == 1) {
                        finalTargetBitmap = Pixelate.fromBitmap(targetBitmap,
                                new PixelateLayer.Builder(Shape.Circle).setResolution(currentSize).build(),
                                new PixelateLayer.Builder(Shape.Circle).setResolution(currentSize).setSize(8).setOffset(10).build());
                    } else if (styleType == 2) {
                        finalTargetBitmap = Pixelate.fromBitmap(targetBitmap,
                                new PixelateLayer.Builder(Shape.Diamond).setResolution(currentSize).setSize(50).build(),
                                new PixelateLayer.Builder(Shape.Diamond).setResolution(currentSize).setOffset(24).build(),      // Use diamond shapes in this layer
                                new PixelateLayer.Builder(Shape.Circle).setResolution(8).setSize(6).build()); // Circle layer
                    } else if (styleType == 3) {
                        finalTargetBitmap = Pixelate.fromBitmap(targetBitmap,
                                new PixelateLayer.Builder(Shape.Square).setResolution(currentSize).build(),
                                new PixelateLayer.Builder(Shape.Diamond).setResolution(12).setSize(8).build(),      // Use diamond shapes in this layer
                                new PixelateLayer.Builder(Shape.Diamond).setResolution(12).setSize(8).setOffset(6).build());
                    } else {
                        finalTargetBitmap = Pixelate.fromBitmap(targetBitmap,
                                new PixelateLayer.Builder(Shape.Circle).setResolution(currentSize).build(),
                                new PixelateLayer.Builder(Shape.Circle).setResolution(currentSize).setSize(8).setOffset(10).build());
                    }

                    // Views may only be changed on the UI thread, so the dialog and the image
                    // update are posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WaitDialog.dismiss();
                            photo_container.setImageBitmap(finalTargetBitmap);
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            // This catch covers only showing the dialog and starting the thread. Exceptions thrown
            // inside run() are not caught here.
            LogUtils.e("图片设置异常：" + e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WaitDialog.dismiss();
    }
}
