/*
 * Redraws an image as a mosaic. For each layer, a grid with resolution spacing is laid over the
 * image, and the source pixel at each cell's centre is sampled. A shape in that colour is then
 * drawn around the centre onto a white canvas the size of the source. Layers are drawn in the
 * order passed, so later layers paint over earlier ones. One Paint and one Path are reused for
 * every shape.
 */
package com.selranor.catdesktoppet.customview.xiangsu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * 把图片按网格重绘成圆、菱形或正方形，各层依次叠加
 */
public class Pixelate {

    /**
     * 返回与原图同尺寸的新图（白色底）；原图为 null（加载失败）时返回 null
     */
    public static Bitmap fromBitmap(Bitmap in, PixelateLayer... layers) {
        if (in == null) return null;
        int w = in.getWidth();
        int h = in.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        // With no layers passed, the result is a plain white bitmap.
        for (PixelateLayer layer : layers) {
            // A resolution below 1 is treated as 1, so the loops always advance and end.
            float step = Math.max(1f, layer.resolution);
            // When size exceeds step, neighbouring shapes overlap; when it is smaller, white shows
            // between them.
            float half = layer.size / 2f;
            // 网格线落在 offset + k * step 上，从覆盖左上角的那一格开始
            float start = layer.offset % step;
            if (start > 0) start -= step;
            for (float y = start; y < h; y += step) {
                for (float x = start; x < w; x += step) {
                    float cx = x + step / 2f;
                    float cy = y + step / 2f;
                    // Edge cell centres can fall outside the image, so the sample point is clamped
                    // into range, while the shape is still drawn at the real centre.
                    int px = Math.min(w - 1, Math.max(0, (int) cx));
                    int py = Math.min(h - 1, Math.max(0, (int) cy));
                    paint.setColor(in.getPixel(px, py));
                    switch (layer.shape) {
                        case Circle:
                            canvas.drawCircle(cx, cy, half, paint);
                            break;
                        case Diamond:
                            path.reset();
                            path.moveTo(cx, cy - half);
                            path.lineTo(cx + half, cy);
                            path.lineTo(cx, cy + half);
                            path.lineTo(cx - half, cy);
                            path.close();
                            canvas.drawPath(path, paint);
                            break;
                        case Square:
                            canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
                            break;
                    }
                }
            }
        }
        return out;
    }
}
