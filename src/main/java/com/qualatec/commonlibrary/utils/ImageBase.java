package com.qualatec.commonlibrary.utils;

/**
 * An empty-state picture and its text, see DefaultGraphUtil and ViewUtil.getEmptyView.
 */
public interface ImageBase {
    int img();

    String value();
}
