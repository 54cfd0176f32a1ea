/*
 * Turns a bitmap into a line drawing. Pixels are first converted to integer grey levels. A 3x3
 * Sobel gradient is then taken at each interior pixel, and only pixels whose gradient magnitude
 * passes the threshold are darkened. Everything else, including the one-pixel border, stays opaque
 * white. The result is a new ARGB_8888 bitmap of the same size, and the source is only read.
 */
package com.selranor.catdesktoppet.customview.shouhui;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Sobel 边缘提取：边缘为灰黑色，其余为不透明白色
 */
public class SobelUtils {

    /**
     * 梯度幅值超过此值的点算作边缘
     */
    private static final int EDGE_THRESHOLD = 128;

    public static Bitmap Sobel(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        // 灰度
        int[] gray = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // The weights sum to 1000, so grey stays in 0..255; for example, pure red 255 gives
            // 255 * 299 / 1000 = 76.
            gray[i] = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
        }
        int[] out = new int[w * h];
        // 最外一圈像素缺少完整的 3x3 邻域，一律当作非边缘（白色）
        for (int i = 0; i < out.length; i++) {
            out[i] = Color.WHITE;
        }
        // An image narrower or shorter than 3 pixels has no interior pixel, so these loops never
        // run and the result is all white.
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int tl = gray[(y - 1) * w + x - 1], t = gray[(y - 1) * w + x], tr = gray[(y - 1) * w + x + 1];
                int l = gray[y * w + x - 1], r = gray[y * w + x + 1];
                int bl = gray[(y + 1) * w + x - 1], b = gray[(y + 1) * w + x], br = gray[(y + 1) * w + x + 1];
                // gx compares the right column with the left column, and gy compares the bottom
                // row with the top row, with the centre taps weighted 2.
                int gx = (tr + 2 * r + br) - (tl + 2 * l + bl);
                int gy = (bl + 2 * b + br) - (tl + 2 * t + tr);
                // The cap keeps 255 - mag a valid channel value. A sharp step from grey 0 to 255
                // across columns gives gx = 1020, which is clamped to 255.
                int mag = Math.min(255, (int) Math.sqrt(gx * gx + gy * gy));
                if (mag > EDGE_THRESHOLD) {
                    // Stronger edges come out darker: mag 200 gives grey 55. Because the threshold
                    // is 128, an edge pixel is never lighter than 126.
                    out[y * w + x] = Color.rgb(255 - mag, 255 - mag, 255 - mag);
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }
}
