// Replacement for MagicIndicator 1.x's IPagerIndicator (library not served): drawn behind a CommonNavigator's titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** titles: the laid-out row of title views, in the indicator's own coordinates. */
    void onPositionDataProvide(ViewGroup titles);
}
