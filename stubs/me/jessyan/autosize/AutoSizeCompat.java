// Replacement for AndroidAutoSize 1.x AutoSizeCompat (me.jessyan.autosize).
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeCompat {

    /**
     * Makes the screen's width (or height) sizeInDp units: dp when dp is supported, sp (keeping the
     * user's font scale) when sp is, and with MM subunits xdpi makes the same side sizeInDp mm.
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        int screenSize = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float density = screenSize / sizeInDp;
        if (units.isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (units.isSupportSP()) {
            metrics.scaledDensity = density * (system.scaledDensity / system.density);
        }
        if (units.getSupportSubunits() == Subunits.MM) {
            metrics.xdpi = screenSize * 25.4f / sizeInDp;
        }
    }
}
