/*
 * Animates drawing a point mask as if traced by a pen. startDraw takes a boolean grid indexed
 * [x][y] and starts a thread that requests a redraw every 20 ms. Each draw walks to the nearest
 * remaining cell up to 100 times, plots those points into a screen-sized offscreen bitmap, then
 * copies that bitmap and the pen image onto the canvas. setConfig builds the white offscreen
 * bitmap on the first frame with data. The walk ends when no reachable cell remains, and that end
 * or detaching stops the thread.
 */
package com.selranor.catdesktoppet.customview.shouhui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.selranor.catdesktoppet.constants.Constants;
import com.blankj.utilcode.util.LogUtils;

/**
 * 绘制效果的控件
 */
public class DrawOutlineView extends View {

    // 已经准备好的bitmap
    private Bitmap mPaintBm;
    private int mHeight;
    private int offsetY = 0;  //高度的偏差
    private Boolean isDrawEnd = false; //用于标识是否够将已有的图像绘制完整；
    /**
     * The walk starts from the top-left corner, and each found point becomes the next start.
     */
    private Point mLastPoint = new Point(0, 0); //标识上一个绘制的点

    /**
     * isDrawing is true while the refresh thread runs, isConfigSet limits setConfig to once per
     * drawing, and isDetached, set when the view leaves the window, ends the thread.
     */
    private boolean isDrawing = false;
    private boolean isConfigSet = false;
    private boolean isDetached = false;

    public DrawOutlineView(Context context) {
        super(context);
        initView();
    }

    public DrawOutlineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DrawOutlineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
    }

    /**
     * The pen image is drawn at the latest point on every frame that plotted one, so it must be
     * set before startDraw.
     */
    public void setPaintBm(Bitmap bm) {
        mPaintBm = bm;
    }

    /**
     * This searches square rings of growing radius around the start point, clamped to the bitmap
     * edges. The first set cell found is cleared, so each cell is returned only once. The result
     * is null when no set cell lies within a radius below the larger of width and height.
     */
    private Point getNearestPoint(Point startPoint) {
        if (startPoint == null) return null;

        for (int i = 1; i < mSrcBmWidth || i < mSrcBmHeight; i++) {
            int minX = 0;
            int maxX = 0;
            int minY = 0;
            int maxY = 0;

            // With the start at (5,5) and i=1, it scans rows y=4 and y=6 for x 4..6, then columns
            // x=4 and x=6 at y=5.
            minX = startPoint.x - i >= 0 ? startPoint.x - i : 0;
            // Each bound is clamped to the bitmap, so near an edge the same edge row or column is
            // scanned again at larger radii: start x 2 with i 5 gives minX 0.
            maxX = startPoint.x + i < mSrcBmWidth ? startPoint.x + i : mSrcBmWidth - 1;
            minY = startPoint.y - i >= 0 ? startPoint.y - i : 0;
            maxY = startPoint.y + i < mSrcBmHeight ? startPoint.y + i : mSrcBmHeight - 1;

            // 先遍历穿过这个点x的线段，一共两条,高低都有
            for (int j = minX; j <= maxX; j++) {
                // Within a ring, columns go left to right, checking the top row before the bottom
                // at each x. The side scan below then starts one inside and stops one short,
                // skipping the corners already checked.
                if (mArray[j][minY]) {
                    mArray[j][minY] = false;
                    return new Point(j, minY);
                }
                if (mArray[j][maxY]) {
                    mArray[j][maxY] = false;
                    return new Point(j, maxY);
                }
            }
            // 再遍历我穿过这个点Y的线段，一共两条，左右的

            for (int j = minY + 1; j <= maxY - 1; j++) {
                if (mArray[minX][j]) {
                    mArray[minX][j] = false;
                    return new Point(minX, j);
                }
                if (mArray[maxX][j]) {
                    mArray[maxX][j] = false;
                    return new Point(maxX, j);
                }
            }
        }
        return null;
    }

    /**
     * Holds the caller's array itself, and found cells are set to false, so drawing consumes it.
     */
    private boolean[][] mArray;

    private Point getNextPoint() {
        // The walk continues from the last drawn point. Once it is null, every later call returns
        // null at once.
        mLastPoint = getNearestPoint(mLastPoint);
        return mLastPoint;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (mArray != null && !isDrawEnd) {
            LogUtils.e("绘制---------------draw");
            // isConfigSet makes setConfig run only on the first frame that has data.
            if (!isConfigSet) {
                isConfigSet = true;
                setConfig(canvas);
            }
            drawImg(canvas);
        } else {
            // After the walk ends, the finished offscreen image is still copied on each redraw,
            // because getNextPoint then returns null at once.
            if (mArray != null) {
                drawImg(canvas);
            }
            LogUtils.e("绘制结束---------------draw");
        }
    }

    private Bitmap mTmpBm;
    private Canvas mTmpCanvas;
    private int mWidth;
    /**
     * 当绘制完成时不用在进行绘制了
     */
    private boolean drawImg(Canvas canvas) {
        //每个时间进行固定的数组长度的绘制
        Point point = null;
        // This draws at most 100 points per frame. At the 20 ms refresh that is about 5000 points
        // per second.
        for (int i = 100; i-- > 0; ) {
            point = getNextPoint();
            if (point == null) {
                isDrawEnd = true;
                break;
            }
            // Points accumulate in mTmpBm across frames, so each frame only adds its new points
            // before the whole image is copied.
            mTmpCanvas.drawPoint(point.x, (point.y + offsetY), mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Constants.shouhuiPaintColor);
        canvas.drawBitmap(mTmpBm, 0, 0, mPaint);
        // point is null on the frame where the walk ended, so the pen is no longer shown.
        if (point != null) {
            // The pen bitmap sits with its bottom-left corner on the last point. For example,
            // point y 300 and bitmap height 80 put its top at 220.
            canvas.drawBitmap(mPaintBm, point.x, (point.y - mPaintBm.getHeight() + offsetY), mPaint);
        }

        return true;
    }

    public void setConfig(Canvas canvas) {
        // The offscreen bitmap takes the screen size from Constants, not the view's size.
        mWidth = Constants.screenWidth;
        mHeight = Constants.screenHeight;
        //创建一张用于绘制的中介图片
        mTmpBm = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        mTmpCanvas = new Canvas(mTmpBm);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mTmpCanvas.drawRect(0, 0, mWidth, mHeight, mPaint);

        // The white fill is also copied to the canvas, so the first frame starts from a blank
        // background.
        canvas.drawBitmap(mTmpBm, 0f, 0f, mPaint);
        // 画图的画笔不能填充
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Constants.shouhuiPaintColor);
    }

    private int mSrcBmWidth;
    private int mSrcBmHeight;
    private Paint mPaint;

    /**
     * 开启线程定时刷新界面，直到绘制结束
     */
    public void startDraw(boolean[][] array) {
        // A call while the refresh thread runs is ignored.
        if (isDrawing) {
            return;
        }
        mArray = array;
        // The array is indexed [x][y], so length is the width. array[0] must exist, or this line
        // throws.
        LogUtils.e("提取像素点数据：", array.length, array[0].length);
        mSrcBmWidth = array.length;
        mSrcBmHeight = array[0].length;
        // The thread posts a redraw every 20 ms until isDrawEnd or the view is detached, then one
        // final redraw.
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    isDrawing = true;
                    if (isDrawEnd || isDetached) {
                        LogUtils.e("绘制结束：-----------");
                        //刷新绘制
                        postInvalidate();
                        isDrawing = false;
                        break;
                    }
                    try {
                        // postInvalidate is used because this is not the UI thread. An interrupt
                        // only skips one redraw, and the loop goes on.
                        sleep(20);
                        postInvalidate();
                        LogUtils.e("绘制刷新：-----------");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The refresh thread ends with the screen, also one started after it closed.
        isDetached = true;
    }

    public void beginDraw(boolean[][] array) {
        startDraw(array);
    }

    /**
     * 清空画布，在新的数组上从头重新绘制（刷新线程还在运行时沿用它）
     */
    public void reDraw(boolean[][] array) {
        mArray = array;
        mSrcBmWidth = array.length;
        mSrcBmHeight = array[0].length;
        // Resetting the walk, isConfigSet and isDrawEnd makes the next frame build a fresh white
        // offscreen bitmap and walk the new array from the corner.
        mLastPoint = new Point(0, 0);
        isConfigSet = false;
        isDrawEnd = false;
        startDraw(array);
    }
}
