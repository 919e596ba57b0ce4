// Replacement for RollViewPager's HintView (library not served): shows which page of a RollPagerView is on.
package com.jude.rollviewpager;

public interface HintView {

    void initView(int length, int gravity);

    void setCurrent(int current);
}
