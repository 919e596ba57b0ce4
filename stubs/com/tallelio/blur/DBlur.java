// Replacement for the renamed blur library's DBlur (com.tallelio.blur): a box blur of a scaled-down copy of the bitmap.
package com.tallelio.blur;

import android.content.Context;
import android.graphics.Bitmap;

public class DBlur {
    private static final int SCALE = 4;
    private static final int RADIUS = 5;
    private final Bitmap source;

    private DBlur(Bitmap source) {
        this.source = source;
    }

    public static Builder source(Context context, Bitmap bitmap) {
        return new Builder(bitmap);
    }

    /**
     * Three horizontal and vertical box passes come close to a gaussian blur.
     */
    public Bitmap doBlurSync() {
        int w = Math.max(1, source.getWidth() / SCALE);
        int h = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, w, h, true);
            boxBlur(temp, pixels, w, h, false);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxBlur(int[] src, int[] dst, int w, int h, boolean horizontal) {
        int lines = horizontal ? h : w;
        int n = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int div = 2 * RADIUS + 1;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line;
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -RADIUS; k <= RADIUS; k++) {
                int p = src[base + clamp(k, n) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int j = 0; j < n; j++) {
                dst[base + j * step] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | b / div;
                int out = src[base + clamp(j - RADIUS, n) * step];
                int in = src[base + clamp(j + RADIUS + 1, n) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int n) {
        return i < 0 ? 0 : Math.min(i, n - 1);
    }

    public static class Builder {
        private final Bitmap bitmap;

        private Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** The fade-in only concerns blurs shown into a view later; a synchronous blur has none. */
        public Builder animAlpha() {
            return this;
        }

        public DBlur build() {
            return new DBlur(bitmap);
        }
    }
}
