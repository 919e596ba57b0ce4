/*
 * Display helpers: dp is scaled to pixels by densityDpi/160, the int variant rounds that, and text
 * width comes from Paint.measureText.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.behavior;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;

public class Utils {

    public static DisplayMetrics getDisplayMetrics(Context context)
    {
        Resources resources = context.getResources();
        return resources.getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp, Context context)
    {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // At densityDpi 480 the factor is 3, so 10dp gives 30px.
        return dp * (metrics.densityDpi / 160f);
    }

    public static int convertDpToPixelSize(float dp, Context context)
    {
        float px = convertDpToPixel(dp, context);
        int res = (int) (px + 0.5f);
        // Rounding alone turns px 0.3 into (int)0.8 = 0, so small nonzero values return 1 or -1 by
        // sign instead.
        if (res != 0)
            return res;
        if (px == 0.0f)
            return 0;
        return (px > 0.0f) ? 1 : -1;
    }

    public static float getTextWidth(Paint paint, String  text)
    {
        return paint.measureText(text);
    }

}
