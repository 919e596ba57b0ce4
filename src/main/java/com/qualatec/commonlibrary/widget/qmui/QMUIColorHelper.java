/*
 * Static helpers for packed ARGB color ints: replacing alpha, blending two colors channel by
 * channel, and formatting a color as hex.
 */
package com.qualatec.commonlibrary.widget.qmui;

import android.graphics.Color;

public class QMUIColorHelper {

    public static int setColorAlpha(int color, float alpha) {
        return setColorAlpha(color, alpha, true);
    }

    public static int setColorAlpha(int color, float alpha, boolean originAlpha) {
        // When originAlpha is true, the color's own alpha is ignored and 255 is used, so alpha 0.5
        // gives 127. When false, the new alpha scales the existing one, so 0.5 on alpha 0x80 gives
        // 64.
        int originAlphaInt = originAlpha ? 255 : (color >> 24) & 0xff;
        int alphaResult = (int) (alpha * originAlphaInt);
        return (alphaResult << 24) | (color & 0xffffff);
    }

    /**
     * Interpolates each ARGB channel from {@code startValue} to {@code endValue} by {@code fraction},
     * which is clamped to [0, 1].
     */
    public static int computeColor(int startValue, int endValue, float fraction) {
        fraction = Math.max(Math.min(fraction, 1.0f), 0.0f);

        final int startA = (startValue >> 24) & 0xff;
        final int endA = (endValue >> 24) & 0xff;
        // Each channel is truncated toward zero; for example, red going from 0 to 255 at fraction
        // 0.5 gives 127.
        final int a = (int) ((endA - startA) * fraction) + startA;

        final int startR = (startValue >> 16) & 0xff;
        final int endR = (endValue >> 16) & 0xff;
        final int r = (int) ((endR - startR) * fraction) + startR;

        final int startG = (startValue >> 8) & 0xff;
        final int endG = (endValue >> 8) & 0xff;
        final int g = (int) ((endG - startG) * fraction) + startG;

        final int startB = startValue & 0xff;
        final int endB = endValue & 0xff;
        final int b = (int) ((endB - startB) * fraction) + startB;

        return Color.argb(a, r, g, b);
    }

    public static String colorToString(int color) {
        // Prints all eight hex digits including alpha, so 0xFF00FF00 becomes "#FF00FF00".
        return String.format("#%08X", color);
    }

}
