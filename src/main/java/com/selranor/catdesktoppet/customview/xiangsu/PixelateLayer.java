/*
 * Holds the fixed settings for one mosaic layer, created through a Builder that starts from a
 * shape with spacing 16, no explicit size and no offset. build() copies the builder's values into
 * final fields, so later setter calls on the same builder don't change layers already built.
 */
package com.selranor.catdesktoppet.customview.xiangsu;

/**
 * 像素化的一层：形状、网格间距（resolution）、形状大小（size）、网格起点偏移（offset）
 */
public class PixelateLayer {

    public enum Shape {
        Circle, Diamond, Square
    }

    final Shape shape;
    final float resolution;
    /**
     * 圆的直径、菱形的对角线、正方形的边长
     */
    final float size;
    final float offset;

    private PixelateLayer(Builder builder) {
        shape = builder.shape;
        resolution = builder.resolution;
        // 未设置大小时形状填满一个网格
        size = builder.size > 0 ? builder.size : builder.resolution;
        offset = builder.offset;
    }

    public static class Builder {
        private final Shape shape;
        private float resolution = 16;
        private float size = 0;
        private float offset = 0;

        public Builder(Shape shape) {
            this.shape = shape;
        }

        public Builder setResolution(float resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder setSize(float size) {
            this.size = size;
            return this;
        }

        public Builder setOffset(float offset) {
            this.offset = offset;
            return this;
        }

        public PixelateLayer build() {
            return new PixelateLayer(this);
        }
    }
}
