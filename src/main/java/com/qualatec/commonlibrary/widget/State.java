/*
 * Enumerates three positions: opened to the left, opened to the right, or closed.
 */
package com.qualatec.commonlibrary.widget;

/**
 * 侧滑布局所用到的
 */
public enum State {
    LEFTOPEN,RIGHTOPEN,CLOSE;
}
